package cz.jalmevel.cityguide.fragment

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import cz.jalmevel.cityguide.AppStart
import cz.jalmevel.cityguide.DB
import cz.jalmevel.cityguide.DEEPLINK_ITEM_GUID
import cz.jalmevel.cityguide.MainActivity
import cz.jalmevel.cityguide.R
import cz.jalmevel.cityguide.model.SectionBrief
import cz.jalmevel.cityguide.utils.CityguidePrefs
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubserver.ReplacementServer
import stubserver.serveRating
import java.io.File

/** A section's list (job 4), an item's detail (job 5) with the events at its place (job 10), the pager (job 6) and a map section (job 11) and the search
 * screen (job 21), from the app's start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class SectionScreensTest {

    @get:Rule
    val dir = TemporaryFolder()

    private lateinit var server: ReplacementServer
    private lateinit var content: File

    @Before
    fun setUp() {
        appContext = RuntimeEnvironment.getApplication()
        content = dir.newFolder("content")
        server = AppStart.serveSample(content)
        CityguidePrefs.setTutorialShown()
    }

    @After
    fun tearDown() {
        AppStart.stop(server)
        FirebaseAuth.getInstance().signOut()
    }

    private fun texts(activity: MainActivity) = AppStart.texts(activity.window.decorView)

    @Test
    fun anItemLinkOpensItsDetailAndItsFavouriteToggleHasUndo() {
        val activity = AppStart.launch(Intent(appContext, MainActivity::class.java).putExtra(DEEPLINK_ITEM_GUID, 100L)).get()
        val detail = activity.navigator.lastFragment as DetailFragment
        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf("Koncert na náměstí", "+420 123 456 789")))

        activity.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu.performIdentifierAction(detail.favItem!!.itemId, 0)
        assertTrue(CityguidePrefs.favoriteItems.contains(100L))
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
        assertFalse(CityguidePrefs.favoriteItems.contains(100L))
    }

    @Test
    fun twoRatingsOnADetailShowTheirAverageCountAndComment() {
        val ratings = server.serveRating()
        val xml = File(content, "output/content.xml")
        xml.writeText(xml.readText().replace("<attribute guid=\"200\"", "<attribute guid=\"202\" attributeItem=\"100\" type=\"22\" value=\"1\"/>" +
            "<attribute guid=\"203\" attributeItem=\"100\" type=\"23\" value=\"et-100\"/><attribute guid=\"200\""))
        FirebaseAuth.getInstance().setSignedInUser(FirebaseUser("jan@example.cz", "Jan Novák", isEmailVerified = true))
        val activity = AppStart.launch(Intent(appContext, MainActivity::class.java).putExtra(DEEPLINK_ITEM_GUID, 100L)).get()
        listOf(4f to "Pěkné", 5f to "").forEach { (stars, text) ->
            click(activity.window.decorView, appContext.getString(R.string.rate))
            shadowOf(Looper.getMainLooper()).idle()
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            views(dialog.window!!.decorView).filterIsInstance<RatingBar>().single().rating = stars
            views(dialog.window!!.decorView).filterIsInstance<EditText>().single().setText(text)
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            AppStart.runUntilIdle(activity)
        }
        assertEquals(2, ratings.ratings["et-100"]?.size)
        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf("4.5 (2)", "Pěkné")))
    }

    @Test
    fun aPlacesDetailListsTheEventsAtThatPlace() {
        val xml = File(content, "output/content.xml")
        xml.writeText(xml.readText().replace("<attribute guid=\"200\"", "<item guid=\"102\" itemSection=\"11\" title=\"Náměstí\" latitude=\"49.26\" longitude=\"13.9\"/>" +
            "<attribute guid=\"202\" attributeItem=\"102\" type=\"42\" value=\"1\"/><attribute guid=\"200\""))
        val activity = AppStart.launch(Intent(appContext, MainActivity::class.java).putExtra(DEEPLINK_ITEM_GUID, 102L)).get()
        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf("Náměstí", "Blížící se akce", "Koncert na náměstí")))
    }

    @Test
    fun aSectionTileOpensItsListAndARowOpensThePagerOnThatItem() {
        val activity = AppStart.launch(Intent(appContext, MainActivity::class.java)).get()
        activity.navigator.navigate(DB.sectionDao().loadBriefByGuidOrUrl(10, "-"), withLeaveDialog = false)
        AppStart.runUntilIdle(activity)
        assertTrue(texts(activity).containsAll(listOf("Koncerty", "Koncert na náměstí")))

        click(activity.window.decorView, "Koncert na náměstí")
        AppStart.runUntilIdle(activity)
        assertTrue(activity.navigator.lastFragment is SectionViewPagerFragment)
        assertTrue(texts(activity).contains("Koncert na náměstí"))
    }

    @Test
    fun aMapSectionShowsItsPlacesWithTheirPositions() {
        val activity = AppStart.launch(Intent(appContext, MainActivity::class.java)).get()
        activity.navigator.navigate(SectionBrief().apply { guid = 10; title = "Akce"; url = "cityguide://map" }, withLeaveDialog = false)
        AppStart.runUntilIdle(activity)
        assertTrue(activity.navigator.lastFragment is SectionMapFragment)
        assertTrue(texts(activity).containsAll(listOf("Koncert na náměstí", "49.26, 13.9")))
    }

    @Test
    fun theSearchScreenListsTheItemsWhoseTitleHoldsTheText() {
        val activity = AppStart.launch(Intent(appContext, MainActivity::class.java)).get()
        activity.navigator.navigate(SectionBrief().apply { url = "cityguide://search" }, withLeaveDialog = false)
        AppStart.runUntilIdle(activity)
        activity.findViewById<EditText>(R.id.editSearch).setText("jazz")
        AppStart.runUntilIdle(activity)
        assertTrue(texts(activity).contains("Jazz a blues"))
        assertFalse(texts(activity).contains("Koncert na náměstí"))
    }

    private fun views(v: View): List<View> = listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** Clicks the clickable view that holds the text. */
    private fun click(root: View, text: String) {
        fun find(v: View): View? = when {
            v is TextView && v.text.toString() == text && v.isShown -> v
            v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var v: View? = find(root)
        while (v != null && !v.isClickable) v = v.parent as? View
        v!!.performClick()
    }
}
