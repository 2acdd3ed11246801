/*
 * Edits the set of area names for localized notifications as one comma-separated text field
 * prefilled from CityguidePrefs. OK parses the text back into a set and stores it; Cancel changes
 * nothing.
 */
package cz.jalmevel.cityguide.fragment

import android.app.Dialog
import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import cz.jalmevel.cityguide.R
import cz.jalmevel.cityguide.utils.CityguidePrefs

/**
 * The areas for localized notifications: their names, comma-separated; OK keeps them
 * (CityguidePrefs.localizedNotif) and tells [delegate].
 */
class SettingsLocalizedNotifDialogFragment : DialogFragment() {

    /**
     * Set by the caller after newInstance; it isn't in the arguments, so a dialog rebuilt by the
     * system has none and OK then only saves.
     */
    var delegate: ISettingsLocalizedNotifDialogFragment? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val input = EditText(requireContext()).apply {
            // Joining with ", " lets the stored set round-trip through the same parsing that OK
            // applies.
            setText(CityguidePrefs.localizedNotif.joinToString(", "))
        }
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.select_area)
            .setView(input)
            .setPositiveButton(R.string.ok) { _, _ ->
                CityguidePrefs.localizedNotif = input.text.split(',').map { it.trim() }.filter { it.isNotEmpty() }.toSet()
                // By now the text has been split at commas, trimmed, stripped of empty parts and
                // deduplicated: "Sever, ,Jih,Sever" becomes {Sever, Jih}.
                delegate?.change()
            }
            .setNegativeButton(R.string.cancel, null)
            .create()
    }

    companion object {
        fun newInstance() = SettingsLocalizedNotifDialogFragment()
    }
}
