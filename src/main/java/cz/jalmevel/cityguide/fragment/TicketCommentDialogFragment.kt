/*
 * Asks for comment text and, on "Odeslat", posts it through TicketRepository for the ticket held
 * by the parent's TicketDetailViewModel, optionally closing the ticket. The result is observed on
 * the parent fragment, and the ticket the server returns replaces the view model's ticket. The
 * CLOSE_ON_COMMENT argument decides both the title and the close flag sent.
 */
package cz.jalmevel.cityguide.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import cz.jalmevel.cityguide.R
import cz.jalmevel.cityguide.RC
import cz.jalmevel.cityguide.repository.TicketRepository
import cz.jalmevel.cityguide.viewModel.TicketDetailViewModel
import cz.jalmevel.et_kutils.network.vo.Status
import cz.jalmevel.et_kutils.showOkDialog
import cz.jalmevel.et_kutils.tickets.TicketComment

/**
 * A professional's new comment on the ticket that the parent screen shows (public when the
 * ticketing config has public comments); with closeOnComment the ticket is closed with it. The
 * ticket answered by the server is shown by the parent.
 */
class TicketCommentDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val close = requireArguments().getBoolean(CLOSE_ON_COMMENT)
        // Inflated with no parent view because AlertDialog.setView attaches the layout itself.
        val layout = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_edittext, null)
        val input = layout.findViewById<EditText>(R.id.input)
        return AlertDialog.Builder(requireContext())
            .setTitle(if (close) "Uzavření závady" else "Nový komentář")
            .setView(layout)
            .setPositiveButton("Odeslat") { _, _ -> send(input.text.toString(), close) }
            .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.cancel() }
            .create()
    }

    /**
     * Looks up the view model from the parent fragment rather than creating a new one, so the
     * updated ticket reaches the screen that shows it.
     */
    private fun send(text: String, close: Boolean) {
        val parent = requireParentFragment()
        val viewModel = ViewModelProvider(parent).get(TicketDetailViewModel::class.java)
        // Nothing is sent while the parent has no ticket loaded.
        val id = viewModel.ticket.value?.id ?: return
        val comment = TicketComment(text = text, public = RC.ticketing.profi.hasPublicComments)
        // Observed with the parent as lifecycle owner, because this dialog is dismissed as soon as
        // the button is pressed and couldn't receive the result itself.
        TicketRepository.addComment(id, comment, close).observe(parent) { res ->
            when (res.status) {
                // No progress is shown while sending.
                Status.LOADING -> {}
                // postValue hands the server's ticket to the parent's observers; a response
                // without a ticket changes nothing.
                Status.SUCCESS -> res.data?.body?.ticket?.let { viewModel.ticket.postValue(it) }
                else -> parent.context?.showOkDialog("Chyba", res.data?.msg ?: "Komentář se nepodařilo odeslat")
            }
        }
    }

    companion object {
        private const val CLOSE_ON_COMMENT = "CLOSE_ON_COMMENT"

        /**
         * closeOnComment defaults to false, giving a plain comment.
         */
        fun showDialog(fragmentManager: FragmentManager, closeOnComment: Boolean = false) {
            TicketCommentDialogFragment().apply {
                arguments = Bundle().apply { putBoolean(CLOSE_ON_COMMENT, closeOnComment) }
            }.show(fragmentManager, "TicketCommentDialogFragment")
        }
    }
}
