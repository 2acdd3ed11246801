package cz.jalmevel.et_kutils

import android.graphics.Color
import cz.jalmevel.cityguide.model.ContainerProgress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Calendar
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class FormattingTest {

    @Before
    fun setUp() {
        appContext = RuntimeEnvironment.getApplication()
    }

    @Test
    fun containerEmptyingCountsDaysLeftInThePeriod() {
        val start = Date().addXdays(-30).toString(FormatterUtils.FMT_DD_MM_YYYY)
        val progress = ContainerProgress(start, "14")
        assertEquals(12, progress.getDaysToNextEmpting())
        assertEquals(
            "vyprazdnění: " + Date().addXdays(12).toString(FormatterUtils.FMT_DD_MM_YYYY),
            progress.getNextEmptingDateString()
        )
    }

    @Test
    fun writtenBirthDateParsesBackAndBadTextGivesNull() {
        val birth = Calendar.getInstance().apply { clear(); set(1990, Calendar.MARCH, 5) }.time
        val written = birth.toString(FormatterUtils.FMT_DD_M_YYYY)
        assertEquals("05.3.1990", written)
        assertEquals(birth, written.toDate(FormatterUtils.FMT_DD_MM_YYYY))
        assertNull("5. března".toDate(FormatterUtils.FMT_DD_MM_YYYY))
    }

    @Test
    fun addXdaysCrossesMonthAndYearBothWays() {
        val newYearsEve = Calendar.getInstance().apply { clear(); set(2024, Calendar.DECEMBER, 31, 10, 0) }.time
        assertEquals("1. 1. 2025 10:00", newYearsEve.addXdays(1).toString(FormatterUtils.FMT_D_M_YYYY_HH_MM))
        assertEquals("29.2.2024", newYearsEve.addXdays(-306).toString(FormatterUtils.FMT_D_M_YYYY_NO_SPACE))
    }

    @Test
    fun amountsAreCrownsWithCzechSeparators() {
        assertEquals("1 234,50 Kč", FormatterUtils.amountToString(1234.5))
        assertEquals("0,00 Kč", FormatterUtils.amountToString(0.0))
        assertEquals("", FormatterUtils.amountToString(null))
    }

    @Test
    fun coloursParseWithOrWithoutHashAndDarkenKeepsAlpha() {
        assertEquals(Color.BLACK, ColorsUtils.colorFromRGB("000000"))
        assertEquals(Color.RED, ColorsUtils.colorFromRGB("#FF0000"))
        assertNull(ColorsUtils.colorFromRGB("red-ish"))
        assertEquals(Color.rgb(0x99, 0, 0), ColorsUtils.darken(Color.RED, 20))
        assertEquals(0x80, Color.alpha(ColorsUtils.darken(Color.argb(0x80, 0xFF, 0, 0), 20)))
    }

    @Test
    fun textHelpers() {
        assertNull(notBlank("  "))
        assertEquals("7 7 7 1 2", "777 12".spaceAfterChar())
        assertEquals("Pribram", "Příbram".normalize())
        assertEquals(3.0, lets(1.0, 2.0) { a, b -> a + b })
        assertNull(null.lets(2.0) { a: Double, b: Double -> a + b })
    }
}
