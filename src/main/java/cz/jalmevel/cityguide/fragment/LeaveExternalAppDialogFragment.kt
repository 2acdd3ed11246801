/*
 * Confirms before another app is opened; the caller passes the opening action to newInstance, and
 * OK runs it.
 */
package cz.jalmevel.cityguide.fragment

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import cz.jalmevel.cityguide.R

/**
 * Asks before another app is opened; OK runs [func], which opens it.
 */
class LeaveExternalAppDialogFragment : DialogFragment() {

    /**
     * Held only in memory, not in the arguments, so a dialog recreated by the system has null here
     * and its OK does nothing.
     */
    private var func: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.leave_app_external)
            .setPositiveButton(R.string.ok) { _, _ -> func?.invoke() }
            .setNegativeButton(R.string.cancel, null)
            .create()

    companion object {
        fun newInstance(func: () -> Unit) = LeaveExternalAppDialogFragment().apply {
            this.func = func
        }
    }
}
