/*
 * Formats event dates as Czech display text and builds calendar-insert intents. For a preparator
 * Date, getFormattedDate picks a day label, appends a time range from getTimeString, and adds an
 * end day when the range spans days. The Czech-locale formatters and one GregorianCalendar are
 * shared companion state. Each helper sets calendar.time before reading fields from it.
 */
package cz.jalmevel.cityguide.utils

import android.content.Intent
import cz.jalmevel.cityguide.model.ItemPojo
import cz.jalmevel.et_kutils.IntentUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

class DateUtils {
    companion object {

        internal val localeCz = Locale("cs", "CZ")

        /**
         * Reused by every helper below. Each one overwrites time first, so no field values carry
         * over from an earlier call.
         */
        private val calendar: Calendar = GregorianCalendar.getInstance()

        /**
         * Built on first use with the patterns from DateUtilsKt and the Czech locale, so weekday
         * names come out in Czech.
         */
        private val fDEFAULT: SimpleDateFormat by lazy {
            SimpleDateFormat(DEFAULT, localeCz)
        }
        private val fDATE: SimpleDateFormat by lazy {
            SimpleDateFormat(DATE, localeCz)
        }
        private val fDATE_NUMBERS: SimpleDateFormat by lazy {
            SimpleDateFormat(DATE_NUMBERS, localeCz)
        }
        private val fTIME_ONLY_H: SimpleDateFormat by lazy {
            SimpleDateFormat(TIME_ONLY_H, localeCz)
        }
        private val fTIME: SimpleDateFormat by lazy {
            SimpleDateFormat(TIME, localeCz)
        }

        fun getFormattedDateInterval(start: Date?, end: Date?): String {
            // A null side becomes an empty string, so a missing start yields text beginning with "
            // - ".
            return getFormattedDate(start) + " - " + getFormattedDate(end)
        }

        fun getFormattedDate(date: cz.jalmevel.cityguide.preparator.Date?): String {
            // A null date and a date without startDate both give the unknown-date text.
            if (date?.startDate == null) {
                return "Neznámé datum"
            }
            // Today and tomorrow get a word. Any other day falls back to the DATE pattern.
            var dateString = getNameForNamedDay(date.startDate!!)

            if (dateString == null) {
                dateString = fDATE.format(date.startDate)
            }

            // getTimeString can return an empty string, which leaves only the space after the day
            // label.
            dateString += " " + getTimeString(date.startDate!!, date.endDate)
            // An end on a later day adds only its day and month, for example ", trvá do 5. 6.".
            if ((date.endDate != null) && !isSameDay(date.startDate!!, date.endDate!!)) {
                dateString += ", trvá do " + fDATE_NUMBERS.format(date.endDate)
            }
            return dateString!!
        }

        fun getFormattedDate(date: Date?): String {
            if (date != null) {
                return fDEFAULT.format(date)
            }
            return ""
        }

        fun getFormattedDate(dates: List<cz.jalmevel.cityguide.preparator.Date>): String {
            if (dates.isEmpty()) {
                return "Neznámé datum"
            } else {
                // Only the first entry is shown; later dates in the list are ignored.
                return getFormattedDate(dates.first())
            }
        }

        private fun getTimeString(startDate: Date, endDate: Date? = null): String {
            // With no end, the start is printed as H:mm, even on a full hour.
            if (endDate == null) {
                calendar.time = startDate
                return fTIME.format(startDate)
            }
            calendar.time = startDate
            val startMinute = calendar.get(Calendar.MINUTE)
            val startHour = calendar.get(Calendar.HOUR_OF_DAY)
            calendar.time = endDate
            val endMinute = calendar.get(Calendar.MINUTE)
            val endHour = calendar.get(Calendar.HOUR_OF_DAY)

            // hours only when both times are on the full hour
            val format: SimpleDateFormat
            val endHodinami: String
            // For example, 18:00 to 20:00 uses the hour-only format and gives "18–20 hod.", while
            // 18:00 to 20:30 gives "18:00–20:30".
            if (startMinute == 0 && endMinute == 0) {
                format = fTIME_ONLY_H
                endHodinami = " hod."
            } else {
                format = fTIME
                endHodinami = ""
            }

            // both times at a day boundary: no time shown
            var result = ""
            // A whole-day range such as 0:00 to 23:59 shows no time at all.
            if (isStartOrEndOfDay(startDate) && isStartOrEndOfDay(endDate)) {
                return ""
            }
            calendar.time = startDate
            // Equal hour and minute print a single time, even if the dates fall on different days.
            if (startMinute == endMinute && startHour == endHour) {
                // just start time
                result = format.format(startDate) + endHodinami
            } else {
                var prefix = ""
                var separator = "–"
                var start = ""
                // A start at a day boundary prints "do" plus the end. For example, 0:00 to 20:00
                // gives "do 20 hod.".
                if (isStartOrEndOfDay(startDate)) {
                    prefix = "do "
                    separator = ""
                } else {
                    start = format.format(startDate)
                }

                var end: CharSequence
                calendar.time = endDate
                // An end at a day boundary replaces the prefix with "od". For example, 18:30 to
                // 23:59 gives "od 18:30".
                if (isStartOrEndOfDay(endDate)) {
                    end = ""
                    prefix = "od "
                    separator = ""
                } else {
                    end = format.format(endDate)
                }
                result = prefix + start + separator + end + endHodinami

            }
            return result

        }

        /**
         * Returns null for any other day; getFormattedDate takes that as the cue to format the
         * date itself.
         */
        private fun getNameForNamedDay(date: Date): String? {
            return when {
                android.text.format.DateUtils.isToday(date.time) -> "dnes"
                isTommorow(date) -> "zítra"
                else -> null
            }
        }

        fun isSameDay(date: Date, date2: Date): Boolean {
            return isDayAfter(date, 0, date2)
        }

        private fun isTommorow(date: Date): Boolean {
            return isDayAfter(date, 1)
        }

        /**
         * Shifts compareDate by addDays and then compares both day-of-year and year, so the same
         * day in another year does not match. The calendar rolls over month and year ends, so the
         * last day of a year plus one matches the first day of the next.
         */
        private fun isDayAfter(date: Date, addDays: Int, compareDate: Date = Date()): Boolean {
            calendar.time = date
            val day = calendar.get(Calendar.DAY_OF_YEAR)
            val year = calendar.get(Calendar.YEAR)
            calendar.time = compareDate
            calendar.add(Calendar.DAY_OF_MONTH, addDays)
            return day == calendar.get(Calendar.DAY_OF_YEAR) && year == calendar.get(Calendar.YEAR)
        }

        /**
         * Checks if first is on the date equal/after the second
         */
        fun isSameDayOrAfter(date: Date?, compareDate: Date = Date()): Boolean {
            // Only the calendar day counts, so an earlier time on the same day still returns true.
            if (date == null) {
                return false
            }
            calendar.time = date
            val dayOfYear = calendar.get(Calendar.DAY_OF_YEAR)
            calendar.time = date
            val year = calendar.get(Calendar.YEAR)
            calendar.time = compareDate
            val dayOfYearCompare = calendar.get(Calendar.DAY_OF_YEAR)
            calendar.time = compareDate
            val yearCompare = calendar.get(Calendar.YEAR)

            return (year > yearCompare) || ((year == yearCompare) && (dayOfYear >= dayOfYearCompare))
        }

        /**
         * 0:00 and 23:59 count as day bounds. Seconds are not read, so 23:59:30 also counts.
         */
        private fun isStartOrEndOfDay(date: Date): Boolean {
            calendar.time = date
            val hour = calendar.get(Calendar.HOUR_OF_DAY)
            val minute = calendar.get(Calendar.MINUTE)
            return (hour == 0 && minute == 0) || (hour == 23 && minute == 59)
        }

        fun addToCalIntent(item: ItemPojo, date: cz.jalmevel.cityguide.preparator.Date): Intent? {
            // Without a start there is no intent. A missing title falls back to a default, and
            // missing text or place become empty strings.
            if (date.startDate == null) {
                return null
            }

            val title = item.item?.title ?: "Událost"
            val startDate = date.startDate!!
            val endDate = date.endDate
            val description = item.item?.text ?: ""
            val location = item.item?.place ?: ""

            return IntentUtils.addToCalendar(title, startDate, endDate, description, location)
        }

        /** [addToCalIntent] for an item read with its relations. */
        fun addToCalIntent(item: cz.jalmevel.cityguide.model.ItemFull, date: cz.jalmevel.cityguide.preparator.Date): Intent? =
            addToCalIntent(ItemPojo().also { it.item = item }, date)

        /** [addToCalIntent] for a marketplace item: its title, text and place. */
        fun addToCalIntent(item: cz.jalmevel.cityguide.model.MPItem, date: cz.jalmevel.cityguide.preparator.Date): Intent? {
            // Follows the same rule: a missing start returns null before any item field is read.
            val startDate = date.startDate ?: return null
            return IntentUtils.addToCalendar(item.title ?: "Událost", startDate, date.endDate, item.text ?: "", item.location?.place ?: "")
        }

    }
}
