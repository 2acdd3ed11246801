/*
 * SimpleDateFormat patterns used by the DateUtils lazy formatters, read with the Czech locale.
 */
package cz.jalmevel.cityguide.utils

const val DATE = "EEE d. M."

const val DATE_NUMBERS = "d. M."

const val DEFAULT = "EEEE d. M. yyyy"

const val TIME_ONLY_H = "H"

const val TIME = "H:mm"
