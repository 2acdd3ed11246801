package cz.jalmevel.cityguide.viewModel

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.work.Configuration
import androidx.work.WorkManager
import cz.jalmevel.cityguide.AppStart
import cz.jalmevel.cityguide.config.RemoteConfig
import cz.jalmevel.cityguide.model.EshopTokenRes
import cz.jalmevel.cityguide.model.PaymentState
import cz.jalmevel.cityguide.preparator.NoRegistrationException
import cz.jalmevel.cityguide.repository.NiaRepository
import cz.jalmevel.cityguide.utils.NiaPrefs
import cz.jalmevel.et_kutils.appContext
import cz.jalmevel.et_kutils.network.vo.Status
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.ReplacementServer
import stubserver.serveEshop
import stubserver.serveMarketplace
import stubserver.serveParking

/** The e-shop, marketplace and parking jobs, through their view models, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class CityServicesTest {
    private val server = ReplacementServer().start()
    private val eshop = server.serveEshop()
    private val market = server.serveMarketplace()
    private val parking = server.serveParking()

    @Before
    fun setUp() {
        appContext = RuntimeEnvironment.getApplication()
        System.setProperty("cityguide.server", server.baseUrl)
        // the services' URLs come from Remote Config (its parse queues a WorkManager report)
        try {
            WorkManager.initialize(appContext, Configuration.Builder().build())
        } catch (e: IllegalStateException) {
            // already initialized by an earlier test
        }
        AppStart.serveConfig(server)
        runBlocking { RemoteConfig.config.fetchAndActivate().await() }
        RemoteConfig.parseConfig()
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("cityguide.server")
    }

    /** Observes the live data until it holds a value that passes, running the main looper meanwhile. */
    private fun <T> LiveData<T>.await(done: (T?) -> Boolean): T? {
        val observer = androidx.lifecycle.Observer<T> {}
        observeForever(observer)
        val end = System.currentTimeMillis() + 5000
        while (!done(value) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        removeObserver(observer)
        return value
    }

    @Test
    fun marketplaceListShowsTheCheckedCategories() {
        market.lists["bazar"] = mapOf(
            "basicConf" to mapOf("actionsAvailable" to listOf(mapOf("actionType" to "comment", "authorizationType" to "none"))),
            "filterConf" to mapOf("categories" to listOf(
                mapOf("main" to mapOf("id" to "auta", "checked" to false),
                    "subCategories" to listOf(mapOf("id" to "kola", "checked" to true))))),
            "items" to listOf(
                mapOf("id" to 1, "title" to "Kolo", "categories" to listOf("kola")),
                mapOf("id" to 2, "title" to "Auto", "categories" to listOf("auta"))))
        val vm = MpItemsViewModel()
        vm.slugname.value = "bazar"
        assertEquals(listOf("Kolo"), vm.filteredItems.await { it?.size == 1 }?.map { it.title })
        assertEquals(Status.SUCCESS, vm.mpResponseSlugName.value?.status)
    }

    @Test
    fun parkingPriceForPlaceAndPlate() {
        parking.places["Náměstí"] = 20.0
        val vm = MplaPriceViewModel()
        vm.place.value = "Náměstí"
        vm.plate.value = "1AB2345"
        val res = vm.parkigResVal.await { it != null }
        assertEquals(listOf(10.0, 20.0, 40.0), res?.list?.map { it.price })
        assertNull(vm.error.value)
    }

    @Test
    fun parkingAtAnUnknownPlaceShowsTheServersError() {
        val vm = MplaPriceViewModel()
        vm.place.value = "Nikde"
        vm.plate.value = "1AB2345"
        assertEquals("Neznámé parkovací místo", vm.error.await { it != null }?.subtitle)
    }

    @Test
    fun eshopFeeDetailWithItsPayments() {
        eshop.tokens += "t1"
        eshop.items["7"] = mapOf("id" to "7", "name" to "Poplatek za psa", "saldo" to -200.0, "state" to "no_payment",
            "payments" to listOf(mapOf("id" to "p1", "amount" to 100.0, "state" to "refunded", "create_date" to "2026-01-02T10:00:00Z")))
        NiaPrefs.setNiaJWTTokenRes(EshopTokenRes("t1", null))
        val vm = EshopDetailViewModel()
        vm.eshopId.value = "7"
        val item = vm.eshopItem.await { it != null }
        assertEquals("Poplatek za psa", item?.name)
        assertEquals(PaymentState.REFUNDED, item?.payments?.single()?.paymentState)
    }

    @Test
    fun eshopWithoutRegistrationAsksToSignIn() {
        NiaPrefs.deleteAll()
        val res = NiaRepository.eshop().await { it?.status != Status.LOADING }
        assertTrue(res?.exception is NoRegistrationException)
    }
}
