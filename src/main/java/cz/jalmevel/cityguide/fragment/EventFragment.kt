/*
 * Screen for adding an event. showData shows only a heading with the screen's title.
 */
package cz.jalmevel.cityguide.fragment

import android.os.Bundle
import cz.jalmevel.cityguide.R
import cz.jalmevel.et_kutils.widgetBase.MyDynamicWidgetListModel

/**
 * Adding an event to the guide.
 */
class EventFragment : BaseDynamicWidgetFragmentV2() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, because showData puts sectionTitle into its heading.
        sectionTitle = getString(R.string.add_event)
        super.onCreate(savedInstanceState)
    }

    override fun showData() {
        val model = MyDynamicWidgetListModel()
        model.add(headingWidget(sectionTitle))
        w.adapter?.updateData(model)
    }
}
