package cz.jalmevel.cityguide.utils

import cz.jalmevel.cityguide.model.ItemFull

/**
 * Texts the lists derive from an item.
 */
object TextMaker {
    /** A list row's subtitle: the item's dates, else its place, else its description; null without any. */
    fun subtitle(item: ItemFull): String? =
        item.dates.takeIf { it.isNotEmpty() }?.let { DateUtils.getFormattedDate(it) }
            ?: item.place?.takeIf { it.isNotBlank() }
            ?: item.description?.takeIf { it.isNotBlank() }
}
