package cz.jalmevel.cityguide.utils

import cz.jalmevel.cityguide.preparator.Date
import java.util.Calendar

object ItemUtils {

    /**
     * The dates that have not passed yet: those ending (or, without an end, starting) today or
     * later, by when they end, the last ending last. Dates with neither end nor start are dropped.
     */
    fun getRelevantDates(dates: List<Date>): List<Date> {
        // Midnight today in local time, so a date ending earlier today still counts.
        val today = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.time
        // A date with neither end nor start gives null, and null == false fails, so it is dropped.
        // The sort therefore never meets a null key.
        return dates
            .filter { (it.endDate ?: it.startDate)?.before(today) == false }
            .sortedBy { it.endDate ?: it.startDate }
    }
}
