package cz.jalmevel.cityguide.config

import androidx.work.Configuration
import androidx.work.WorkManager
import cz.jalmevel.cityguide.RC
import cz.jalmevel.cityguide.RC_UI
import cz.jalmevel.cityguide.model.TileType
import cz.jalmevel.cityguide.utils.Platform
import cz.jalmevel.et_kutils.appContext
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.ReplacementServer

@RunWith(RobolectricTestRunner::class)
class RemoteConfigTest {
    private val server = ReplacementServer().start()

    @Before
    fun setUp() {
        appContext = RuntimeEnvironment.getApplication()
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
        server.remoteConfig.clear()
        server.remoteConfig.putAll(entries)
        System.setProperty("cityguide.server", server.baseUrl)
        runBlocking { RemoteConfig.config.fetchAndActivate().await() }
        RemoteConfig.parseConfig()
    }

    @Test
    fun fetchedConfigIsParsed() {
        serve(
            "mpp_config" to """{"has_favorites": false, "promo_url": "${'$'}{server}/promo"}""",
            "ui_config" to """{"dashboard": {"title": "Město", "tile_type": "small-circle"}}""",
            "config_version" to "7"
        )
        assertFalse(RemoteConfig.defaultConfigInUse)
        assertFalse(RC.hasFavorites)
        assertEquals(server.url("promo"), RC.promoUrl)
        assertEquals(TileType.SMALL_CIRCLE, RC_UI.dashboard.tileType)
        assertEquals(7L, RemoteConfig.getConfigVersion())
    }

    @Test
    fun brokenConfigFallsBackToBundledDefaults() {
        serve(
            "mpp_config" to """{"has_favorites": false, "general": {"name": "no location"}}""",
            "ui_config" to """{"dashboard": {"title": "Město", "tile_type": "big"}}"""
        )
        assertTrue(RemoteConfig.defaultConfigInUse)
        assertTrue(RC.hasFavorites)
        assertEquals(49.2614, RC.general.defLocation.lat, 0.0)
        assertEquals(TileType.SIMPLE, RC_UI.dashboard.tileType)
        // the dashboard tile is drawn from the bundled colours
        assertNotNull(RC_UI.tileIcon.drawable)
    }

    @Test
    fun buildsOlderThanTheMinimalVersionMustUpdate() {
        serve("minimal_version_code" to (Platform.getAppVersionCode() + 1).toString())
        assertTrue(RemoteConfig.minimalVersionCode > Platform.getAppVersionCode())
        serve("minimal_version_code" to Platform.getAppVersionCode().toString())
        assertFalse(RemoteConfig.minimalVersionCode > Platform.getAppVersionCode())
    }
}
