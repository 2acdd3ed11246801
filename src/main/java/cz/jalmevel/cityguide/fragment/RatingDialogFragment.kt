package cz.jalmevel.cityguide.fragment

import android.app.Dialog
import android.os.Bundle
import android.widget.RatingBar
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import cz.jalmevel.cityguide.R

/**
 * Rating of the content with an ET guid: stars from 1 to 5; OK keeps the rating given and tells
 * [iRefreshDelegate] to reload what shows the ratings.
 */
class RatingDialogFragment : DialogFragment() {

    private var iRefreshDelegate: IRefreshDelegate? = null

    val etguid get() = arguments?.getString(ETGUID)

    var rating: Float = 0f
        private set

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bar = RatingBar(requireContext()).apply {
            numStars = 5
            stepSize = 1f
        }
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.rating)
            .setView(bar)
            .setPositiveButton(R.string.ok) { _, _ ->
                rating = bar.rating
                iRefreshDelegate?.refresh()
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
