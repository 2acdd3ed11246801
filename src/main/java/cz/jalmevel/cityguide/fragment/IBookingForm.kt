package cz.jalmevel.cityguide.fragment

/**
 * The booking form as its field delegates see it: after each change they ask it to enable or
 * disable its send button.
 */
interface IBookingForm {
    /**
     * Called after each field change, so the send button follows the latest values.
     */
    fun checkSendEnabled()
}
