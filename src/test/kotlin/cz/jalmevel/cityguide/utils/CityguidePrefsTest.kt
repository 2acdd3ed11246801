/*
 * Checks the preference helpers for opened items, section read times and survey answers against
 * Robolectric's shared preferences, which setUp empties before each test.
 */
package cz.jalmevel.cityguide.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class CityguidePrefsTest {

    @Before
    fun setUp() {
        // commit writes synchronously, so the cleared state is in place before the test reads it.
        CityguidePrefs.prefs.edit().clear().commit()
    }

    @Test
    fun openedItemShowsOpenIcon() {
        assertEquals(IconStateType.DEFAULT, IconStateType.getStateForItem(5))
        CityguidePrefs.itemOpened(5)
        assertEquals(IconStateType.OPEN, IconStateType.getStateForItem(5))
    }

    @Test
    fun readingASectionEndsItsNewItems() {
        val itemReleased = Date()
        // A section never read has a read time before now, so its items still count as new.
        assertTrue(CityguidePrefsCache.sectionReadAt(3).before(itemReleased))
        // Date has millisecond resolution; the pause keeps the new read time strictly after
        // itemReleased.
        Thread.sleep(5)
        CityguidePrefsCache.setSectionReadNow(3)
        assertFalse(CityguidePrefsCache.sectionReadAt(3).before(itemReleased))
        assertEquals(CityguidePrefsCache.sectionReadAt(3), CityguidePrefs.getItemCountShowDate(3))
    }

    @Test
    fun surveyAnswersAreKeptPerQuestion() {
        CityguidePrefs.addSurvayForGuid(11, "Q1", "a")
        CityguidePrefs.addSurvayForGuid(11, "Q2", "b")
        // A second answer to Q1 replaces the first instead of being added beside it.
        CityguidePrefs.addSurvayForGuid(11, "Q1", "c")
        assertEquals(mapOf("Q1" to "c", "Q2" to "b"), CityguidePrefs.getSurveyForGuid(11))
    }
}
