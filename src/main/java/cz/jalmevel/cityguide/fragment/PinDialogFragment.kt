package cz.jalmevel.cityguide.fragment

import android.app.Dialog
import android.os.Bundle
import android.text.InputType
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import cz.jalmevel.cityguide.utils.CityguidePrefs

/**
 * Asks for the e-shop's PIN before the fees are shown; the right one authorizes the user for this
 * run of the app. It reports to the screen that showed it (its parent fragment).
 */
class PinDialogFragment : DialogFragment() {
    companion object {
        /**
         * It reports only when fm is a fragment's childFragmentManager, which makes that fragment
         * its parent.
         */
        fun showDialog(fm: FragmentManager) = PinDialogFragment().show(fm, "PinDialogFragment")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val input = pinInput()
        return AlertDialog.Builder(requireContext())
            .setTitle("Zadejte PIN")
            .setView(input)
            .setPositiveButton("OK") { _, _ ->
                val security = parentFragment as? ISecurity
                // The typed text must equal the stored PIN exactly.
                if (input.text.toString() == CityguidePrefs.getPin()) {
                    // Set before success, so the parent already sees the user as authorized.
                    CityguidePrefs.setAuthorized(true)
                    security?.success()
                } else {
                    security?.failed()
                }
            }
            .setNegativeButton("Zrušit") { _, _ -> (parentFragment as? ISecurity)?.failed() }
            .create()
    }
}

/** A number field that hides its digits, for the PIN dialogs. */
internal fun DialogFragment.pinInput() = EditText(requireContext()).apply {
    inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
}
