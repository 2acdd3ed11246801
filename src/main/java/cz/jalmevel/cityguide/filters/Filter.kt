/*
 * A node in a tree of selectable, hideable filters, with deep copying and a query for the active
 * selections below it.
 */
package cz.jalmevel.cityguide.filters

import cz.jalmevel.cityguide.Icon
import cz.jalmevel.et_kutils.FormatterUtils.LOCALE

import kotlin.random.Random

data class Filter(
    val text: String,
    val value: String,
    val icon: Icon?,
    val type: FilterType,
    val level: FilterLevel,
    val children: MutableList<Filter> = mutableListOf(),
    var selected: Boolean = false,
    var hidden: Boolean = false
) {
    val valueLowerCase: String = value.lowercase(LOCALE)
    /**
     * The random suffix gives every instance its own id, including each copy and deepCopy. equals
     * ignores it because it is not a constructor property.
     */
    val widgetId: String = "${level.order}_${valueLowerCase}_${Random.nextInt()}"

    fun deepCopy(): Filter {
        return copy(
            icon = icon?.let { Icon(it.url) },
            children = children.map { it.deepCopy() }.toMutableList()
        )
    }

    /**
     * Looks only two levels down: a visible selected child counts itself, otherwise its visible
     * selected children count, and deeper descendants are ignored.
     */
    val activeFiltersForSubtree: List<Filter> get() = children.fold(mutableListOf()) { acc, filter ->
        if (!filter.hidden) {
            if (filter.selected) {
                acc.add(filter)
            } else {
                val selectedSubFilters = filter.children.filter { !it.hidden && it.selected }
                acc.addAll(selectedSubFilters)
            }
        }

        acc
    }
}
