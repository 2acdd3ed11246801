package cz.jalmevel.cityguide.fragment

/** A screen that starts payments; told when one is done. */
interface IPaymentFragment {
    /**
     * Carries no result; the outcome of the payment is not passed here.
     */
    fun paymentDone()
}
