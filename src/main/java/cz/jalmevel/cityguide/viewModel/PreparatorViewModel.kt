/*
 * Helpers that drop hidden items and items whose dates have all passed, for plain item lists, for
 * sections held in LiveData and for section lists. The first two share isNotPassed, while
 * sectionignoreHiddenAndPassed decides by ItemUtils.getRelevantDates instead.
 */
package cz.jalmevel.cityguide.viewModel

import androidx.lifecycle.LiveData
import cz.jalmevel.cityguide.model.ItemFull
import cz.jalmevel.cityguide.model.SectionFull
import cz.jalmevel.cityguide.preparator.Date
import cz.jalmevel.cityguide.utils.ItemUtils
import cz.jalmevel.cityguide.utils.DateUtils

/**
 * Only hidden == true removes an item, so a null hidden flag counts as visible.
 */
fun List<ItemFull>.ignoreHiddenAndPassed() =
    filter { it.hidden != true }
        .filter { isNotPassed(it.dates) }

/**
 * Changes the items of the sections currently in value in place and returns the same LiveData;
 * observers are not notified, and sections emitted later are left unfiltered.
 */
fun LiveData<List<SectionFull>>.ignoreHiddenAndPassed() =
    apply {
        value?.forEach {
            it.items = it.items
                .filter { it.hidden != true }
                .filter { isNotPassed(it.dates) }
        }
    }

fun sectionignoreHiddenAndPassed(sections: List<SectionFull>) =
    sections.apply {
        forEach {
            it.items = it.items
                .filter { it.hidden != true }
                .filter {
                    // Undated items stay; dated ones stay only when getRelevantDates returns a
                    // non-null, non-empty result.
                    it.dates.isEmpty() || ItemUtils.getRelevantDates(it.dates)?.any() == true
                }
        }
    }

/**
 * True for an empty date list, or when at least one date is still current.
 */
fun isNotPassed(dates: List<Date>) =
    dates.isEmpty() ||
            dates.any {
                when {
                    // An end date after now keeps the item, for example one ending tomorrow.
                    it.endDate?.after(java.util.Date()) == true -> true
                    // An end date that is now or already past, or a date with neither bound,
                    // counts as passed; a date with only a start is decided by
                    // DateUtils.isSameDayOrAfter.
                    it.endDate != null || it.startDate == null -> false
                    else -> DateUtils.isSameDayOrAfter(it.startDate!!)
                }
            }
