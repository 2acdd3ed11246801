package cz.jalmevel.cityguide.fragment

import android.app.Dialog
import android.os.Bundle
import android.widget.RatingBar
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import cz.jalmevel.cityguide.R

/**
 * Rating of a marketplace item (by its id): stars from 1 to 5; OK keeps the rating given and tells
 * [iRefreshDelegate] to reload what shows the ratings.
 */
class MpRatingDialogFragment : DialogFragment() {

    private var iRefreshDelegate: IMpRefreshDelegate? = null

    val etguid get() = arguments?.getLong(ETGUID)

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

        fun newInstance(etguid: Long, iRefreshDelegate: IMpRefreshDelegate) = MpRatingDialogFragment().apply {
            arguments = Bundle().apply { putLong(ETGUID, etguid) }
            this.iRefreshDelegate = iRefreshDelegate
        }
    }
}
