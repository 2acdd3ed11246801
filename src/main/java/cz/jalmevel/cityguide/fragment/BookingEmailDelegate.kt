package cz.jalmevel.cityguide.fragment

import cz.jalmevel.et_kutils.widgetBase.widgets.IEditTextDelegate

/**
 * Keeps the typed email in the booking and lets the form enable its send button.
 */
class BookingEmailDelegate(
    private val booking: Booking,
    private val fragment: IBookingForm
) : IEditTextDelegate {
    /**
     * The widget's valid flag is ignored. checkSendEnabled lets the form re-check the whole
     * booking on each change.
     */
    override fun afterTextChanged(textNew: String, valid: Boolean) {
        booking.email = textNew
        fragment.checkSendEnabled()
    }
}
