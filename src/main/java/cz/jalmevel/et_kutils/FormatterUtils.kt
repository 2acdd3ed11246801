package cz.jalmevel.et_kutils

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/** Date patterns (for [toDate] and [toString]) and number formats shown to the app's Czech users. */
object FormatterUtils {
    const val FMT_DD_MM_YYYY = "dd.MM.yyyy"
    const val FMT_DD_M_YYYY = "dd.M.yyyy"
    const val FMT_D_M_YYYY = "d. M. yyyy"
    const val FMT_D_M_YYYY_NO_SPACE = "d.M.yyyy"
    const val FMT_D_M_YYYY_HH_MM = "d. M. yyyy HH:mm"
    const val FMT_EEEE_D_M_YYYY = "EEEE d. M. yyyy"
    const val FMT_YYYY_MM_DD = "yyyy-MM-dd"
    const val FMT_YYYY_MM_DD_ESHOP = "yyyy-MM-dd'T'HH:mm:ss"

    /**
     * Czech locale, so EEEE gives Czech day names.
     */
    val LOCALE: Locale = Locale("cs", "CZ")

    /** An amount in crowns, e.g. "1 234,50 Kč"; "" for none. */
    fun amountToString(amount: Double?): String {
        amount ?: return ""
        val symbols = DecimalFormatSymbols(LOCALE).apply {
            // Set explicitly, as the locale's own grouping separator is a non-breaking space.
            groupingSeparator = ' '
            decimalSeparator = ','
        }
        // 1234.5 gives "1 234,50 Kč", and -0.5 gives "-0,50 Kč".
        return DecimalFormat("#,##0.00", symbols).format(amount) + " Kč"
    }
}
