/*
 * Tests the settings screen with content built in setUp. The sample file gains a settings section,
 * the server gets one notification group with two topics, and the device gets a push token and a
 * validated network. Each test opens the screen through MainActivity's navigator and reads its
 * texts and switches from the window's view tree. The topic test waits in real time for the
 * background request to reach the server.
 */
package cz.jalmevel.cityguide

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import cz.jalmevel.cityguide.fragment.DashboardEditFragment
import cz.jalmevel.cityguide.fragment.SettingsFragment
import cz.jalmevel.cityguide.utils.CityguidePrefs
import cz.jalmevel.et_kutils.DevPrefs
import cz.jalmevel.et_kutils.appContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.ReplacementServer
import java.io.File

/** Settings: opened by its section, it shows the server's notification groups and sends the topic chosen. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @get:Rule
    val dir = TemporaryFolder()

    private lateinit var server: ReplacementServer

    @Before
    fun setUp() {
        val content = dir.newFolder("content")
        File(content, "output").mkdirs()
        // The new section, guid 12 with the settings link, is written just before the control with
        // guid 20, and the folder is then served as it is with AppStart.serve.
        val xml = javaClass.getResource("/content/sample.xml")!!.readText()
            .replace("<control guid=\"20\"", "<section guid=\"12\" type=\"1\" sortIndex=\"3\" title=\"Nastavení\" url=\"cityguide://settings\"/><control guid=\"20\"")
        File(content, "output/content.xml").writeText(xml)
        server = AppStart.serve(content)
        // Doprava starts off and Kultura starts on; the first test switches Doprava on.
        server.notificationGroups += mutableMapOf("title" to "Zprávy z města", "notifItems" to listOf(
            mapOf("topic" to "doprava", "title" to "Doprava", "value" to false),
            mapOf("topic" to "kultura", "title" to "Kultura", "value" to true)))
        CityguidePrefs.setTutorialShown()
        // The server records topic choices under this token, which is the key the wait in the
        // topic test reads.
        CityguidePrefs.instanceIdToken = "token-1"
        // The device is online: Robolectric's network lacks "validated", so WorkManager would wait for a connection.
        val cm = appContext.getSystemService(ConnectivityManager::class.java)
        val caps = cm.getNetworkCapabilities(cm.activeNetwork)!!
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    @After
    fun tearDown() {
        AppStart.stop(server)
    }

    /** Starts the app and opens the settings section the way a tile or link does. */
    private fun openSettings(): MainActivity {
        val activity = AppStart.launch(Intent(appContext, MainActivity::class.java)).get()
        // Section 12 is the one that setUp inserted.
        activity.navigator.navigate(DB.sectionDao().loadBriefByGuidOrUrl(12, "-"))
        AppStart.runUntilIdle(activity)
        return activity
    }

    /**
     * Walks the view tree depth first and collects every SwitchCompat in layout order.
     */
    private fun switches(v: View): List<SwitchCompat> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { switches(v.getChildAt(it)) } else listOfNotNull(v as? SwitchCompat)

    @Test
    fun theServersTopicsAreShownAndATopicSwitchedOnIsSentToIt() {
        val activity = openSettings()
        assertTrue(activity.navigator.lastFragment is SettingsFragment)
        val texts = AppStart.texts(activity.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("Zprávy z města", "Doprava", "Kultura")))
        val doprava = switches(activity.window.decorView).first { it.text == "Doprava" }
        // Doprava must render unchecked, as the server sent it.
        assertFalse(doprava.isChecked)

        doprava.performClick()
        val end = System.currentTimeMillis() + 20_000
        // The choice is sent in the background. The loop therefore takes turns idling the main
        // looper and sleeping 50 ms, for up to 20 seconds, until the server has recorded it. If
        // time runs out, the assert below fails.
        while (server.topicChoices["token-1"]?.get("doprava") == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertEquals(true, server.topicChoices["token-1"]?.get("doprava"))
    }

    /**
     * A 2000dp-tall screen lets the lower rows be laid out, so their texts are in the view tree.
     */
    @Test
    @Config(qualifiers = "h2000dp")
    fun inDebugModeItShowsTheDebugRowsAndTheDashboardEditorOpens() {
        DevPrefs.setDebugMode(true)
        val activity = openSettings()
        val texts = AppStart.texts(activity.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("Ladění", "Prohlédnout ikony", "Zobrazit úvod", "Upravit úvodní obrazovku")))
        var button: View? = ArrayList<View>().also { activity.window.decorView.findViewsWithText(it, "Upravit úvodní obrazovku", View.FIND_VIEWS_WITH_TEXT) }.first()
        // The found text view may not take clicks itself, so the search climbs to the first
        // clickable parent; if none is found, the !! below throws.
        while (button?.isClickable == false) button = button.parent as? View
        button!!.performClick()
        AppStart.runUntilIdle(activity)
        assertTrue(activity.navigator.lastFragment is DashboardEditFragment)
    }

    @Test
    @Config(qualifiers = "h2000dp")
    fun openedWithoutASectionOrByALinkItShowsItsRows() {
        val activity = AppStart.launch(Intent(appContext, MainActivity::class.java)).get()
        // Both ways of opening, a bare fragment and the settings link, must end on the same rows.
        for (open in listOf({ activity.navigator.navigate(SettingsFragment.newInstance()) }, { activity.navigator.navigate("cityguide://settings") })) {
            open()
            AppStart.runUntilIdle(activity)
            assertTrue(activity.navigator.lastFragment is SettingsFragment)
            val texts = AppStart.texts(activity.window.decorView)
            assertTrue(texts.toString(), texts.containsAll(listOf("Zprávy z města", "Aktualizovat")))
        }
    }

    @Test
    fun withNotificationsOffInTheSystemItOffersTheSystemSettingsInsteadOfTopics() {
        // With notifications off at the system level, the screen must show its notice in place of
        // the topic switches.
        shadowOf(appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).setNotificationsEnabled(false)
        val texts = AppStart.texts(openSettings().window.decorView)
        assertTrue(texts.toString(), texts.contains("Nemáte povolené notifikace v nastavení aplikace."))
        assertFalse(texts.contains("Doprava"))
    }
}
