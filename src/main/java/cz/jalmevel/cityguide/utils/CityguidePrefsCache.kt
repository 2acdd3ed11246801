package cz.jalmevel.cityguide.utils

import java.util.Date

/**
 * Section read times held in memory over CityguidePrefs, as list rows read them once per item.
 */
object CityguidePrefsCache {
    /**
     * Guarded by synchronizing on the map itself. Every read and write of it goes through that
     * lock.
     */
    private val sectionReadAt = mutableMapOf<Long, Date>()

    /** When the section's list was last opened; the epoch when never. */
    fun sectionReadAt(sectionGuid: Long): Date =
        synchronized(sectionReadAt) {
            sectionReadAt.getOrPut(sectionGuid) { CityguidePrefs.getItemCountShowDate(sectionGuid) }
        }

    /**
     * Memory and CityguidePrefs get the same instant, so a later read from either one agrees.
     */
    fun setSectionReadNow(sectionGuid: Long) {
        val now = Date()
        synchronized(sectionReadAt) { sectionReadAt[sectionGuid] = now }
        CityguidePrefs.setItemCountShowDate(sectionGuid, now)
    }
}
