package cz.jalmevel.cityguide.fragment

import android.os.Bundle
import android.view.View
import cz.jalmevel.cityguide.repository.TicketRepository
import cz.jalmevel.et_kutils.network.vo.Status
import cz.jalmevel.et_kutils.showOkDialog
import cz.jalmevel.et_kutils.tickets.Ticket
import cz.jalmevel.et_kutils.tickets.TicketCategory
import cz.jalmevel.et_kutils.tickets.TicketDraft
import cz.jalmevel.et_kutils.widgetBase.MyDynamicWidgetListModel
import cz.jalmevel.et_kutils.widgetBase.widgets.EditTextWidget
import cz.jalmevel.et_kutils.widgetBase.widgets.IEditTextDelegate
import cz.jalmevel.et_kutils.widgetBase.widgets.RoundedButtonWidget
import org.jetbrains.anko.selector

/**
 * A professional's change of a ticket: its title, description and category, sent as a draft of
 * the fields changed.
 */
class TicketCreateFragment : BaseDynamicWidgetFragmentV2(showRefresh = false) {

    private val ticket get() = requireArguments().getParcelable<Ticket>(TICKET)!!

    private val draft = TicketDraft()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sectionTitle = "Upravit ticket"
        showData()
    }

    override fun showData() {
        val cats = requireArguments().getParcelableArrayList<TicketCategory>(CATS) ?: arrayListOf()
        val model = MyDynamicWidgetListModel()
        model.add(EditTextWidget().apply {
            hint = "Název"
            textValue = draft.title ?: ticket.title
            textChangedDelegate = object : IEditTextDelegate {
                override fun afterTextChanged(textNew: String, valid: Boolean) {
                    draft.title = textNew
                }
            }
        })
        model.add(EditTextWidget().apply {
            hint = "Popis"
            textValue = draft.description ?: ticket.description
            textChangedDelegate = object : IEditTextDelegate {
                override fun afterTextChanged(textNew: String, valid: Boolean) {
                    draft.description = textNew
                }
            }
        })
        val category = cats.firstOrNull { it.id == (draft.categoryId ?: ticket.category?.id) }
        model.add(textWidget("Kategorie: ${category?.name ?: ""}").apply {
            setOnClickListener {
                requireContext().selector("Kategorie", cats.map { it.name ?: "" }) { _, i ->
                    draft.categoryId = cats[i].id
                    showData()
                }
            }
        })
        model.add(RoundedButtonWidget().apply {
            text = "Uložit"
            setOnClickListener { send() }
        })
        w.adapter?.updateData(model)
    }

    private fun send() {
        TicketRepository.editProfiTickets(ticket.id, draft).observe(viewLifecycleOwner) { res ->
            when (res.status) {
                Status.LOADING -> showLoading()
                Status.SUCCESS -> {
                    hideLoading()
                    parentFragmentManager.popBackStack()
                }
                else -> {
                    hideLoading()
                    context?.showOkDialog("Chyba", res.data?.msg ?: "Ticket se nepodařilo uložit")
                }
            }
        }
    }

    companion object {
        private const val TICKET = "TICKET"
        private const val CATS = "CATS"

        fun newInstanceForProfiEdit(item: Ticket, cats: List<TicketCategory>): TicketCreateFragment =
            TicketCreateFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(TICKET, item)
                    putParcelableArrayList(CATS, ArrayList(cats))
                }
            }
    }
}
