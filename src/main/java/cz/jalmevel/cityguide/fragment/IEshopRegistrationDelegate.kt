package cz.jalmevel.cityguide.fragment

/** A screen that asked for the NIA registration; told when it is done. */
interface IEshopRegistrationDelegate {
    /**
     * No result is passed with the call.
     */
    fun registrationDone()
}
