/*
 * Drives the marketplace, parking and e-shop view models against the replacement server, after the
 * services' URLs are loaded through Remote Config. setUp points the app at the server through a
 * system property, serves a config, then fetches and parses it, in that order, because parsing
 * reads what the fetch activated. Each test sets stub data or preferences, then waits on a
 * LiveData with await until the answer arrives from the server thread.
 */
package cz.jalmevel.cityguide.viewModel

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.work.Configuration
import androidx.work.WorkManager
import cz.jalmevel.cityguide.AppStart
import cz.jalmevel.cityguide.config.RemoteConfig
import cz.jalmevel.cityguide.model.EshopTokenRes
import cz.jalmevel.cityguide.model.PaymentState
import cz.jalmevel.et_kutils.appContext
import cz.jalmevel.cityguide.preparator.NoRegistrationException
import cz.jalmevel.cityguide.repository.NiaRepository
import cz.jalmevel.cityguide.utils.NiaPrefs
import cz.jalmevel.et_kutils.network.vo.Status
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.ReplacementServer
import stubserver.serveEshop
import stubserver.serveMarketplace
import stubserver.serveParking

/** The e-shop, marketplace and parking payment, through their view models, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class CityServicesTest {
    /**
     * Started when the test instance is built, so each test gets its own server; market is the
     * handle through which tests set marketplace lists.
     */
    private val server = ReplacementServer().start().apply { serveEshop(); serveParking() }
    private val market = server.serveMarketplace()

    @Before
    fun setUp() {
        // Points the app's requests at this server; tearDown clears the property again.
        System.setProperty("cityguide.server", server.baseUrl)
        // the services' URLs come from Remote Config (its parse queues a WorkManager report)
        try {
            WorkManager.initialize(appContext, Configuration.Builder().build())
        } catch (e: IllegalStateException) {
            // already initialized by an earlier test
        }
        // The config must be served before fetchAndActivate, and activated before parseConfig
        // reads it.
        AppStart.serveConfig(server)
        runBlocking { RemoteConfig.config.fetchAndActivate().await() }
        RemoteConfig.parseConfig()
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("cityguide.server")
    }

    @Test
    fun marketplaceListShowsTheCheckedCategories() {
        // Only the subcategory kola is checked, so item 1, tagged kola, passes the filter and item
        // 2, tagged auta, does not.
        market.lists["bazar"] = mapOf(
            "basicConf" to mapOf("actionsAvailable" to listOf(mapOf("actionType" to "comment", "authorizationType" to "none"))),
            "filterConf" to mapOf("categories" to listOf(
                mapOf("main" to mapOf("id" to "auta", "checked" to false),
                    "subCategories" to listOf(mapOf("id" to "kola", "checked" to true))))),
            "items" to listOf(
                mapOf("id" to 1, "title" to "Kolo", "categories" to listOf("kola"), "textBlocks" to "[]"),
                mapOf("id" to 2, "title" to "Auto", "categories" to listOf("auta"))))
        val vm = MpItemsViewModel()
        vm.slugname.value = "bazar"
        // Waits until exactly one item passes the filter; textBlocks keeps the raw string the
        // server sent.
        assertEquals(listOf("Kolo" to "[]"), vm.filteredItems.await { it?.size == 1 }?.map { it.title to it.textBlocks })
        assertEquals(Status.SUCCESS, vm.mpResponseSlugName.value?.status)
    }

    @Test
    fun parkingAtAnUnknownPlaceShowsTheServersError() {
        val vm = MplaPriceViewModel()
        vm.place.value = "Nikde"
        vm.plate.value = "1AB2345"
        // The server's error text reaches the view as the subtitle of the error.
        assertEquals("Neznámé parkovací místo", vm.error.await { it != null }?.subtitle)
    }

    @Test
    fun eshopWithoutRegistrationAsksToSignIn() {
        // With the preferences emptied there is no registration, so once the result leaves LOADING
        // it carries NoRegistrationException.
        NiaPrefs.deleteAll()
        val res = NiaRepository.eshop().await { it?.status != Status.LOADING }
        assertTrue(res?.exception is NoRegistrationException)
    }
}
