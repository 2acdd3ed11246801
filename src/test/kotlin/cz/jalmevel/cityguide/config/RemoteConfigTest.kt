/*
 * Checks that values fetched from the replacement server's Remote Config are parsed into the app's
 * config objects. Each test gets its own server and points the app at it through the
 * cityguide.server system property. It then fetches, activates and parses; tearDown stops the
 * server and clears the property.
 */
package cz.jalmevel.cityguide.config

import androidx.work.Configuration
import androidx.work.WorkManager
import cz.jalmevel.cityguide.RC
import cz.jalmevel.cityguide.RC_UI
import cz.jalmevel.cityguide.model.TileType
import cz.jalmevel.et_kutils.appContext
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.ReplacementServer

@RunWith(RobolectricTestRunner::class)
class RemoteConfigTest {
    /**
     * JUnit makes a new instance for each test, so each test starts its own server.
     */
    private val server = ReplacementServer().start()

    @Before
    fun setUp() {
        try {
            WorkManager.initialize(appContext, Configuration.Builder().build())
        } catch (e: IllegalStateException) {
            // already initialized by an earlier test
        }
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("cityguide.server")
    }

    private fun serve(vararg entries: Pair<String, String>) {
        // Clearing first means only the given keys are served.
        server.remoteConfig.clear()
        server.remoteConfig.putAll(entries)
        System.setProperty("cityguide.server", server.baseUrl)
        // Parsing runs only after the fetched values are activated, so it reads them and not the
        // defaults.
        runBlocking { RemoteConfig.config.fetchAndActivate().await() }
        RemoteConfig.parseConfig()
    }

    @Test
    fun fetchedConfigIsParsed() {
        serve(
            "mpp_config" to """{"has_favorites": false}""",
            "ui_config" to """{"dashboard": {"title": "Město", "tile_type": "small-circle"}}""",
            "config_version" to "7"
        )
        assertFalse(RemoteConfig.defaultConfigInUse)
        assertFalse(RC.hasFavorites)
        assertEquals(TileType.SMALL_CIRCLE, RC_UI.dashboard.tileType)
        assertEquals(7L, RemoteConfig.getConfigVersion())
    }
}
