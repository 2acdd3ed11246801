/*
 * Checks on the plain JVM that getRelevantDates drops dates that have ended and orders the rest by
 * their end.
 */
package cz.jalmevel.cityguide.utils

import cz.jalmevel.cityguide.preparator.Date
import org.junit.Assert.assertEquals
import org.junit.Test

class ItemUtilsTest {

    /**
     * Start and end are offsets in days from now; a null end offset leaves endDate null.
     */
    private fun date(guid: Long, startDaysFromNow: Int, endDaysFromNow: Int?) = Date().apply {
        this.guid = guid
        val day = 24 * 60 * 60 * 1000L
        startDate = java.util.Date(System.currentTimeMillis() + startDaysFromNow * day)
        endDate = endDaysFromNow?.let { java.util.Date(System.currentTimeMillis() + it * day) }
    }

    @Test
    fun passedDatesAreDroppedAndTheLastEndingComesLast() {
        // Date 2 ended a day ago and is dropped; 3 has no end and comes first, then 4, ending in
        // four days, then 1, ending in nine.
        val dates = listOf(date(1, 3, 9), date(2, -5, -1), date(3, 0, null), date(4, -2, 4))
        assertEquals(listOf(3L, 4L, 1L), ItemUtils.getRelevantDates(dates).map { it.guid })
    }
}
