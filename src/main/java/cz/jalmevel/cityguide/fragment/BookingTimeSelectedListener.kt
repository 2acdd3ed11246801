package cz.jalmevel.cityguide.fragment

/**
 * Keeps the picked time in the booking and lets the form enable its send button.
 */
class BookingTimeSelectedListener(
    private val booking: Booking,
    private val fragment: IBookingForm
) : (String) -> Unit {
    /**
     * Each pick replaces the earlier time, then the send button state is rechecked.
     */
    override fun invoke(time: String) {
        booking.time = time
        fragment.checkSendEnabled()
    }
}
