package cz.jalmevel.cityguide.fragment

/**
 * Told by the localized notifications dialog that the chosen areas changed.
 */
interface ISettingsLocalizedNotifDialogFragment {
    /**
     * Carries no data; the receiver reads the chosen areas again.
     */
    fun change()
}
