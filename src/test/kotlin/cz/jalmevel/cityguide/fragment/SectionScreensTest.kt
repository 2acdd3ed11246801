package cz.jalmevel.cityguide.fragment

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import cz.jalmevel.cityguide.AppStart
import cz.jalmevel.cityguide.DB
import cz.jalmevel.cityguide.DEEPLINK_ITEM_GUID
import cz.jalmevel.cityguide.DEEPLINK_ITEM_URL
import cz.jalmevel.cityguide.MainActivity
import cz.jalmevel.cityguide.R
import cz.jalmevel.cityguide.model.SectionBrief
import cz.jalmevel.cityguide.utils.CityguidePrefs
import cz.jalmevel.et_kutils.appContext
import org.junit.After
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
import org.robolectric.shadows.ShadowToast
import stubserver.ReplacementServer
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

    /** Own content beside the sample's: a dashboard section of four sights (searchable, with a map switch and its
     * empty text), castles among the events, an action bar icon (type 6) and a root menu item (type 10). */
    private fun ownContent() {
        val xml = File(content, "output/content.xml")
        xml.writeText(xml.readText().replace("<control guid=\"20\"", """
            <section guid="13" type="1" sortIndex="3" title="Památky" color="996633"/>
            <section guid="14" type="4" sectionSection="10" sortIndex="4" title="Hrady a zámky" searchText="hrady zamky"/>
            <section guid="15" type="6" sortIndex="5" title="Hledat" iconUrl="assets://filter" url="cityguide://search"/>
            <control guid="20"""").replace("<option guid=\"30\"", """
            <control guid="22" type="10" value="O městě" url="cityguide://search"/>
            <control guid="23" controlSection="13" type="5"/>
            <control guid="24" controlSection="13" type="1"/>
            <control guid="25" controlSection="13" type="14" value="Nic nenalezeno"/>
            <option guid="30"""").replace("<attribute guid=\"200\"", """
            <item guid="110" itemSection="13" title="Hrad Kašperk" releaseDate="01.12.2026 10:00:00" text="Hrad nad Kašperskými Horami."/>
            <item guid="111" itemSection="13" title="Kostel sv. Mikuláše" releaseDate="01.01.2026 10:00:00"
                text="Vstupenky prodává &lt;a href=&quot;tel:+420111222333&quot;&gt;pokladnu&lt;/a&gt;, více na www.example.org."/>
            <item guid="112" itemSection="13" title="Muzeum Šumavy" releaseDate="01.06.2026 10:00:00"/>
            <item guid="113" itemSection="13" title="Radnice" releaseDate="01.03.2026 10:00:00"/>
            <attribute guid="200""""))
    }

    private fun toolbarMenu(activity: MainActivity) = activity.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu.let { menu ->
        (0 until menu.size()).map { menu.getItem(it).title.toString() } }

    @Test
    fun theDashboardAndASectionListShowTheirToolbarWithItsItemsAndNoEmptyTabBar() {
        ownContent()
        val activity = AppStart.launch(Intent(appContext, MainActivity::class.java)).get()
        assertTrue(activity.findViewById<View>(R.id.toolbar).isShown)
        assertTrue(toolbarMenu(activity).toString(), toolbarMenu(activity).containsAll(listOf("Hledat", "O MĚSTĚ")))
        assertFalse(activity.findViewById<View>(R.id.bottom_navigation).isShown)

        click(activity.window.decorView, "Památky")
        AppStart.runUntilIdle(activity)
        assertTrue(activity.navigator.lastFragment is ListFragmentFinal)
        assertTrue(activity.findViewById<View>(R.id.toolbar).isShown)
        assertTrue(toolbarMenu(activity).toString(), toolbarMenu(activity).contains("Mapa"))
    }

    @Test
    fun aListNarrowedBySearchShowsOnlyWhatMatchesAndItsEmptyText() {
        ownContent()
        val activity = AppStart.launch(Intent(appContext, MainActivity::class.java)).get()
        click(activity.window.decorView, "Památky")
        AppStart.runUntilIdle(activity)
        assertTrue(texts(activity).containsAll(listOf("Hrad Kašperk", "Kostel sv. Mikuláše", "Muzeum Šumavy", "Radnice")))

        activity.findViewById<EditText>(R.id.editSearch).setText("xyz")
        AppStart.runUntilIdle(activity)
        assertTrue(texts(activity).toString(), texts(activity).contains("Nic nenalezeno") && !texts(activity).contains("Radnice"))

        activity.findViewById<EditText>(R.id.editSearch).setText("kostel")
        AppStart.runUntilIdle(activity)
        assertTrue(texts(activity).toString(), texts(activity).contains("Kostel sv. Mikuláše"))
        assertFalse(texts(activity).toString(), texts(activity).any { it in listOf("Nic nenalezeno", "Hrad Kašperk", "Radnice") })
    }

    @Test
    fun theRowTappedIsThePageThePagerShows() {
        ownContent()
        val activity = AppStart.launch(Intent(appContext, MainActivity::class.java)).get()
        click(activity.window.decorView, "Památky")
        AppStart.runUntilIdle(activity)
        click(activity.window.decorView, "Kostel sv. Mikuláše")
        AppStart.runUntilIdle(activity)
        assertTrue(activity.navigator.lastFragment is SectionViewPagerFragment)
        assertTrue(texts(activity).toString(), texts(activity).contains("Kostel sv. Mikuláše"))
        assertFalse(texts(activity).toString(), texts(activity).any { it in listOf("Hrad Kašperk", "Muzeum Šumavy", "Radnice") })
    }

    @Test
    fun aLinkInAnItemsHtmlTextCallsItsNumber() {
        ownContent()
        val activity = AppStart.launch(Intent(appContext, MainActivity::class.java).putExtra(DEEPLINK_ITEM_GUID, 111L)).get()
        fun find(v: View): TextView? = when {
            v is TextView && v.text.contains("pokladnu") -> v
            v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        val text = find(activity.window.decorView)!!
        val spans = (text.text as android.text.Spanned).getSpans(0, text.text.length, android.text.style.ClickableSpan::class.java)
        assertTrue(spans.size == 2)
        spans.first { (it as android.text.style.URLSpan).url.startsWith("tel:") }.onClick(text)
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.data.toString() == "tel:+420111222333")
    }

    @Test
    fun aLinkToAnUnknownItemSaysTheContentIsUnavailable() {
        val activity = AppStart.launch(Intent(appContext, MainActivity::class.java).putExtra(DEEPLINK_ITEM_URL, "cityguide://item/999")).get()
        assertTrue(activity.navigator.lastFragment is DashboardFragment)
        assertTrue(ShadowToast.getTextOfLatestToast() == appContext.getString(R.string.unavailable_content_this))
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
    fun theSearchFindsItemsByTheirPlainTitleAndSectionsAndARowOpensIt() {
        ownContent()
        val activity = AppStart.launch(Intent(appContext, MainActivity::class.java)).get()
        activity.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu.let { menu ->
            menu.performIdentifierAction((0 until menu.size()).map { menu.getItem(it) }.first { it.title == "Hledat" }.itemId, 0) }
        AppStart.runUntilIdle(activity)
        val search = activity.findViewById<EditText>(R.id.editSearch)
        search.setText("nic takoveho")
        AppStart.runUntilIdle(activity)
        assertTrue(texts(activity).toString(), texts(activity).none { it in listOf("Kostel sv. Mikuláše", "Hrady a zámky") })

        search.setText("hrady")
        AppStart.runUntilIdle(activity)
        assertTrue(texts(activity).toString(), texts(activity).contains("Hrady a zámky"))
        search.setText("mikulase")
        AppStart.runUntilIdle(activity)
        click(activity.window.decorView, "Kostel sv. Mikuláše")
        AppStart.runUntilIdle(activity)
        assertTrue(activity.navigator.lastFragment is DetailFragment)
        assertTrue(texts(activity).toString(), texts(activity).contains("Kostel sv. Mikuláše"))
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
