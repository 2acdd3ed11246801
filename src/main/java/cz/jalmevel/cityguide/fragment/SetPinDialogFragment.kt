/*
 * Shows two PIN fields in an alert dialog and, on OK, stores the PIN and marks the user authorized
 * when the two entries match and are at least four characters long. Either way the outcome goes to
 * the parent fragment through ISecurity's success() or failed(). Nothing is stored on a mismatch.
 */
package cz.jalmevel.cityguide.fragment

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import cz.jalmevel.cityguide.utils.CityguidePrefs

/**
 * Sets the e-shop's PIN (at least 4 digits, entered twice) after the NIA registration and
 * authorizes the user. It reports to the screen that showed it (its parent fragment).
 */
class SetPinDialogFragment : DialogFragment() {
    companion object {
        fun showDialog(fm: FragmentManager) = SetPinDialogFragment().show(fm, "SetPinDialogFragment")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val pin = pinInput().apply { hint = "PIN" }
        val again = pinInput().apply { hint = "PIN znovu" }
        val layout = android.widget.LinearLayout(requireContext()).apply {
            orientation = android.widget.LinearLayout.VERTICAL
            addView(pin)
            addView(again)
        }
        return AlertDialog.Builder(requireContext())
            .setTitle("Nastavte PIN")
            .setView(layout)
            .setPositiveButton("OK") { _, _ ->
                val security = parentFragment as? ISecurity
                val value = pin.text.toString()
                // Length counts characters, and both entries must be equal: "123" fails, and so do
                // "1234" against "1243". Only "1234" entered twice passes.
                if (value.length >= 4 && value == again.text.toString()) {
                    // The PIN is saved before the authorized flag is set, and both happen before
                    // success() is called, so the parent already sees them stored.
                    CityguidePrefs.setPin(value)
                    CityguidePrefs.setAuthorized(true)
                    // When the parent isn't an ISecurity, the PIN is still saved but nothing is
                    // told.
                    security?.success()
                } else {
                    // The dialog closes on OK in both cases, so the parent decides whether to ask
                    // again.
                    security?.failed()
                }
            }
            .create()
    }
}
