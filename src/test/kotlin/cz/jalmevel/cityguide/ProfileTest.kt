/*
 * Drives MainActivity through its profile screens and sign-in links against a replacement server
 * that each test starts on fresh sample content and stops afterwards. Each test launches the
 * activity through AppStart, with or without a view intent that carries a link. It then lets the
 * main looper run and checks the navigator's last fragment and the texts on screen. Two tests read
 * private fields by reflection to count LiveData observers and the auth listeners that the profile
 * screens register.
 */
package cz.jalmevel.cityguide

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProviders
import cz.jalmevel.cityguide.viewModel.CityguideViewModel
import cz.jalmevel.cityguide.fragment.ProfileFragmentEmailNotVerified
import cz.jalmevel.cityguide.model.SectionBrief
import cz.jalmevel.cityguide.utils.CityguidePrefs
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
import org.robolectric.shadows.ShadowDialog
import stubserver.ReplacementServer
import stubserver.serveParking
import java.io.File

/** Profile and sign-in: the profile section, the e-mail sign-in link and the parking card's dynamic link. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    @get:Rule
    val dir = TemporaryFolder()
    private lateinit var server: ReplacementServer

    @Before
    fun setUp() {
        server = AppStart.serveSample(dir.newFolder("content"))
        // Marks the tutorial as seen, so the start ends on the dashboard and not on the onboarding
        // that a first start shows.
        CityguidePrefs.setTutorialShown()
    }

    @After
    fun tearDown() {
        // FirebaseAuth.getInstance() returns one instance for the whole run, so signing out stops
        // a user signed in by one test from reaching the next.
        FirebaseAuth.getInstance().signOut()
        AppStart.stop(server)
    }

    /**
     * With a link, the intent becomes ACTION_VIEW with the link as its data, as when the system
     * opens the app for a URL; get() returns the started activity.
     */
    private fun start(link: String? = null) = AppStart.launch(Intent(appContext, MainActivity::class.java).apply {
        link?.let { action = Intent.ACTION_VIEW; data = Uri.parse(it) }
    }).get()

    private fun texts(activity: MainActivity) = AppStart.texts(activity.navigator.lastFragment!!.requireView())

    @Test
    fun theProfileSectionOffersSignInAndShowsTheSignedInUser() {
        val activity = start()
        activity.navigator.navigate(SectionBrief().apply { url = "cityguide://profile" }, withLeaveDialog = false)
        AppStart.runUntilIdle(activity, 5)
        assertTrue(activity.navigator.lastFragment is ProfileFragmentEmailNotVerified)
        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf(appContext.getString(R.string.your_profile), appContext.getString(R.string.log_in))))

        // Setting a user with a verified e-mail must make the profile redraw with the user's name
        // and address.
        FirebaseAuth.getInstance().setSignedInUser(FirebaseUser("jan@example.cz", "Jan Novák", isEmailVerified = true))
        AppStart.runUntilIdle(activity, 5)
        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf("Jan Novák", "jan@example.cz")))
        // the redraw replaced the list's observer instead of adding another
        val sections = ViewModelProviders.of(activity.navigator.lastFragment!!).get(CityguideViewModel::class.java).sectionsDashboard
        // mObservers is a private map of LiveData whose type is not public API, so its size() is
        // called by reflection; a count of one means each redraw replaced the earlier observer.
        assertEquals(1, LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }.get(sections).let { it.javaClass.getMethod("size").invoke(it) })
    }

    @Test
    fun theProfileScreensLeftByBackKeepNoAuthListener() {
        // The field is read once, before the start. The later size checks read this same list
        // object, so they see listeners added and removed after this line.
        val listeners = FirebaseAuth::class.java.getDeclaredField("listeners").apply { isAccessible = true }.get(FirebaseAuth.getInstance()) as List<*>
        val activity = start()
        val before = listeners.size
        activity.navigator.navigate(SectionBrief().apply { url = "cityguide://profile" }, withLeaveDialog = false)
        AppStart.runUntilIdle(activity, 5)
        activity.navigator.navigateToProfile2()
        AppStart.runUntilIdle(activity, 5)
        // Opening the profile section and then the second profile screen adds two listeners over
        // the count taken after the start.
        assertEquals(before + 2, listeners.size)

        activity.onBackPressed()
        activity.onBackPressed()
        AppStart.runUntilIdle(activity, 5)
        // Two back presses leave both screens, and the count must return to where it was, with no
        // listener left behind.
        assertEquals(before, listeners.size)
    }

    @Test
    fun theEmailSignInLinkStartsTheSignInAndItsResultOpensTheProfile() {
        // Uri.encode escapes the inner link's ?, & and =, so the whole sign-in link stays the
        // value of the outer link parameter.
        val activity = start("https://cityguide.page.link/?link=" + Uri.encode("https://example.cz/login?mode=signIn&oobCode=ABC"))
        val signIn = shadowOf(activity).nextStartedActivityForResult
        // The sign-in activity that the link started is answered with RESULT_OK and no data, as
        // after a finished sign-in.
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK, null)
        AppStart.runUntilIdle(activity, 5)
        assertTrue(activity.navigator.lastFragment is ProfileFragmentEmailNotVerified)
    }

    @Test
    fun theCardLinkFetchesTheParkingCardIntoTheProfile() {
        // The parking server knows card H1, which is the middle part of the handleid in the card
        // link below.
        server.serveParking().cards["H1"] = "1234567812345678"
        start() // the app ran before: Remote Config (the parking URLs) was fetched then
        val activity = start("https://cityguide.page.link/?link=" + Uri.encode("https://example.cz/card?handleid=a.H1.c"))
        assertTrue(activity.navigator.lastFragment is ProfileFragmentEmailNotVerified)
        val dialog = ShadowDialog.getLatestDialog()
        // The dialog shows the card number masked, while the preferences keep the full PAN checked
        // on the next line.
        assertTrue(AppStart.texts(dialog.window!!.decorView).containsAll(listOf("Úspěšně získaná MPLA karta", "1234******5678")))
        assertEquals("1234567812345678", CityguidePrefs.mplaCard?.pan)
    }
}
