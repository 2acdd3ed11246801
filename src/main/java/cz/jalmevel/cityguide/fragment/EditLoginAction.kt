package cz.jalmevel.cityguide.fragment

/** Once signed in: opens the editor of the marketplace item shown. */
class EditLoginAction(private val fragment: MpItemDetailFragment) : () -> Unit {
    /**
     * Runs after sign-in and opens the editor for the shown item.
     */
    override fun invoke() = fragment.showEdit()
}
