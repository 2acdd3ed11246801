/*
 * Checks formatting helpers under Robolectric. ContainerProgress counts the days to the next
 * emptying from a start date and a period in days. FormatterUtils.amountToString gives crowns with
 * Czech separators, or an empty string for null.
 */
package cz.jalmevel.et_kutils

import cz.jalmevel.cityguide.model.ContainerProgress
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class FormattingTest {

    @Test
    fun containerEmptyingCountsDaysLeftInThePeriod() {
        val start = Date().addXdays(-30).toString(FormatterUtils.FMT_DD_MM_YYYY)
        val progress = ContainerProgress(start, "14")
        // Started 30 days ago with a 14-day period, the container is 30 mod 14 = 2 days into its
        // current period, leaving 14 - 2 = 12 days.
        assertEquals(12, progress.getDaysToNextEmpting())
        assertEquals(
            "vyprazdnění: " + Date().addXdays(12).toString(FormatterUtils.FMT_DD_MM_YYYY),
            progress.getNextEmptingDateString()
        )
    }

    @Test
    fun amountsAreCrownsWithCzechSeparators() {
        // Thousands are grouped with a separator shown as a space, and the decimals follow a
        // comma, always two places, as 0,00 shows.
        assertEquals("1 234,50 Kč", FormatterUtils.amountToString(1234.5))
        assertEquals("0,00 Kč", FormatterUtils.amountToString(0.0))
        assertEquals("", FormatterUtils.amountToString(null))
    }
}
