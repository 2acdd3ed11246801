package cz.jalmevel.et_importer.type_converters

import com.tickaroo.tikxml.TypeConverter

import java.text.SimpleDateFormat
import java.util.Date

import timber.log.Timber

class DateTypeConverter(val strict: Boolean = false) : TypeConverter<Date> {
    /**
     * Lazy and per instance; SimpleDateFormat is not thread-safe, so one converter must not parse
     * concurrently.
     */
    private val df by lazy { SimpleDateFormat("dd.MM.yyyy HH:mm:ss") }

    override fun read(value: String?): Date? {
        // A null or blank value (an absent date) is null.
        return if (value.isNullOrBlank()) {
            null
        } else {
            try {
                df.parse(value)
            } catch (e: Exception) {
                if (strict) {
                    throw Exception(e.message + " Podporovaný formát je dd.MM.yyyy HH:mm:ss")
                } else {
                    Timber.e(e)
                    // Unparseable input is logged and left empty (null), not stored as a wrong date.
                    null
                }
            }
        }
    }

    override fun write(value: Date): String {
        return df.format(value)
    }

}
