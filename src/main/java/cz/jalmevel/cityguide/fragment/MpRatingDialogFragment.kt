/*
 * Rates a marketplace item. The item's id travels in the arguments and the delegate only in
 * memory. OK sends the whole-star rating from the bar to MPItemsRepository.rateItem and observes
 * the result on the activity, because the dialog is closed by then. Success hands the delegate the
 * rated item; any other result shows an error dialog.
 */
package cz.jalmevel.cityguide.fragment

import android.app.Dialog
import android.os.Bundle
import android.widget.RatingBar
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import cz.jalmevel.cityguide.R
import cz.jalmevel.cityguide.repository.MPItemsRepository
import cz.jalmevel.et_kutils.network.vo.Status
import cz.jalmevel.et_kutils.showOkDialog

/**
 * Rating of a marketplace item (by its id): stars from 1 to 5; OK sends them to the marketplace and
 * hands [iRefreshDelegate] the item with its new rating.
 */
class MpRatingDialogFragment : DialogFragment() {

    /**
     * Not kept when the dialog is recreated; the rating is then still sent, but nobody is told.
     */
    private var iRefreshDelegate: IMpRefreshDelegate? = null

    /**
     * Null only when there are no arguments; getLong gives 0 when the key is missing.
     */
    val etguid get() = arguments?.getLong(ETGUID)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bar = RatingBar(requireContext()).apply {
            numStars = 5
            stepSize = 1f
        }
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.rating)
            .setView(bar)
            .setPositiveButton(R.string.ok) { _, _ ->
                val id = etguid ?: return@setPositiveButton
                // The delegate and the activity are captured before the dialog closes, so the
                // observer does not reach back into the fragment.
                val delegate = iRefreshDelegate
                val owner = requireActivity()
                // With stepSize 1 the rating is a whole number, so toInt drops nothing; an
                // untouched bar sends 0.
                val result = MPItemsRepository.rateItem(id, bar.rating.toInt())
                result.observe(owner) {
                    if (it.status == Status.LOADING) return@observe
                    // The first result other than LOADING ends the observation, so the delegate
                    // call or the error dialog happens once.
                    result.removeObservers(owner)
                    if (it.status == Status.SUCCESS) delegate?.refresh(it.data?.item)
                    else owner.showOkDialog("Chyba", "Hodnocení se nepodařilo uložit")
                }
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
