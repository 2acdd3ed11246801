package cz.jalmevel.cityguide.preparator

import androidx.lifecycle.LiveData
import cz.jalmevel.cityguide.utils.DateUtils

/**
 * Works on a new list; the receiver is left unchanged.
 */
fun List<ItemPojoDashboard>.ignoreHiddenAndPassed(): List<ItemPojoDashboard> {
        // drop items which have flag hidden true
        val hidden = this.filter { it.item?.hidden != true }
        
        // drop already passed items
        return hidden.filter { isNotPassed(it.dates) }
}

/**
 * Filters each section's items in place on the current value and returns the same LiveData without
 * notifying observers; a null value is a no-op.
 */
fun LiveData<List<SectionPojo>>.ignoreHiddenAndPassed(): LiveData<List<SectionPojo>> {

        // drop items which have flag hidden true
        this.value?.forEach { sectionPojo ->
                val hidden = sectionPojo.items.filter { it.item?.hidden != true }

                // drop already passed items
                val passed = hidden.filter { isNotPassed(it.dates) }

                // Replaces the items of the SectionPojo held by the LiveData itself.
                sectionPojo.items = passed
        }

        return this
}

fun isNotPassed(dates: List<Date>): Boolean {

        // items without any date are never considered passed
        if (dates.isEmpty()) {
                return true
        }

        // if any date of the list is still alive - item is not yet passed
        dates.forEach {
                // A set endDate must be strictly later than now; without one, the start must be
                // today or later.
                if ((it.endDate != null && it.endDate?.after(java.util.Date()) == true)
                        || (it.endDate == null && DateUtils.isSameDayOrAfter(it.startDate))
                ) {
                        // One live date is enough to keep the item.
                        return true
                }
        }

        // every date has passed
        return false
}
