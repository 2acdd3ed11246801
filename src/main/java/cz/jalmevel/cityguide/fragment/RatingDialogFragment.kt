package cz.jalmevel.cityguide.fragment

import android.app.Dialog
import android.os.Bundle
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RatingBar
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import cz.jalmevel.cityguide.R
import cz.jalmevel.cityguide.repository.RatingRepository
import cz.jalmevel.et_kutils.showOkDialog

/**
 * Rating of the content with an ET guid: stars from 1 to 5 and a comment; OK sends them to the
 * city's rating service and, once it took them, tells [iRefreshDelegate] to reload what shows the
 * ratings; when it refuses them, the user is told the rating was not saved.
 */
class RatingDialogFragment : DialogFragment() {

    /**
     * Not kept in the arguments, so a dialog the system recreates has none and refreshes nothing.
     */
    private var iRefreshDelegate: IRefreshDelegate? = null

    val etguid get() = arguments?.getString(ETGUID)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bar = RatingBar(requireContext()).apply {
            numStars = 5
            // Whole stars only, so toInt on the rating below drops no fraction.
            stepSize = 1f
        }
        val comment = EditText(requireContext()).apply { setHint(R.string.comments) }
        // Taken now, so the callback, which can arrive after the dialog is gone, reads no fragment
        // state.
        val delegate = iRefreshDelegate
        val owner = requireActivity()
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.rating)
            .setView(LinearLayout(requireContext()).apply {
                orientation = LinearLayout.VERTICAL
                addView(bar, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT))
                addView(comment)
            })
            .setPositiveButton(R.string.ok) { _, _ ->
                val guid = etguid ?: return@setPositiveButton
                RatingRepository.rate(guid, RatingRepository.RatingReq(bar.rating.toInt(), comment.text.toString())) {
                    // A null answer shows the error. The dialog goes to the activity, which
                    // outlives this dialog.
                    if (it != null) delegate?.refresh() else owner.showOkDialog("Chyba", "Hodnocení se nepodařilo uložit")
                }
            }
            .setNegativeButton(R.string.cancel, null)
            .create()
    }

    companion object {
        private const val ETGUID = "ETGUID"

        fun newInstance(etguid: String, iRefreshDelegate: IRefreshDelegate) = RatingDialogFragment().apply {
            arguments = Bundle().apply { putString(ETGUID, etguid) }
            this.iRefreshDelegate = iRefreshDelegate
        }
    }
}
