package cz.jalmevel.cityguide.utils

import cz.jalmevel.cityguide.preparator.Date

/**
 * Orders two items by their dates: the one whose earliest start comes first goes first; items
 * without a start date go after those with one.
 */
fun compareDates(a: List<Date>, b: List<Date>): Int {
    // Only start dates count. A date that holds just an end is treated like no date at all.
    val startA = a.mapNotNull { it.startDate }.minOrNull()
    val startB = b.mapNotNull { it.startDate }.minOrNull()
    return when {
        // Two undated items compare equal, so a stable sort keeps their order.
        startA == null && startB == null -> 0
        startA == null -> 1
        startB == null -> -1
        else -> startA.compareTo(startB)
    }
}
