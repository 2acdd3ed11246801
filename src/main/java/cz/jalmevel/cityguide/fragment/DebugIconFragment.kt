/*
 * Debug screen that draws each dashboard section's icon using the configured icon set, and puts
 * the section's title and icon URL under it. The dashboard sections are observed, so the list is
 * rebuilt whenever they change.
 */
package cz.jalmevel.cityguide.fragment

import android.os.Bundle
import android.view.View
import cz.jalmevel.cityguide.DB
import cz.jalmevel.cityguide.R
import cz.jalmevel.cityguide.c
import cz.jalmevel.cityguide.utils.IconManager
import cz.jalmevel.et_kutils.widgetBase.MyDynamicWidgetListModel
import cz.jalmevel.et_kutils.widgetBase.widgets.ImageWidget

/**
 * Debug view of the icons: each dashboard section's icon as the app's icon set draws it, with its
 * icon URL.
 */
class DebugIconFragment : BaseDynamicWidgetFragmentV2() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set here so it is in place before onActivityCreated, when prepareNavigation puts it in
        // the toolbar.
        sectionTitle = getString(R.string.look_through_icons)
        DB.sectionDao().loadDashboard().observe(viewLifecycleOwner) { sections ->
            val model = MyDynamicWidgetListModel()
            sections.forEach { section ->
                model.add(ImageWidget().apply { drawableRes = IconManager.icon(section.iconName, null, c.iconSet) })
                // For example, a section titled Parking shows as "Parking: " followed by its icon
                // URL.
                model.add(textWidget("${section.title}: ${section.iconUrl}"))
            }
            w.adapter?.updateData(model)
        }
    }
}
