/*
 * Shows an item's promo code in an alert dialog, with a button that copies the code to the
 * clipboard and confirms with a toast.
 */
package cz.jalmevel.cityguide.fragment

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import cz.jalmevel.cityguide.R
import cz.jalmevel.et_kutils.toast

/**
 * An item's promo code shown to the user, who can copy it.
 */
class PromoDialog : DialogFragment() {

    companion object {
        private const val CODE = "CODE"

        fun newInstance(code: String) = PromoDialog().apply {
            arguments = Bundle().apply { putString(CODE, code) }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A missing argument shows and copies an empty string.
        val code = arguments?.getString(CODE) ?: ""
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.detail_header_promo)
            .setMessage(code)
            .setPositiveButton(R.string.promo_copy) { _, _ ->
                val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The code serves both as the clip's label and as its text.
                clipboard.setPrimaryClip(ClipData.newPlainText(code, code))
                toast(getString(R.string.promo_copied))
            }
            .setNegativeButton(R.string.promo_close, null)
            .create()
    }
}
