package cz.jalmevel.et_kutils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/** The date this string gives in [format] (a [FormatterUtils] pattern); null when it doesn't parse. */
fun String.toDate(format: String): Date? =
    try {
        // A new formatter is made on each call, as SimpleDateFormat is not safe to share between
        // threads.
        SimpleDateFormat(format, FormatterUtils.LOCALE).parse(this)
    } catch (e: ParseException) {
        null
    }

/** This date written in [format] (a [FormatterUtils] pattern). */
fun Date.toString(format: String): String = SimpleDateFormat(format, FormatterUtils.LOCALE).format(this)

/** This date moved by [days] calendar days (back when negative), the time of day kept. */
fun Date.addXdays(days: Int): Date =
    Calendar.getInstance().apply {
        time = this@addXdays
        // Calendar rolls over months and years: 31 January plus 1 day is 1 February.
        add(Calendar.DAY_OF_MONTH, days)
    }.time

/** This date written in [format]; "" when there is no date. */
@JvmName("toStringOrEmpty")
fun Date?.toString(format: String): String = this?.toString(format) ?: ""
