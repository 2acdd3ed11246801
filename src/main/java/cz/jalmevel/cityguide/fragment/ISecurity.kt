package cz.jalmevel.cityguide.fragment

/** A screen behind the e-shop's PIN; told by the PIN dialogs whether the PIN was entered right. */
interface ISecurity {
    /**
     * The two outcomes of one PIN check.
     */
    fun success()
    fun failed()
}
