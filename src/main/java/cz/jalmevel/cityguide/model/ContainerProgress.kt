/*
 * Parses a start date and a repeat period from JSON and turns them into the number of days left in
 * the current cycle. The label method adds those days to today's date and formats the result as a
 * dated text.
 */
package cz.jalmevel.cityguide.model

import com.squareup.moshi.Json
import cz.jalmevel.et_kutils.FormatterUtils
import cz.jalmevel.et_kutils.addXdays
import cz.jalmevel.et_kutils.toDate
import cz.jalmevel.et_kutils.toString
import java.io.Serializable
import java.util.Date
import java.util.concurrent.TimeUnit

data class ContainerProgress(
        @Json(name = "start_date")
        val startDateStr: String?,
        @Json(name = "period")
        val period: String?) : Serializable {

    fun getNextEmptingDateString(): String {
        val date = Date().addXdays(this.getDaysToNextEmpting())
        return "vyprazdnění: ${date?.toString(FormatterUtils.FMT_DD_MM_YYYY)}"
    }

    // Days left until the end of the current period counted from the start date
    fun getDaysToNextEmpting(): Int {
        val period = this.period?.toInt()
        val start: Date? = this.startDateStr?.toDate(FormatterUtils.FMT_DD_MM_YYYY)
        var daysToNextEmpting = 0
        if (start != null && period != null) {
            val diff = Date().time - start.time
            val daysDiff = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS).toInt()
            // For example, a period of 14 with 30 days elapsed gives 14 - 2 = 12. On an exact
            // multiple of the period the result is the full period, never 0. A missing date or
            // period returns 0.
            daysToNextEmpting = period - (daysDiff % period)
        }
        return daysToNextEmpting
    }
}
