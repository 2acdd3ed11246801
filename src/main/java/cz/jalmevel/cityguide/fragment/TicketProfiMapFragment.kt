/*
 * Stacks the base widget list and an empty container in one FrameLayout, fills the list with one
 * heading per ticket, and opens a tapped ticket's detail as a child fragment in that container.
 * The child back stack is the only state. Its size decides whether the list is visible and what
 * onBackPressed does.
 */
package cz.jalmevel.cityguide.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import cz.jalmevel.cityguide.repository.TicketRepository
import cz.jalmevel.et_kutils.network.vo.Status
import cz.jalmevel.et_kutils.tickets.Ticket
import cz.jalmevel.et_kutils.widgetBase.MyDynamicWidgetListModel

/**
 * The professional's map of the tickets, which holds a ticket's detail when one is opened: the
 * tickets with their positions, loaded again by [refreshRefreshableData]. A tapped ticket opens its
 * professional detail over them, inside this screen; back closes it.
 */
class TicketProfiMapFragment : BaseDynamicWidgetFragmentV2() {

    private val detailContainer = View.generateViewId()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply {
            // Added first, so it is child 0, the view the back-stack listener hides and shows.
            addView(super.onCreateView(inflater, this, savedInstanceState))
            addView(FrameLayout(context).apply { id = detailContainer })
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The list hides while a detail is open.
        childFragmentManager.addOnBackStackChangedListener {
            (view as? ViewGroup)?.getChildAt(0)?.visibility = if (childFragmentManager.backStackEntryCount == 0) View.VISIBLE else View.GONE
        }
    }

    override fun onBackPressed(): Boolean {
        // Popping the last detail brings the count to 0, and the listener then makes the list
        // visible again.
        if (childFragmentManager.backStackEntryCount == 0) return true
        childFragmentManager.popBackStack()
        return false
    }

    private fun openDetail(ticket: Ticket) {
        // replace keeps at most one detail in the container, and its back-stack entry is what
        // popBackStack later removes.
        childFragmentManager.beginTransaction()
            .replace(detailContainer, TicketDetailFragment.newInstance(ticket, isProfi = true, cats = TicketRepository.offlineCategories))
            .addToBackStack(null)
            .commit()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshRefreshableData()
    }

    fun refreshRefreshableData() {
        TicketRepository.loadTicketsWithOfflineData().observe(viewLifecycleOwner) { res ->
            if (res.status == Status.LOADING) return@observe
            val model = MyDynamicWidgetListModel()
            res.data?.forEach { ticket ->
                model.add(headingWidget(ticket.title).apply { setOnClickListener { openDetail(ticket) } })
                // Both coordinates are needed; for example, latitude 49.2 and longitude 16.6 give
                // the row "49.2, 16.6".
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
