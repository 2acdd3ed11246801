package cz.jalmevel.cityguide.fragment

/**
 * Told when a parking (MPLA) card has been created for the user, with the card's handle id.
 */
interface MplaCardPickerDialogFragmentDelegate {
    /**
     * Called once the card exists; handleId names the created card.
     */
    fun cardCreated(handleId: String)
}
