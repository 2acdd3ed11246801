package cz.jalmevel.cityguide

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BuildPipelineTest {

    @Test
    fun resourcesAreReadThroughR() {
        assertEquals("City guide", RuntimeEnvironment.getApplication().getString(R.string.app_name))
    }

    @Test
    fun titlesAndRegistryNumbersAreStrippedFromNames() {
        assertEquals("Jan Novák", "Ing. arch. Jan Novák, Ph.D.".ignoreTituls().trim().trimEnd(','))
        assertEquals("Dům ", "Dům ev. č. 123".ignoreEvidencniCislo())
    }
}
