package cz.jalmevel.cityguide.viewModel

import cz.jalmevel.cityguide.model.ItemFull
import org.joda.time.LocalDateTime
import java.util.Calendar

/**
 * Takes the end of a range and returns the items whose dates overlap the range.
 */
internal class DateRangeFilter(private val from: Calendar?, private val items: List<ItemFull>): Function1<Calendar?, List<ItemFull>> {

    override fun invoke(calendarTo: Calendar?): List<ItemFull> {
        val timeTo = calendarTo
            ?.let { calendarTo ->
                LocalDateTime.fromCalendarFields(calendarTo)
                    .millisOfDay()
                    .withMaximumValue()
                    .toDate().time
            } ?: Long.MAX_VALUE
        val timeFrom = from
            ?.let { calendarFrom ->
                LocalDateTime.fromCalendarFields(calendarFrom)
                    .millisOfDay()
                    .withMinimumValue()
                    .toDate().time
            } ?: Long.MIN_VALUE

        return items
            .filter {
                // keep items which has at least one date
                // which is equal or later than from
                it.dates.any {
                    // A date with no end date never satisfies this check.
                    it.endDate
                        ?.time
                        ?.let {
                            it >= timeFrom
                        } ?: false
                }
            }
            .filter {
                // keep items which has no date
                // or one of its start dates is not later than to
                it.dates.isEmpty()
                        || it.dates.any {
                    // A date with no start date never counts as starting before the limit.
                    it.startDate
                        ?.time
                        ?.let { it <= timeTo }
                        ?: false
                }
            }

    }
}
