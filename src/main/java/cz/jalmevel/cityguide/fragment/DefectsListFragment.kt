package cz.jalmevel.cityguide.fragment

import android.os.Bundle
import cz.jalmevel.cityguide.R
import cz.jalmevel.et_kutils.widgetBase.MyDynamicWidgetListModel

/**
 * The defects the user reported through the old ticketing.
 */
class DefectsListFragment : BaseDynamicWidgetFragmentV2() {

    override fun onCreate(savedInstanceState: Bundle?) {
        sectionTitle = getString(R.string.tickets)
        super.onCreate(savedInstanceState)
    }

    override fun showData() {
        val model = MyDynamicWidgetListModel()
        model.add(headingWidget(sectionTitle))
        w.adapter?.updateData(model)
    }
}
