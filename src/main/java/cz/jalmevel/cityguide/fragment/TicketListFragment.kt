package cz.jalmevel.cityguide.fragment

import android.os.Bundle
import cz.jalmevel.cityguide.R
import cz.jalmevel.et_kutils.widgetBase.MyDynamicWidgetListModel

/**
 * The user's tickets (defect reports) and their states.
 */
class TicketListFragment : BaseDynamicWidgetFragmentV2() {

    override fun onCreate(savedInstanceState: Bundle?) {
        sectionTitle = getString(R.string.tickets)
        super.onCreate(savedInstanceState)
    }

    override fun showData() {
        val model = MyDynamicWidgetListModel()
        model.add(headingWidget(sectionTitle))
        w.adapter?.updateData(model)
    }

    companion object {
        fun newInstance(): TicketListFragment = TicketListFragment()
    }
}
