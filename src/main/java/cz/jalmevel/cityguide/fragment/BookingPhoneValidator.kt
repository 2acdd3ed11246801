package cz.jalmevel.cityguide.fragment

import cz.jalmevel.cityguide.R
import cz.jalmevel.et_kutils.appContext

/**
 * The booking form's phone check: an optional leading "+" and 9 to 15 digits (spaces allowed);
 * the error text, or null for a valid number.
 */
object BookingPhoneValidator : (String) -> String? {
    /**
     * Must match the whole string. "+420 123 456 789" becomes "+420123456789", which is 12 digits
     * and valid. 8 digits fail.
     */
    private val PHONE = Regex("\\+?[0-9]{9,15}")

    /**
     * Only spaces are removed, so dashes or brackets make the number invalid.
     */
    override fun invoke(text: String): String? =
        if (PHONE.matches(text.replace(" ", ""))) null
        else appContext.getString(R.string.booking_invalid_phone)
}
