/*
 * Checks IconManager's lookup order: the named icon, then the parent's icon, then a default.
 */
package cz.jalmevel.cityguide.utils

import cz.jalmevel.cityguide.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IconManagerTest {

    @Test
    fun iconFallsBackToItsParentsAndThenTheDefault() {
        assertEquals(R.drawable.icon_poi_1, IconManager.icon("poi", null, 1))
        // An unknown name falls back to the icon for the second argument.
        assertEquals(R.drawable.icon_poi_1, IconManager.icon("unknown", "poi", 1))
        // When neither name is known, the default drawable is returned.
        assertEquals(R.drawable.icon_1000_1, IconManager.icon("unknown", "also_unknown", 1))
    }
}
