package cz.jalmevel.cityguide.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import cz.jalmevel.cityguide.R
import cz.jalmevel.cityguide.viewModel.TicketViewModel
import cz.jalmevel.et_kutils.widgetBase.MyDynamicWidgetListModel

/**
 * The user's tickets (defect reports) of the checked categories, each with its description; a
 * ticket's title opens its detail.
 */
class TicketListFragment : BaseDynamicWidgetFragmentV2() {

    private val ticketsModel by lazy { ViewModelProvider(this).get(TicketViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        sectionTitle = getString(R.string.tickets)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ticketsModel.allTickets.observe(viewLifecycleOwner) { (tickets, _) ->
            val model = MyDynamicWidgetListModel()
            tickets?.forEach { ticket ->
                model.add(headingWidget(ticket.title).apply { setOnClickListener { navigator.navigate(TicketDetailFragment.newInstance(ticket)) } })
                ticket.description?.let { model.add(textWidget(it)) }
            }
            w.adapter?.updateData(model)
        }
    }

    companion object {
        fun newInstance(): TicketListFragment = TicketListFragment()
    }
}
