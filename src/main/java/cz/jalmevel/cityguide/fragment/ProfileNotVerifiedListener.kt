/*
 * Dialog click listener that, for any button, navigates to the profile-not-verified screen when a
 * navigator exists.
 */
package cz.jalmevel.cityguide.fragment

import android.content.DialogInterface

class ProfileNotVerifiedListener(
    private val fragment: DetailFragment
): (DialogInterface, Int) -> Unit {
    override fun invoke(dialog: DialogInterface, which: Int) {
        fragment.navigator?.navigateToProfileNotVerified()
    }
}
