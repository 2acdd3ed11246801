/*
 * Runs the e-shop, marketplace and parking screens from a MainActivity start, against stub
 * services that the replacement server adds on top of the sample content. Stubs served at another
 * path are reached through moveService, which rewrites the service URLs in mpp_config before the
 * app is launched. Each test sets the stub's data and drives the screens by clicking views found
 * by their text. It then checks both the texts on screen and what the stub recorded.
 */
package cz.jalmevel.cityguide.fragment

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import cz.jalmevel.cityguide.AppStart
import cz.jalmevel.cityguide.AppStart.Companion.views
import cz.jalmevel.cityguide.AppStart.Companion.click
import cz.jalmevel.cityguide.AppStart.Companion.editText
import cz.jalmevel.cityguide.AppStart.Companion.texts
import cz.jalmevel.cityguide.DEEPLINK_ITEM_GUID
import cz.jalmevel.cityguide.MainActivity
import cz.jalmevel.cityguide.model.EshopTokenRes
import cz.jalmevel.cityguide.model.MplaCard
import cz.jalmevel.cityguide.model.NiaRegisterRes
import cz.jalmevel.cityguide.model.SectionBrief
import cz.jalmevel.cityguide.utils.CityguidePrefs
import cz.jalmevel.cityguide.utils.NiaPrefs
import cz.jalmevel.et_kutils.appContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubserver.ReplacementServer
import stubserver.serveEshop
import stubserver.serveMarketplace
import stubserver.serveParking
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/** The e-shop, marketplace and parking payment screens, from the app's start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class CityServicesScreensTest {

    @get:Rule
    val dir = TemporaryFolder()

    private lateinit var server: ReplacementServer
    private lateinit var content: File

    @Before
    fun setUp() {
        content = dir.newFolder("content")
        server = AppStart.serveSample(content)
        CityguidePrefs.setTutorialShown()
    }

    @After
    fun tearDown() {
        AppStart.stop(server)
    }

    /** Puts a service at another path of the server, in its Remote Config URLs. */
    private fun moveService(from: String, to: String) {
        // Rewrites URLs that end in the path before their closing quote and URLs that continue
        // past it; for example, /eshop/ becomes /city/eshop/.
        server.remoteConfig["mpp_config"] = server.remoteConfig.getValue("mpp_config").replace("/$from\"", "/$to\"").replace("/$from/", "/$to/")
    }

    private fun open(url: String, title: String) = AppStart.launch(Intent(appContext, MainActivity::class.java)).get().also {
        it.navigator.navigate(SectionBrief().apply { this.url = url; this.title = title }, withLeaveDialog = false)
        AppStart.runUntilIdle(it)
    }

    @Test
    fun theEshopAsksForThePinListsTheFeesAndPayingOpensTheUnpaidPaymentPage() {
        val eshop = server.serveEshop("city/eshop")
        moveService("eshop", "city/eshop")
        // Token t1 is accepted by the stub and matches the JWT token stored below.
        eshop.tokens += "t1"
        // Item 7 owes 200 with state no_payment, which the list must show as Neuhrazeno.
        eshop.items["7"] = mapOf("id" to "7", "name" to "Poplatek za psa", "saldo" to -200.0, "total_saldo" to 200.0, "state" to "no_payment")
        NiaPrefs.setNiaRegRes(NiaRegisterRes("c1"))
        NiaPrefs.setNiaJWTTokenRes(EshopTokenRes("t1", null))
        // With a PIN stored, opening the e-shop first asks for it in a dialog.
        CityguidePrefs.setPin("1234")
        val activity = open("cityguide://eshop", "Poplatky")

        val pin = ShadowDialog.getLatestDialog() as AlertDialog
        editText(pin.window!!.decorView)!!.setText("1234")
        // Entering the stored PIN and confirming opens the fee list.
        pin.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppStart.runUntilIdle(activity)
        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf("Poplatek za psa", "Neuhrazeno")))

        click(activity.window.decorView, "Poplatek za psa")
        AppStart.runUntilIdle(activity)
        val detail = activity.navigator.lastFragment as EshopDetailFragment
        detail.fab!!.performClick()
        AppStart.runUntilIdle(activity)
        // Paying records one purchase of item 7 and opens the stub's payment page for purchase 1
        // in another activity.
        assertEquals(listOf("7"), eshop.purchases)
        assertEquals(server.url("city/eshop/pay/1"), shadowOf(activity).nextStartedActivity.dataString)
        // With no finished payment, the screen still shows the fee as unpaid.
        assertTrue(texts(activity).contains("Neuhrazeno"))
        // a payment page of a purchase that was not started is refused
        assertEquals(404, (URL(server.url("city/eshop/pay/2")).openConnection() as HttpURLConnection).responseCode)
    }

    @Test
    fun aMarketplaceListOpensAnItemsDetailWithItsDiscussionAndTakesACommentAndARating() {
        val market = server.serveMarketplace()
        // Both actions need no authorization, and the item starts rated 4.0 from 3 votes.
        market.lists["bazar"] = mapOf(
            "basicConf" to mapOf("actionsAvailable" to listOf(mapOf("actionType" to "comment", "authorizationType" to "none"),
                mapOf("actionType" to "rating", "authorizationType" to "none"))),
            "items" to listOf(mapOf("id" to 1, "title" to "Kolo", "text" to "Horské kolo, málo jeté", "price" to 1500,
                "rating" to mapOf("currentValue" to 4.0, "voteNumber" to 3),
                "images" to listOf(mapOf("id" to 7, "url" to server.url("img/1.jpg")), mapOf("url" to server.url("img/2.jpg"))))))
        // Item 1 starts with one comment and no reactions.
        market.comments[1L] = mutableListOf(mutableMapOf("main" to market.comment("Ještě k mání?"), "commentReactions" to listOf<Any?>()))
        val activity = open("cityguide://mpItemListContent?slug=bazar", "Bazar")
        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf("Bazar", "Kolo")))

        click(activity.window.decorView, "Kolo")
        AppStart.runUntilIdle(activity)
        assertTrue(activity.navigator.lastFragment is MpItemDetailFragment)
        // The price 1500 is shown as 1500.0 Kč, and the existing comment appears under the
        // discussion.
        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf("Kolo", "Horské kolo, málo jeté", "1500.0 Kč", "Diskuze", "Ještě k mání?")))

        click(activity.window.decorView, "Přidat komentář")
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        editText(dialog.window!!.decorView)!!.setText("Beru")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppStart.runUntilIdle(activity)
        // The new comment reaches the stub, making two, and shows on the screen.
        assertEquals(2, market.comments[1L]!!.size)
        assertTrue(texts(activity).contains("Beru"))

        // (3) is the vote count shown with the rating, and clicking it opens the rating dialog.
        click(activity.window.decorView, "(3)")
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val rating = ShadowDialog.getLatestDialog() as AlertDialog
        views(rating.window!!.decorView).filterIsInstance<RatingBar>().single().rating = 5f
        rating.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppStart.runUntilIdle(activity)
        // Rating 5 on top of 4.0 from 3 votes gives (4.0 × 3 + 5) / 4 = 4.25 from 4 votes. The
        // screen must show this as (4) and on its bar within 0.1.
        assertEquals(mapOf("currentValue" to 4.25, "voteNumber" to 4L), market.items("bazar").single()["rating"])
        assertTrue(texts(activity).toString(), texts(activity).contains("(4)"))
        assertEquals(4.25f, views(activity.window.decorView).filterIsInstance<RatingBar>().single().rating, 0.1f)
    }

    @Test
    fun aFilteredMarketplaceListStaysFilteredAfterAnItemIsRemoved() {
        val market = server.serveMarketplace()
        // Only the kola category is checked, so Auto is hidden from the start.
        market.lists["bazar"] = mapOf(
            "basicConf" to mapOf("actionsAvailable" to listOf(mapOf("actionType" to "remove", "authorizationType" to "none"))),
            "filterConf" to mapOf("categories" to listOf(mapOf("main" to mapOf("id" to "kola", "checked" to true), "subCategories" to listOf<Any>()),
                mapOf("main" to mapOf("id" to "auta", "checked" to false), "subCategories" to listOf<Any>()))),
            "items" to listOf(mapOf("id" to 1, "title" to "Kolo", "categories" to listOf("kola")),
                mapOf("id" to 2, "title" to "Auto", "categories" to listOf("auta")),
                mapOf("id" to 3, "title" to "Koloběžka", "categories" to listOf("kola"))))
        val activity = open("cityguide://mpItemListContent?slug=bazar", "Bazar")
        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf("Kolo", "Koloběžka")) && "Auto" !in texts(activity))

        click(activity.window.decorView, "Kolo")
        AppStart.runUntilIdle(activity)
        (activity.navigator.lastFragment as MpItemDetailFragment).fabDelete!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppStart.runUntilIdle(activity)
        assertTrue(activity.navigator.lastFragment is MPListFragment)
        // After the removal, the list returns with Kolo gone and Auto still filtered out.
        assertEquals(listOf("Koloběžka"), texts(activity).filter { it in listOf("Kolo", "Auto", "Koloběžka") })
    }

    @Test
    fun aParkingPlacesDetailOffersPricesForThePlateAndAPaymentStaysUnpaid() {
        val parking = server.serveParking("city/parking")
        moveService("mpla", "city/parking")
        // Place P1 is priced 20.0; the price list below shows it as 20.0 Kč for 60 min, 10.0 for
        // 30 min and 40.0 for 120 min.
        parking.places["P1"] = 20.0
        CityguidePrefs.mplaCard = MplaCard("1234567812345678")
        val xml = File(content, "output/content.xml")
        // Item 100 gets an attribute of type 43 with value P1, placed before attribute 200, and
        // its detail then offers the MPLA payment clicked below.
        xml.writeText(xml.readText().replace("<attribute guid=\"200\"", "<attribute guid=\"203\" attributeItem=\"100\" type=\"43\" value=\"P1\"/><attribute guid=\"200\""))
        // The extra starts the app on item 100, whose detail holds the payment button.
        val activity = AppStart.launch(Intent(appContext, MainActivity::class.java).putExtra(DEEPLINK_ITEM_GUID, 100L)).get()

        click(activity.window.decorView, "MPLA platba")
        AppStart.runUntilIdle(activity)
        assertTrue(activity.navigator.lastFragment is MplaPriceListFragment)
        editText(activity.window.decorView)!!.setText("1AB2345")
        click(activity.window.decorView, "Zjistit cenu")
        AppStart.runUntilIdle(activity)
        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf("30 min – 10.0 Kč", "60 min – 20.0 Kč", "120 min – 40.0 Kč")))

        click(activity.window.decorView, "60 min – 20.0 Kč")
        AppStart.runUntilIdle(activity)
        // Choosing 60 minutes creates payment 1 at the stub, left unpaid, and the screen lists it
        // with its time, price and state.
        assertEquals("unpaid", parking.payments["1"]?.get("state"))
        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf("Platba 1", "60 min, 20.0 Kč: unpaid")))
    }


}
