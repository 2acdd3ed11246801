/*
 * Shows the app name as a heading and the version name and code below it, under a title that is
 * set before the base onCreate runs.
 */
package cz.jalmevel.cityguide.fragment

import android.os.Bundle
import cz.jalmevel.cityguide.R
import cz.jalmevel.cityguide.utils.Platform
import cz.jalmevel.et_kutils.widgetBase.MyDynamicWidgetListModel

/**
 * About the app: its name and version.
 */
class AboutFragment : BaseDynamicWidgetFragmentV2() {

    override fun onCreate(savedInstanceState: Bundle?) {
        sectionTitle = getString(R.string.about_app)
        super.onCreate(savedInstanceState)
    }

    override fun showData() {
        val model = MyDynamicWidgetListModel()
        model.add(headingWidget(getString(R.string.app_name)))
        model.add(textWidget(getString(R.string.app_version, Platform.getAppVersionName(), Platform.getAppVersionCode())))
        // This replaces the list's contents, and it runs again on every load, including pull to
        // refresh.
        w.adapter?.updateData(model)
    }
}
