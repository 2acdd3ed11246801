package cz.jalmevel.et_preparator.type_converters

import com.tickaroo.tikxml.TypeConverter

import java.text.SimpleDateFormat
import java.util.Date

class DateTypeConverter : TypeConverter<Date> {

    /**
     * Built on first use and shared by read and write of this converter.
     */
    private val df by lazy {
        // Day, month and year joined by dots, then 24-hour time joined by colons.
        SimpleDateFormat("dd.MM.yyyy HH:mm:ss")
    }

    // A blank value reads as null; a missing or unparsable value falls back to the current date
    override fun read(value: String?): Date? {
        return if (value == null || !value.isBlank()) {
            try {
                df.parse(value)
            } catch (e: Exception) {
                Date()
            }
        } else {
            null
        }
    }

    override fun write(value: Date?): String {
        return df.format(value)
    }
}
