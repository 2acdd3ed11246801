package cz.jalmevel.cityguide.fragment

import android.os.Bundle
import android.view.View
import cz.jalmevel.cityguide.repository.TicketRepository
import cz.jalmevel.et_kutils.network.vo.Status
import cz.jalmevel.et_kutils.widgetBase.MyDynamicWidgetListModel

/**
 * The professional's map of the tickets, which holds a ticket's detail when one is opened. The map
 * renderer is native code that doesn't run here: a plain stand-in lists the tickets with their
 * positions, loaded again by [refreshRefreshableData].
 */
class TicketProfiMapFragment : BaseDynamicWidgetFragmentV2() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshRefreshableData()
    }

    fun refreshRefreshableData() {
        TicketRepository.loadTicketsWithOfflineData().observe(viewLifecycleOwner) { res ->
            if (res.status == Status.LOADING) return@observe
            val model = MyDynamicWidgetListModel()
            res.data?.forEach { ticket ->
                model.add(headingWidget(ticket.title))
                if (ticket.latitude != null && ticket.longitude != null)
                    model.add(textWidget("${ticket.latitude}, ${ticket.longitude}"))
            }
            w.adapter?.updateData(model)
        }
    }

    companion object {
        fun newInstance(): TicketProfiMapFragment = TicketProfiMapFragment()
    }
}
