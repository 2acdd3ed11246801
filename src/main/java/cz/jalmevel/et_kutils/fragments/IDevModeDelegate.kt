package cz.jalmevel.et_kutils.fragments

/** What the developer dialog tells its opener. */
interface IDevModeDelegate {
    /** The user saved the dialog's settings (they are already in DevPrefs). */
    fun devModeSaved()

    /** A switch of the dialog changed; [devMode] is the developer mode now in force. */
    fun devModeChanged(devMode: Boolean)
}
