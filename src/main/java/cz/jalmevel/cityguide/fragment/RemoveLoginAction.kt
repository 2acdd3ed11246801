package cz.jalmevel.cityguide.fragment

/** Once signed in: asks whether to delete the marketplace item shown. */
class RemoveLoginAction(private val fragment: MpItemDetailFragment) : () -> Unit {
    /**
     * Run after sign-in; it only opens the fragment's delete question.
     */
    override fun invoke() = fragment.removeDialog()
}
