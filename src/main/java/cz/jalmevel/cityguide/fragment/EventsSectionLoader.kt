/*
 * Appends upcoming events to the detail list. It loads the events section, keeps the items whose
 * coordinates exactly equal the current item's, and adds a separator, a header and the resolved
 * list widgets.
 */
package cz.jalmevel.cityguide.fragment

import cz.jalmevel.cityguide.App
import cz.jalmevel.cityguide.ListItem
import cz.jalmevel.cityguide.ListItemResolver
import cz.jalmevel.cityguide.model.ItemFull
import cz.jalmevel.cityguide.widget.W
import cz.jalmevel.et_kutils.widgetBase.MyDynamicWidgetListModel

class EventsSectionLoader(
    private val item: ItemFull,
    private val model: MyDynamicWidgetListModel,
    private val fragment: DetailFragment
) {
    /**
     * Returns null only when the section or its items are null. An empty match list still adds the
     * separator and header.
     */
    fun load(): Unit? {

        val section = App.database.sectionDao().loadFullByUrl("cityguide://events")
        return section?.items
            ?.filter { i ->
                return@filter i.latitude == item.latitude && i.longitude == item.longitude
            }
            ?.map { o ->
                return@map ListItem(o, null)
            }?.let {
                model.add(W.detailHeaderSeparatorWidget())
                model.add(W.detailHeaderWidget("Blížící se akce"))
                // When resolve returns null, only the separator and header are added.
                ListItemResolver.resolve(it, fragment.navigator)?.also { model.addAll(it) }
                Unit
            }
    }
}
