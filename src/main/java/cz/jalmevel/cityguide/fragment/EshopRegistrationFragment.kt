package cz.jalmevel.cityguide.fragment

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * The NIA (national identity) sign-in: the dialog says it is not available; nobody signs in, so
 * registrationDone is never called.
 */
class EshopRegistrationFragment : DialogFragment() {
    companion object {
        /**
         * The tag names the dialog in the fragment manager.
         */
        fun showDialog(fm: FragmentManager) = EshopRegistrationFragment().show(fm, "EshopRegistrationFragment")
    }

    /**
     * Only an OK button, which just dismisses. Nothing else happens.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle("Přihlášení přes NIA")
            .setMessage("Přihlášení přes národní identitu občana není k dispozici.")
            .setPositiveButton("OK", null)
            .create()
}
