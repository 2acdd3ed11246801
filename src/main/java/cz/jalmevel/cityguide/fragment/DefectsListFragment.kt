/*
 * Lists the defects the user reported, using the old ticketing list URL queried with the user's
 * push id. Without a push id it shows a fixed message and sends no request. Otherwise the response
 * rebuilds the list: a clickable heading per defect (it opens the defect) with its time and
 * address under it.
 */
package cz.jalmevel.cityguide.fragment

import android.os.Bundle
import cz.jalmevel.cityguide.R
import cz.jalmevel.cityguide.RC
import cz.jalmevel.cityguide.preparator.CityguideClient
import cz.jalmevel.cityguide.utils.OneSignalUtils
import cz.jalmevel.cityguide.utils.toDefect
import cz.jalmevel.et_kutils.network.api.ApiSuccessResponse
import cz.jalmevel.et_kutils.widgetBase.MyDynamicWidgetListModel

/**
 * The defects the user reported through the old ticketing, loaded from its list for the user's
 * push id (as MainActivity loads the one a notification names); a defect's title opens it.
 */
class DefectsListFragment : BaseDynamicWidgetFragmentV2() {

    override fun onCreate(savedInstanceState: Bundle?) {
        sectionTitle = getString(R.string.tickets)
        super.onCreate(savedInstanceState)
    }

    override fun showData() {
        val model = MyDynamicWidgetListModel()
        model.add(headingWidget(sectionTitle))
        // The push id is the user's identity for the request; it is null when the user is not
        // registered for notifications.
        val userId = OneSignalUtils.id
        if (userId == null) {
            // A fixed message: without notification registration, the user's defects cannot be
            // loaded.
            model.add(textWidget("Bez registrace k oznámením nelze závady uživatele načíst."))
            w.adapter?.updateData(model)
            return
        }
        // The query is appended to the configured list URL; for example, id abc gives listUrl()
        // followed by ?userId=abc.
        CityguideClient.instance.import(RC.oldTicketing.listUrl() + "?userId=" + userId).observe(viewLifecycleOwner) { response ->
            val list = MyDynamicWidgetListModel()
            list.add(headingWidget(sectionTitle))
            // Null for any non-success response, or for a success whose body has no entities or
            // items.
            val items = (response as? ApiSuccessResponse)?.body?.entities?.item
            // The failure text goes under the heading; a success with an empty item list shows
            // only the heading.
            if (items == null) list.add(textWidget(getString(R.string.load_defect_failed)))
            // Each item's guid is turned into a Defect through the whole response. Items that
            // toDefect maps to null are left out.
            items?.mapNotNull { response.toDefect(it.guid) }?.forEach { defect ->
                list.add(headingWidget(defect.title).apply { setOnClickListener { navigator.navigateToDefect2(defect) } })
                // Only non-blank values are shown, with time before address.
                listOf(defect.time, defect.address).filter { !it.isNullOrBlank() }.forEach { list.add(textWidget(it)) }
            }
            w.adapter?.updateData(list)
        }
    }
}
