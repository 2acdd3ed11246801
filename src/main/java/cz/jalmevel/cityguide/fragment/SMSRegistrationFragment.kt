/*
 * Builds a registration screen for the city's SMS messages; it currently shows only its heading.
 */
package cz.jalmevel.cityguide.fragment

import android.os.Bundle
import cz.jalmevel.cityguide.R
import cz.jalmevel.et_kutils.widgetBase.MyDynamicWidgetListModel

/**
 * Registration for the city's SMS messages.
 */
class SMSRegistrationFragment : BaseDynamicWidgetFragmentV2() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate and reused by showData as the screen's only row.
        sectionTitle = getString(R.string.sms_registration)
        super.onCreate(savedInstanceState)
    }

    override fun showData() {
        val model = MyDynamicWidgetListModel()
        model.add(headingWidget(sectionTitle))
        w.adapter?.updateData(model)
    }
}
