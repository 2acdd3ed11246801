/*
 * Orders dashboard items by their dates through compareDates; the companion itself is the
 * Comparator.
 */
package cz.jalmevel.cityguide.utils

import cz.jalmevel.cityguide.model.ItemPojoDashboard

class DatesComparatorDashboard {

    companion object : Comparator<ItemPojoDashboard> {

        override fun compare(a: ItemPojoDashboard, b: ItemPojoDashboard): Int = compareDates(a.dates, b.dates)

    }
}
