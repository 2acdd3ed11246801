package cz.jalmevel.cityguide.fragment

import cz.jalmevel.cityguide.RC
import java.util.Date

/**
 * What the booking form has been given so far; the form can be sent once [isAllSetAndValid].
 */
class Booking {
    /**
     * Only non-blankness is checked; surrounding spaces are kept.
     */
    var name: String = ""
    var email: String = ""
    /**
     * Optional unless RC.reservation.phoneRequired. Once something is typed, it must still pass
     * BookingPhoneValidator.
     */
    var phone: String = ""
    /**
     * Null until a day is picked; the booking cannot be sent while null.
     */
    var date: Date? = null
    var time: String? = null

    /**
     * A name, a valid e-mail, a day and a time are set; the phone must be valid when the
     * reservation config requires it or when one is given.
     */
    fun isAllSetAndValid(): Boolean =
        name.isNotBlank() &&
            BookingEmailValidator(email) == null &&
            (!(RC.reservation.phoneRequired || phone.isNotBlank()) || BookingPhoneValidator(phone) == null) &&
            date != null &&
            !time.isNullOrBlank()
}
