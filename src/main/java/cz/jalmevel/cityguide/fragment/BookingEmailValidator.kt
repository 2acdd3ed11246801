package cz.jalmevel.cityguide.fragment

import android.util.Patterns
import cz.jalmevel.cityguide.R
import cz.jalmevel.et_kutils.appContext

/**
 * The booking form's e-mail check: the error text, or null for a valid address.
 */
object BookingEmailValidator : (String) -> String? {
    /**
     * Spaces around the address are trimmed before matching. Booking.email keeps the text
     * untrimmed.
     */
    override fun invoke(text: String): String? =
        if (Patterns.EMAIL_ADDRESS.matcher(text.trim()).matches()) null
        else appContext.getString(R.string.booking_invalid_email)
}
