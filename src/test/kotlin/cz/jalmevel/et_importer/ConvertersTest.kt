package cz.jalmevel.et_importer

import com.tickaroo.tikxml.TikXml
import com.tickaroo.tikxml.TypeConverter
import cz.jalmevel.et_importer.type_converters.DateTypeConverter
import cz.jalmevel.et_importer.type_converters.IntConverter
import cz.jalmevel.et_importer.type_converters.LongConverter
import cz.jalmevel.et_preparator.AttributeDataTypesXml
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import java.io.IOException
import java.util.Date

class ConvertersTest {

    private fun tikXml(strict: Boolean) = TikXml.Builder().exceptionOnUnreadXml(strict)
        .addTypeConverter(String::class.java, object : TypeConverter<String> {
            override fun read(value: String?) = value
            override fun write(value: String?) = value
        })
        .addTypeConverter(Int::class.javaObjectType, IntConverter())
        .build()

    @Test
    fun lenientConvertersReadBadNumbersAsNull() {
        assertNull(IntConverter().read("12a"))
        assertNull(LongConverter().read(""))
        assertEquals(42L, LongConverter().read("42"))
    }

    @Test
    fun strictConvertersNameTheBadValue() {
        try {
            IntConverter(true).read("12a")
            fail()
        } catch (e: Exception) {
            assertEquals("Neplatný datový typ pro hodnotu: \"12a\" (nejedná se o Int)", e.message)
        }
    }

    @Test
    fun strictLongConverterKeepsTheLastElevenValuesNewestFirst() {
        val converter = LongConverter(true)
        (1L..12L).forEach { converter.read(it.toString()) }
        assertEquals("Poslední zkonvertované Long:\n" + (12 downTo 2).joinToString("\n"), LongConverter.lastConverted)
    }

    @Test
    fun datesAreReadInTheirFormatAndBlankIsNull() {
        assertEquals(Date(2026 - 1900, 11, 24, 18, 30, 5), DateTypeConverter().read("24.12.2026 18:30:05"))
        assertNull(DateTypeConverter().read("  "))
        // an unreadable date is now when lenient, an error naming the format when strict
        assertTrue(Math.abs(DateTypeConverter().read("Christmas")!!.time - System.currentTimeMillis()) < 60_000)
        try {
            DateTypeConverter(true).read("Christmas")
            fail()
        } catch (e: Exception) {
            assertTrue(e.message!!.endsWith("Podporovaný formát je dd.MM.yyyy HH:mm:ss"))
        }
    }

    @Test
    fun attributeDataTypesSkipUnknownXmlUnlessStrict() {
        val xml = """<attributeDataTypes version="2"><attribute name="PDF" dataType="2"/><other/>text<attribute name="GPX"/></attributeDataTypes>"""

        val read = tikXml(false).read(Buffer().writeUtf8(xml), AttributeDataTypesXml::class.java)

        assertEquals(listOf(AttributeXml("PDF", 2), AttributeXml("GPX", null)), read.attributes)
        try {
            tikXml(true).read(Buffer().writeUtf8(xml), AttributeDataTypesXml::class.java)
            fail()
        } catch (e: IOException) {
            assertTrue(e.message!!.contains("'version'"))
        }
    }
}
