/*
 * Feeds push messages to PushNotificationService and reads the notification it posts from the
 * shadow NotificationManager. It then launches MainActivity with that notification's content
 * intent and checks the screen that opens. Each test serves fresh sample content with the tutorial
 * marked as seen, so a start lands on the app's screens and not on the onboarding.
 */
package cz.jalmevel.cityguide

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import com.google.firebase.messaging.RemoteMessage
import cz.jalmevel.cityguide.fragment.DetailFragment
import cz.jalmevel.cityguide.utils.CityguidePrefs
import cz.jalmevel.cityguide.utils.PushNotificationService
import cz.jalmevel.et_kutils.appContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.ReplacementServer
import java.io.File
import java.time.Duration

/** Push notifications: a message received is posted as a notification, and opening it starts the app on its screen. */
@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {

    @get:Rule
    val dir = TemporaryFolder()

    private lateinit var server: ReplacementServer

    @Before
    fun setUp() {
        val content = dir.newFolder("content")
        server = AppStart.serveSample(content)
        CityguidePrefs.setTutorialShown()
    }

    @After
    fun tearDown() {
        AppStart.stop(server)
    }

    /** The push service receives the message on a background thread, as Firebase delivers it; the notification it posts. */
    private fun receive(data: Map<String, String>): Notification {
        val service = Robolectric.buildService(PushNotificationService::class.java).create().get()
        var failure: Throwable? = null
        // An exception on this thread would not fail the test by itself, so it is kept and
        // rethrown on the test thread; join waits at most 60 seconds.
        Thread { try { service.onMessageReceived(RemoteMessage.Builder("app@fcm.googleapis.com").setData(data).build()) } catch (e: Throwable) { failure = e } }
            .apply { start(); join(60_000) }
        failure?.let { throw it }
        val manager = appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // last() takes the newest notification and throws if the service posted none.
        return shadowOf(manager).allNotifications.last()
    }

    /** The user taps the notification: the app starts with the intent it holds (and runs past the detail's short delay). */
    private fun open(notification: Notification): MainActivity {
        // The intent is copied out of the pending intent's saved intent, as the system would
        // deliver it on a tap.
        val activity = AppStart.launch(Intent(shadowOf(notification.contentIntent).savedIntent)).get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        AppStart.runUntilIdle(activity)
        return activity
    }

    @Test
    fun aMessageWithAnItemIsShownAndOpensThatItemsDetail() {
        // The title and body come as plain data keys, and guid names the item whose detail must
        // open.
        val notification = receive(mapOf("title" to "Nová akce", "body" to "Koncert v sobotu", "guid" to "101", "notification_id" to "n1"))
        assertEquals("Nová akce", shadowOf(notification).contentTitle.toString())
        assertEquals("Koncert v sobotu", shadowOf(notification).contentText.toString())

        val activity = open(notification)
        assertTrue(activity.navigator.lastFragment is DetailFragment)
        assertTrue(AppStart.texts(activity.window.decorView).contains("Jazz a blues"))
    }

    @Test
    fun aMessageWhoseTitleAndTextComeInItsNotificationPartIsPostedWithThemAndOpensThem() {
        // Opened first: in a new JVM this is the start that parses Remote Config.
        val notification = receive(mapOf("gcm.n.e" to "1", "gcm.n.title" to "Výluka", "gcm.n.body" to "Linka 3 nejede."))
        val texts = AppStart.texts(open(notification).window.decorView)
        // The title and body were taken from the message's notification part: with gcm.n.e set,
        // RemoteMessage treats the gcm.n.* keys as that part and not as plain data.
        assertEquals("Výluka", shadowOf(notification).contentTitle?.toString())
        assertEquals("Linka 3 nejede.", shadowOf(notification).contentText?.toString())
        // The title must be a whole text of its own, while the body may sit inside a longer one.
        assertTrue(texts.toString(), texts.contains("Výluka") && texts.any { it.contains("Linka 3 nejede.") })
    }

    @Test
    fun aMessageWithoutATargetOpensItsOwnText() {
        // With no guid, the detail shows the message's own title and body.
        val activity = open(receive(mapOf("title" to "Uzavírka", "body" to "Náměstí je dnes uzavřeno.")))
        assertTrue(activity.navigator.lastFragment is DetailFragment)
        val texts = AppStart.texts(activity.window.decorView)
        assertTrue(texts.toString(), texts.contains("Uzavírka") && texts.any { it.contains("Náměstí je dnes uzavřeno.") })
    }
}
