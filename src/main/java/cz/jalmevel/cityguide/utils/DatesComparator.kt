package cz.jalmevel.cityguide.utils

import cz.jalmevel.cityguide.model.ItemFull

/** Orders items by their dates as compareDates does: the earliest start first, undated items last. */
class DatesComparator {

    /**
     * The companion itself is the comparator, so DatesComparator can be passed to sortedWith as it
     * is.
     */
    companion object : Comparator<ItemFull> {
        override fun compare(a: ItemFull, b: ItemFull): Int = compareDates(a.dates, b.dates)
    }
}
