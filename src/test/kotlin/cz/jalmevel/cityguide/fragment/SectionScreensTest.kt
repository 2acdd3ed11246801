package cz.jalmevel.cityguide.fragment

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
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
import stubserver.serveEditor
import java.io.File

/** A section's list (job 4), an item's detail (job 5) with the events at its place (job 10), the pager (job 6) and a map section (job 11) and the search
 * screen and the online editor's item, edited and removed by its author (job 21), from the app's start. */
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

    @Test
    fun theAuthorEditsAnOnlineEditorsItemWithItsPhotosAndRemovesIt() {
        // OneSignal's user id, as OneSignal keeps it once it has registered the device (its servers can't be reached here)
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("OneSignal", 0).edit().putString("GT_PLAYER_ID", "push-1").commit()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo.metaData = android.os.Bundle()
        com.onesignal.OneSignal.initWithContext(app)
        val editor = server.serveEditor()
        editor.items += mutableMapOf("id" to 1L, "slug" to "uzavirky", "title" to "Uzavírka Hlavní", "text" to "Do pátku",
            "creator" to "push-1", "photos" to listOf(server.url("editor/photos/a.jpg"), server.url("editor/photos/b.jpg")))
        val activity = AppStart.launch(Intent(appContext, MainActivity::class.java)).get()
        activity.navigator.navigate(SectionBrief().apply { guid = 10; title = "Uzavírky"; url = "cityguide://onlineEditorContent?slug=uzavirky" }, withLeaveDialog = false)
        AppStart.runUntilIdle(activity)
        click(activity.window.decorView, "Uzavírka Hlavní")
        AppStart.runUntilIdle(activity)
        val menu = activity.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu
        menu.performIdentifierAction((0 until menu.size()).map { menu.getItem(it) }.first { it.title == "Editovat" }.itemId, 0)
        AppStart.runUntilIdle(activity)
        assertTrue(activity.navigator.lastFragment is EditorItemFragment)

        fun field(text: String) = find(activity.window.decorView) { it is EditText && it.text.toString() == text } as EditText
        fun removePhoto(name: String) = (field(name).parent.parent.parent as View).findViewById<View>(R.id.deleteImageView).performClick()
        fun pickPhoto(name: String) {
            click(activity.window.decorView, "…")
            val pick = shadowOf(activity).nextStartedActivityForResult
            shadowOf(activity).receiveResult(pick.intent, android.app.Activity.RESULT_OK, Intent().setData(Uri.fromFile(dir.newFile(name).apply { writeText(name) })))
            AppStart.runUntilIdle(activity)
        }
        field("Uzavírka Hlavní").setText("")
        click(activity.window.decorView, "Uložit")
        AppStart.runUntilIdle(activity)
        assertEquals("Uzavírka Hlavní", editor.items[0]["title"])
        ShadowDialog.getLatestDialog().dismiss()

        field("").setText("Uzavírka Hlavní prodloužena")
        removePhoto("a.jpg")
        pickPhoto("c.jpg")
        pickPhoto("d.jpg")
        removePhoto("c.jpg")
        click(activity.window.decorView, "Uložit")
        AppStart.runUntilIdle(activity)
        val photos = editor.items[0]["photos"] as List<*>
        assertEquals(server.url("editor/photos/b.jpg"), photos[0])
        assertEquals(listOf("d.jpg"), photos.drop(1).map { editor.photos.getValue(it.toString().substringAfterLast('/')).decodeToString() })
        assertTrue(activity.navigator.lastFragment is ListEditorFragmentFinal)
        click(activity.window.decorView, "Uzavírka Hlavní prodloužena")
        AppStart.runUntilIdle(activity)
        assertTrue(texts(activity).containsAll(listOf("Uzavírka Hlavní prodloužena", "Do pátku")))

        menu.performIdentifierAction((0 until menu.size()).map { menu.getItem(it) }.first { it.title == "Smazat" }.itemId, 0)
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        AppStart.runUntilIdle(activity)
        assertTrue(editor.items.isEmpty())
    }

    private fun find(v: View, matches: (View) -> Boolean): View? = when {
        matches(v) && v.isShown -> v
        v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), matches) }
        else -> null
    }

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
