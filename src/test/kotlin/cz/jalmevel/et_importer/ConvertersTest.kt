/*
 * Checks two importer type converters without Android. One is a strict LongConverter's record of
 * its most recent conversions. The other is DateTypeConverter reading dd.MM.yyyy HH:mm:ss, where
 * blank text gives null and unreadable text gives null when lenient but an exception when strict.
 */
package cz.jalmevel.et_importer

import cz.jalmevel.et_importer.type_converters.DateTypeConverter
import cz.jalmevel.et_importer.type_converters.LongConverter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import java.util.Date

class ConvertersTest {

    @Test
    fun strictLongConverterKeepsTheLastElevenValuesNewestFirst() {
        val converter = LongConverter(true)
        (1L..12L).forEach { converter.read(it.toString()) }
        // The record is read through the class, so it is shared by all instances. The twelve reads
        // push out anything read earlier in the same JVM, so the text holds 12 down to 2 whatever
        // ran before.
        assertEquals("Poslední zkonvertované Long:\n" + (12 downTo 2).joinToString("\n"), LongConverter.lastConverted)
    }

    @Test
    fun datesAreReadInTheirFormatAndBlankIsNull() {
        // The deprecated Date constructor takes years after 1900 and zero-based months, hence 2026
        // - 1900 and 11 for the twelfth month, in the default time zone.
        assertEquals(Date(2026 - 1900, 11, 24, 18, 30, 5), DateTypeConverter().read("24.12.2026 18:30:05"))
        assertNull(DateTypeConverter().read("  "))
        // an unreadable date, or one in another format, is empty when lenient, an error naming the format when strict
        assertNull(DateTypeConverter().read("Christmas"))
        // A date written year-first is not accepted, since only the one pattern is read.
        assertNull(DateTypeConverter().read("2026-12-24 18:30:05"))
        try {
            DateTypeConverter(true).read("Christmas")
            fail()
        } catch (e: Exception) {
            assertTrue(e.message!!.endsWith("Podporovaný formát je dd.MM.yyyy HH:mm:ss"))
        }
    }
}
