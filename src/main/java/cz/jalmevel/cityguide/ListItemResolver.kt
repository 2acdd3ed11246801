package cz.jalmevel.cityguide

import android.app.Activity
import cz.jalmevel.cityguide.constant.AttributeType
import cz.jalmevel.cityguide.constant.SectionType
import cz.jalmevel.cityguide.model.ItemFull
import cz.jalmevel.cityguide.model.SectionBrief
import cz.jalmevel.cityguide.model.SectionFull
import cz.jalmevel.cityguide.widget.W
import cz.jalmevel.et_kutils.widgetBase.widgets.MyDynamicWidget

/**
 * Turns list rows into widgets: an item becomes its business card when it has one, else a row that
 * opens it among its section's items (or alone when it has no section); a header section becomes
 * its title followed by its own rows; any other section becomes a row that opens it.
 */
object ListItemResolver {

    fun resolve(rows: List<ListItem>, navigator: NavigationController?, activity: Activity? = null): List<MyDynamicWidget<*>> {
        val widgets = mutableListOf<MyDynamicWidget<*>>()
        rows.forEach { row ->
            val item = row.item
            val section = row.section
            when {
                // An item wins over a section. In that case the section is only where the item is
                // opened among its siblings.
                item != null -> widgets += itemWidget(item, section, navigator)
                // A row with neither an item nor a section adds nothing.
                section == null -> Unit
                section.type == SectionType.HEADER.value -> {
                    // first is true only when no widget precedes the header in the list being
                    // built.
                    widgets += W.listHeaderWidget(section.title, first = widgets.isEmpty(), id = section.guid)
                    // Null subrows add nothing. Nested headers are expanded the same way.
                    widgets += resolve(row.subrows.orEmpty(), navigator, activity)
                }
                else -> widgets += W.listItemWidgetFromSection(section.brief(), row.parentSection?.brief()) {
                    // With a null navigator the row shows but does nothing on click.
                    navigator?.navigate(section.brief())
                }
            }
        }
        return widgets
    }

    /**
     * The first BUSINESS_CARD attribute with a non-null value decides. Otherwise the item gets an
     * ordinary row.
     */
    private fun itemWidget(item: ItemFull, section: SectionFull?, navigator: NavigationController?): MyDynamicWidget<*> =
        item.attributes.firstOrNull { it.type == AttributeType.BUSINESS_CARD.value }?.value
            ?.let { W.businessCardWidget(it, item, section) }
            ?: W.listItemWidgetFromPojo(item, section) {
                // With a section, the item opens in that section's pager at its own position.
                // Without one, it opens alone in detail.
                if (section != null) navigator?.navigateToSectionViewPager(item.guid, section)
                else navigator?.navigateToDetail(item, item.guid)
            }

    /**
     * A new SectionBrief on every call, carrying the guid and controls along with the fields
     * updateFrom copies.
     */
    private fun SectionFull.brief() = SectionBrief().also {
        it.guid = guid
        it.updateFrom(this)
        it.controls = controls
    }
}
