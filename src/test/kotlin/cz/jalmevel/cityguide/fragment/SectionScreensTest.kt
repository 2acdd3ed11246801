/*
 * Robolectric tests for section screens: lists, item detail, the pager, events, a map, search and
 * the online editor, each run from MainActivity's launch against a ReplacementServer stub. Before
 * launching, tests change the sample content XML in the content folder through addContent or
 * ownContent, which splice entities into it. They reach a screen by a launch extra, the navigator
 * or a click on visible text, then check the navigator's last fragment and the texts collected
 * from the views. After a click or text change AppStart.runUntilIdle runs before asserting, and
 * dialogs and snackbars are driven through Robolectric shadows. tearDown stops the server and
 * signs out of FirebaseAuth, since the rating test signs a user in.
 */
package cz.jalmevel.cityguide.fragment

import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.DialogFragment
import androidx.appcompat.app.AlertDialog
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import cz.jalmevel.cityguide.AppStart
import cz.jalmevel.cityguide.AppStart.Companion.views
import cz.jalmevel.cityguide.AppStart.Companion.click
import cz.jalmevel.cityguide.AppStart.Companion.find
import cz.jalmevel.cityguide.AppStart.Companion.texts
import cz.jalmevel.cityguide.DB
import cz.jalmevel.cityguide.DEEPLINK_ITEM_GUID
import cz.jalmevel.cityguide.DEEPLINK_ITEM_URL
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
import org.robolectric.shadows.ShadowToast
import stubserver.ReplacementServer
import stubserver.serveRating
import stubserver.serveEditor
import java.io.File
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** A section's list, an item's detail with the events at its place, the pager, the events screen, a map section, the search
 * screen and the online editor's item, edited and removed by its author, from the app's start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class SectionScreensTest {

    /**
     * A JUnit rule giving each test its own folder for content and picked files, removed
     * afterwards.
     */
    @get:Rule
    val dir = TemporaryFolder()

    private lateinit var server: ReplacementServer
    /**
     * The folder the stub serves. Its output/content.xml is what the helpers rewrite, so edits
     * must come before the activity launches.
     */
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
        // Signs out in every teardown, so a user signed in by one test does not carry over into
        // the next.
        FirebaseAuth.getInstance().signOut()
    }

    @Test
    fun anItemLinkOpensItsDetailAndItsFavouriteToggleHasUndo() {
        // A contact entity added beside the sample's entities.
        addContent("<contact guid=\"401\" contactContactCard=\"500\" type=\"9\" value=\"CZ12345678\"/>")
        // The item guid goes as a Long extra, so the activity opens item 100's detail by itself.
        val activity = AppStart.launch(Intent(appContext, MainActivity::class.java).putExtra(DEEPLINK_ITEM_GUID, 100L)).get()
        // The cast fails the test if the launch did not end on a detail.
        val detail = activity.navigator.lastFragment as DetailFragment
        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf("Koncert na náměstí", "+420 123 456 789")))

        // The favourite toggle is invoked through its toolbar menu id; favItem!! requires the
        // detail to have created that item.
        activity.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu.performIdentifierAction(detail.favItem!!.itemId, 0)
        // The item is saved as a favourite at once, before the snackbar appears.
        assertTrue(CityguidePrefs.favoriteItems.contains(100L))
        // Idling the main looper lets the snackbar show, so its action view can be found.
        shadowOf(Looper.getMainLooper()).idle()
        // The snackbar's action reverses the toggle.
        activity.findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
        assertFalse(CityguidePrefs.favoriteItems.contains(100L))
    }

    /** Own content beside the sample's: a dashboard section of four sights (searchable, with a map switch and its
     * empty text), castles among the events, an action bar icon (type 6) and a root menu item (type 10). */
    private fun ownContent() {
        val xml = File(content, "output/content.xml")
        // Each new block is inserted just before an anchor in the sample (control 20, option 30,
        // attribute 200), and the anchor is written back after it, so sections, controls and items
        // join their own kind. An anchor the sample lacks leaves the file as it was. Item 111's
        // text is escaped HTML with a tel link and a www address, which the link test uses.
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

    /**
     * Titles of the toolbar menu as strings, in menu order.
     */
    private fun toolbarMenu(activity: MainActivity) = activity.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu.let { menu ->
        (0 until menu.size()).map { menu.getItem(it).title.toString() } }

    @Test
    fun theDashboardAndASectionListShowTheirToolbarWithItsItemsAndNoEmptyTabBar() {
        ownContent()
        val activity = AppStart.launch(Intent(appContext, MainActivity::class.java)).get()
        assertTrue(activity.findViewById<View>(R.id.toolbar).isShown)
        // "Hledat" comes from the type 6 section and "O MĚSTĚ" from control 22, whose value "O
        // městě" shows upper-cased in the menu.
        assertTrue(toolbarMenu(activity).toString(), toolbarMenu(activity).containsAll(listOf("Hledat", "O MĚSTĚ")))
        // The bottom navigation stays hidden, so no empty tab bar is shown.
        assertFalse(activity.findViewById<View>(R.id.bottom_navigation).isShown)

        click(activity.window.decorView, "Památky")
        AppStart.runUntilIdle(activity)
        assertTrue(activity.navigator.lastFragment is ListFragmentFinal)
        assertTrue(activity.findViewById<View>(R.id.toolbar).isShown)
        // The list's toolbar gets the map item.
        assertTrue(toolbarMenu(activity).toString(), toolbarMenu(activity).contains("Mapa"))
    }

    @Test
    fun aListNarrowedBySearchTypedLetterByLetterShowsOnlyWhatMatchesWithOrWithoutDiacriticsAndItsEmptyText() {
        ownContent()
        val activity = AppStart.launch(Intent(appContext, MainActivity::class.java)).get()
        click(activity.window.decorView, "Památky")
        AppStart.runUntilIdle(activity)
        // All four items of section 13, shown before any search.
        val all = listOf("Hrad Kašperk", "Kostel sv. Mikuláše", "Muzeum Šumavy", "Radnice")
        assertTrue(texts(activity).containsAll(all))
        // Looked up again on each call, so it reads the field currently on screen.
        fun search() = activity.findViewById<EditText>(R.id.editSearch)
        // The field must keep exactly what was typed, and the list must show the church alone,
        // with neither the empty text nor the other items.
        fun showsOnlyTheChurch(typed: String) {
            assertEquals(typed, search().text.toString())
            assertTrue(texts(activity).toString(), texts(activity).contains("Kostel sv. Mikuláše"))
            assertFalse(texts(activity).toString(), texts(activity).any { it in listOf("Nic nenalezeno", "Hrad Kašperk", "Radnice") })
        }

        "kostel".forEach { search().append(it.toString()); AppStart.runUntilIdle(activity) }
        // Typed one letter at a time with an idle after each, so each partial text filters in turn
        // before this check.
        showsOnlyTheChurch("kostel")
        // Cancel clears the field and brings back all four items.
        activity.findViewById<View>(R.id.btnCancel).performClick()
        AppStart.runUntilIdle(activity)
        assertEquals("", search().text.toString())
        assertTrue(texts(activity).toString(), texts(activity).containsAll(all))

        // Matches nothing, so the empty text of control 25 shows instead of any rows.
        search().setText("xyz")
        AppStart.runUntilIdle(activity)
        assertTrue(texts(activity).toString(), texts(activity).contains("Nic nenalezeno") && !texts(activity).contains("Radnice"))
        // The title with its diacritics and the lower-case form without them both match "Kostel
        // sv. Mikuláše".
        for (typed in listOf("Mikuláše", "mikulase")) {
            search().setText(typed)
            AppStart.runUntilIdle(activity)
            showsOnlyTheChurch(typed)
        }
    }

    @Test
    fun theRowTappedIsThePageThePagerShows() {
        ownContent()
        val activity = AppStart.launch(Intent(appContext, MainActivity::class.java)).get()
        click(activity.window.decorView, "Památky")
        AppStart.runUntilIdle(activity)
        // The church is the second row, so the pager must open on that page and not the first.
        click(activity.window.decorView, "Kostel sv. Mikuláše")
        AppStart.runUntilIdle(activity)
        assertTrue(activity.navigator.lastFragment is SectionViewPagerFragment)
        assertTrue(texts(activity).toString(), texts(activity).contains("Kostel sv. Mikuláše"))
        // None of the other three items' titles appear among the collected texts.
        assertFalse(texts(activity).toString(), texts(activity).any { it in listOf("Hrad Kašperk", "Muzeum Šumavy", "Radnice") })
    }

    @Test
    fun aLinkInAnItemsHtmlTextCallsItsNumber() {
        ownContent()
        val activity = AppStart.launch(Intent(appContext, MainActivity::class.java).putExtra(DEEPLINK_ITEM_GUID, 111L)).get()
        // A local find that shadows the imported one: it searches depth first and returns the
        // first TextView whose text contains "pokladnu".
        fun find(v: View): TextView? = when {
            v is TextView && v.text.contains("pokladnu") -> v
            v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        val text = find(activity.window.decorView)!!
        // All clickable spans across the whole text.
        val spans = (text.text as android.text.Spanned).getSpans(0, text.text.length, android.text.style.ClickableSpan::class.java)
        // Exactly two clickable spans, with the tel anchor among them.
        assertTrue(spans.size == 2)
        // Clicking the tel span starts an activity whose data is the anchor's number.
        spans.first { (it as android.text.style.URLSpan).url.startsWith("tel:") }.onClick(text)
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.data.toString() == "tel:+420111222333")
    }

    @Test
    fun aLinkToAnUnknownItemSaysTheContentIsUnavailable() {
        // Item 999 is not in the content.
        val activity = AppStart.launch(Intent(appContext, MainActivity::class.java).putExtra(DEEPLINK_ITEM_URL, "cityguide://item/999")).get()
        // The app stays on the dashboard, and a toast says the content is unavailable.
        assertTrue(activity.navigator.lastFragment is DashboardFragment)
        assertTrue(ShadowToast.getTextOfLatestToast() == appContext.getString(R.string.unavailable_content_this))
    }

    @Test
    fun twoRatingsOnADetailShowTheirAverageCountAndComment() {
        // The stub's rating store, read at the end of the test.
        val ratings = server.serveRating()
        val xml = File(content, "output/content.xml")
        // Two attributes on item 100, of types 22 and 23. The second's value, et-100, is the key
        // under which the stub stores the item's ratings.
        xml.writeText(xml.readText().replace("<attribute guid=\"200\"", "<attribute guid=\"202\" attributeItem=\"100\" type=\"22\" value=\"1\"/>" +
            "<attribute guid=\"203\" attributeItem=\"100\" type=\"23\" value=\"et-100\"/><attribute guid=\"200\""))
        // A signed-in user with a verified email is set before launch; tearDown signs it out.
        FirebaseAuth.getInstance().setSignedInUser(FirebaseUser("jan@example.cz", "Jan Novák", isEmailVerified = true))
        val activity = AppStart.launch(Intent(appContext, MainActivity::class.java).putExtra(DEEPLINK_ITEM_GUID, 100L)).get()
        // Two ratings: 4 stars with a comment and 5 stars with none.
        listOf(4f to "Pěkné", 5f to "").forEach { (stars, text) ->
            click(activity.window.decorView, appContext.getString(R.string.rate))
            // Idling shows the rating dialog, so it is the latest dialog.
            shadowOf(Looper.getMainLooper()).idle()
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            // The dialog must hold exactly one rating bar and one text field, or single() fails.
            views(dialog.window!!.decorView).filterIsInstance<RatingBar>().single().rating = stars
            views(dialog.window!!.decorView).filterIsInstance<EditText>().single().setText(text)
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            AppStart.runUntilIdle(activity)
        }
        // Both ratings reached the stub under et-100.
        assertEquals(2, ratings.ratings["et-100"]?.size)
        // The average is (4 + 5) / 2 = 4.5 with a count of 2, shown as "4.5 (2)", and the
        // non-empty comment is listed.
        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf("4.5 (2)", "Pěkné")))
    }

    @Test
    fun aPlacesDetailListsTheEventsAtThatPlace() {
        val xml = File(content, "output/content.xml")
        // Item 102, with a position, in section 11, plus an attribute of type 42 on it.
        xml.writeText(xml.readText().replace("<attribute guid=\"200\"", "<item guid=\"102\" itemSection=\"11\" title=\"Náměstí\" latitude=\"49.26\" longitude=\"13.9\"/>" +
            "<attribute guid=\"202\" attributeItem=\"102\" type=\"42\" value=\"1\"/><attribute guid=\"200\""))
        val activity = AppStart.launch(Intent(appContext, MainActivity::class.java).putExtra(DEEPLINK_ITEM_GUID, 102L)).get()
        // The place's detail gets a heading with the sample's event "Koncert na náměstí" under it.
        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf("Náměstí", "Blížící se akce", "Koncert na náměstí")))
    }

    @Test
    fun aSectionTileOpensItsListAndARowOpensThePagerOnThatItem() {
        val activity = AppStart.launch(Intent(appContext, MainActivity::class.java)).get()
        // Section guid 10 is loaded from the database built from the content, with "-" passed as
        // the url.
        activity.navigator.navigate(DB.sectionDao().loadBriefByGuidOrUrl(10, "-"), withLeaveDialog = false)
        AppStart.runUntilIdle(activity)
        assertTrue(texts(activity).containsAll(listOf("Koncerty", "Koncert na náměstí")))

        click(activity.window.decorView, "Koncert na náměstí")
        AppStart.runUntilIdle(activity)
        assertTrue(activity.navigator.lastFragment is SectionViewPagerFragment)
        assertTrue(texts(activity).contains("Koncert na náměstí"))
    }

    @Test
    fun theEventsScreenNarrowsByADateRangeAndAFilterAndOpensAnEvent() {
        // Today shifted by the given number of days, keeping the current time of day.
        fun day(days: Int) = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, days) }
        // A date entity for that day from 18:00 to 20:00, formatted dd.MM.yyyy with Locale.US so
        // the format does not follow the device locale.
        fun date(guid: Int, item: Int, days: Int) = SimpleDateFormat("dd.MM.yyyy", Locale.US).format(day(days).time).let {
            "<date guid=\"$guid\" dateItem=\"$item\" startDate=\"$it 18:00:00\" endDate=\"$it 20:00:00\"/>"
        }
        // Section 12 has a filter control in which option type 1 is the group Žánr and type 2
        // marks its values. Item 110 (hudba) is 10 days ahead, 111 (divadlo) 3 days ahead and 112
        // (hudba) 30 days back.
        addContent("""<section guid="12" type="1" sortIndex="3" title="Kalendář akcí" url="cityguide://newevents"/>
            <control guid="22" controlSection="12" type="2" title="Filtr"/>
            <option guid="31" optionControl="22" type="1" name="Žánr" value="zanr"/>
            <option guid="32" optionControl="22" type="2" name="Hudba" value="hudba"/>
            <option guid="33" optionControl="22" type="2" name="Divadlo" value="divadlo"/>
            <item guid="110" itemSection="12" title="Jarní koncert"/><item guid="111" itemSection="12" title="Divadelní večer"/>
            <item guid="112" itemSection="12" title="Loňský jarmark"/>
            <attribute guid="210" attributeItem="110" type="12" value="hudba"/><attribute guid="211" attributeItem="111" type="12" value="divadlo"/>
            <attribute guid="212" attributeItem="112" type="12" value="hudba"/>""" + date(310, 110, 10) + date(311, 111, 3) + date(312, 112, -30))
        val activity = AppStart.launch(Intent(appContext, MainActivity::class.java)).get()
        activity.navigator.navigate(DB.sectionDao().loadBriefByGuidOrUrl(12, "-"), withLeaveDialog = false)
        AppStart.runUntilIdle(activity)
        val events = activity.navigator.lastFragment as NewEventsFragment
        // With the default range only the coming events show; the one 30 days back does not.
        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf("Jarní koncert", "Divadelní večer")))
        assertFalse(texts(activity).contains("Loňský jarmark"))

        click(activity.window.decorView, "Filtr")
        AppStart.runUntilIdle(activity)
        // The filter dialog is found by a tag built from the section guid, 12.
        val filters = events.childFragmentManager.findFragmentByTag("dialog_filtering_12") as DialogFragment
        // Toggling Hudba leaves only the music event of the two upcoming ones, and dismissing the
        // dialog applies the choice.
        switchOf(filters.requireView(), "Hudba").performClick()
        filters.dismiss()
        AppStart.runUntilIdle(activity)
        assertTrue(texts(activity).contains("Jarní koncert"))
        assertFalse(texts(activity).contains("Divadelní večer"))

        // The range label starts with today's date in the default short format followed by " – ".
        // Clicking it opens the start date picker.
        click(activity.window.decorView, DateFormat.getDateInstance(DateFormat.SHORT).format(day(0).time) + " – ")
        // The first picker sets the start 40 days back and the second the end 5 days ahead, and
        // idling after each confirm shows the next picker. With Hudba still chosen, the range from
        // −40 to +5 days holds 112 (−30) but not 110 (+10), and 111 stays filtered out.
        for (days in listOf(-40, 5)) {
            val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
            day(days).let { picker.updateDate(it.get(Calendar.YEAR), it.get(Calendar.MONTH), it.get(Calendar.DAY_OF_MONTH)) }
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        AppStart.runUntilIdle(activity)
        assertTrue(texts(activity).toString(), texts(activity).contains("Loňský jarmark"))
        assertFalse(texts(activity).contains("Jarní koncert"))

        // The past event opens its detail.
        click(activity.window.decorView, "Loňský jarmark")
        AppStart.runUntilIdle(activity)
        assertTrue(activity.navigator.lastFragment is DetailFragment)
        assertTrue(texts(activity).contains("Loňský jarmark"))
    }

    @Test
    fun aMapSectionListsItsVisiblePlacesNarrowsByALayerAndATappedPlaceOpensItsDetail() {
        // Section 13 with a layer control of type 6. Item 120 has a place and a position, 121 a
        // position only, 122 is hidden and 123 has no position.
        addContent("""<section guid="13" type="1" sortIndex="4" title="Mapa míst" url="cityguide://map"/>
            <control guid="23" controlSection="13" type="6" title="Vrstvy"/>
            <option guid="34" optionControl="23" type="1" name="Vrstvy" value="vrstvy"/>
            <option guid="35" optionControl="23" type="2" name="Hrady" value="hrady"/>
            <option guid="36" optionControl="23" type="2" name="Kostely" value="kostely"/>
            <item guid="120" itemSection="13" title="Hrad Zvíkov" place="Zvíkovské Podhradí" latitude="49.44" longitude="14.19"/>
            <item guid="121" itemSection="13" title="Kostel sv. Jiljí" latitude="49.31" longitude="14.14"/>
            <item guid="122" itemSection="13" title="Skrytá zřícenina" hidden="true" latitude="49.2" longitude="14.1"/>
            <item guid="123" itemSection="13" title="Místo bez polohy"/>
            <attribute guid="220" attributeItem="120" type="12" value="hrady"/><attribute guid="221" attributeItem="121" type="12" value="kostely"/>""")
        val activity = AppStart.launch(Intent(appContext, MainActivity::class.java)).get()
        activity.navigator.navigate(DB.sectionDao().loadBriefByGuidOrUrl(13, "-"), withLeaveDialog = false)
        AppStart.runUntilIdle(activity)
        assertTrue(activity.navigator.lastFragment is SectionMapFragment)
        // Visible places are listed along with their layer switches, and 120's position shows as
        // "49.44, 14.19".
        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf("Hrady", "Kostely", "Hrad Zvíkov", "49.44, 14.19", "Kostel sv. Jiljí")))
        // Hidden items are not listed, and neither are items without a position.
        assertFalse(texts(activity).contains("Skrytá zřícenina"))
        assertFalse(texts(activity).contains("Místo bez polohy"))

        // Unlike the events filter, switching Kostely here removes the church from the list.
        switchOf(activity.window.decorView, "Kostely").performClick()
        AppStart.runUntilIdle(activity)
        assertFalse(texts(activity).contains("Kostel sv. Jiljí"))

        // Tapping the castle shows its place text, and tapping that text opens the castle's
        // detail.
        click(activity.window.decorView, "Hrad Zvíkov")
        AppStart.runUntilIdle(activity)
        assertTrue(texts(activity).toString(), texts(activity).contains("Zvíkovské Podhradí"))
        click(activity.window.decorView, "Zvíkovské Podhradí")
        AppStart.runUntilIdle(activity)
        assertTrue(activity.navigator.lastFragment is DetailFragment)
        assertTrue(texts(activity).contains("Hrad Zvíkov"))
    }

    @Test
    fun theSearchFindsItemsByTheirPlainTitleAndSectionsAndARowOpensIt() {
        ownContent()
        val activity = AppStart.launch(Intent(appContext, MainActivity::class.java)).get()
        activity.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu.let { menu ->
            menu.performIdentifierAction((0 until menu.size()).map { menu.getItem(it) }.first { it.title == "Hledat" }.itemId, 0) }
        AppStart.runUntilIdle(activity)
        val search = activity.findViewById<EditText>(R.id.editSearch)
        // Text without any match lists neither an item nor a section.
        search.setText("nic takoveho")
        AppStart.runUntilIdle(activity)
        assertTrue(texts(activity).toString(), texts(activity).none { it in listOf("Kostel sv. Mikuláše", "Hrady a zámky") })

        // Matches section 14, whose searchText is "hrady zamky".
        search.setText("hrady")
        AppStart.runUntilIdle(activity)
        assertTrue(texts(activity).toString(), texts(activity).contains("Hrady a zámky"))
        // Written without diacritics, this still matches item 111's title.
        search.setText("mikulase")
        AppStart.runUntilIdle(activity)
        click(activity.window.decorView, "Kostel sv. Mikuláše")
        AppStart.runUntilIdle(activity)
        assertTrue(activity.navigator.lastFragment is DetailFragment)
        assertTrue(texts(activity).toString(), texts(activity).contains("Kostel sv. Mikuláše"))
    }

    @Test
    fun theAuthorEditsAnOnlineEditorsItemWithItsPhotosAndRemovesIt() {
        // OneSignal's user id, as OneSignal keeps it once it has registered the device (its servers can't be reached here)
        val app = RuntimeEnvironment.getApplication()
        // commit() writes the id synchronously, before OneSignal is initialised below.
        app.getSharedPreferences("OneSignal", Context.MODE_PRIVATE).edit().putString("GT_PLAYER_ID", "push-1").commit()
        // Gives the app's package info an empty, non-null metaData Bundle before OneSignal is
        // initialised.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo.metaData = android.os.Bundle()
        com.onesignal.OneSignal.initWithContext(app)
        val editor = server.serveEditor()
        // The item's creator is push-1, the same id stored above, and its two photos are the stub
        // URLs a.jpg and b.jpg.
        editor.items += mutableMapOf("id" to 1L, "slug" to "uzavirky", "title" to "Uzavírka Hlavní", "text" to "Do pátku",
            "creator" to "push-1", "photos" to listOf(server.url("editor/photos/a.jpg"), server.url("editor/photos/b.jpg")))
        val activity = AppStart.launch(Intent(appContext, MainActivity::class.java)).get()
        // The slug in the url matches the item's slug, and the section title becomes the action
        // bar title.
        activity.navigator.navigate(SectionBrief().apply { guid = 10; title = "Uzavírky"; url = "cityguide://onlineEditorContent?slug=uzavirky" }, withLeaveDialog = false)
        AppStart.runUntilIdle(activity)
        assertEquals("Uzavírky", activity.supportActionBar!!.title)
        click(activity.window.decorView, "Uzavírka Hlavní")
        AppStart.runUntilIdle(activity)
        val menu = activity.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu
        // The edit action is taken from the toolbar menu by its title.
        menu.performIdentifierAction((0 until menu.size()).map { menu.getItem(it) }.first { it.title == "Editovat" }.itemId, 0)
        AppStart.runUntilIdle(activity)
        assertTrue(activity.navigator.lastFragment is EditorItemFragment)

        // Finds a field by its current text; the cast fails if no field has that text.
        fun field(text: String) = find(activity.window.decorView) { it is EditText && it.text.toString() == text } as EditText
        // Goes up three parents from a photo's name field to its row, then clicks that row's
        // delete view.
        fun removePhoto(name: String) = (field(name).parent.parent.parent as View).findViewById<View>(R.id.deleteImageView).performClick()
        // Clicking "…" starts a picker, whose result is a new file with the given name as both its
        // name and its text.
        fun pickPhoto(name: String) {
            click(activity.window.decorView, "…")
            val pick = shadowOf(activity).nextStartedActivityForResult
            shadowOf(activity).receiveResult(pick.intent, android.app.Activity.RESULT_OK, Intent().setData(Uri.fromFile(dir.newFile(name).apply { writeText(name) })))
            AppStart.runUntilIdle(activity)
        }
        // An empty title is refused: the stub's title stays unchanged, and the dialog shown is
        // dismissed before the test goes on.
        field("Uzavírka Hlavní").setText("")
        click(activity.window.decorView, "Uložit")
        AppStart.runUntilIdle(activity)
        assertEquals("Uzavírka Hlavní", editor.items[0]["title"])
        ShadowDialog.getLatestDialog().dismiss()

        // The emptied title field is the one whose text is now "".
        field("").setText("Uzavírka Hlavní prodloužena")
        // The photos change as [a, b] → [b] → [b, c] → [b, c, d] → [b, d].
        removePhoto("a.jpg")
        pickPhoto("c.jpg")
        pickPhoto("d.jpg")
        removePhoto("c.jpg")
        click(activity.window.decorView, "Uložit")
        AppStart.runUntilIdle(activity)
        val photos = editor.items[0]["photos"] as List<*>
        // The kept photo comes first and keeps its URL; the new photos follow it.
        assertEquals(server.url("editor/photos/b.jpg"), photos[0])
        // Each new photo is looked up in the stub by the last path segment of its URL and its
        // bytes decoded, so only d.jpg's content counts as uploaded.
        assertEquals(listOf("d.jpg"), photos.drop(1).map { editor.photos.getValue(it.toString().substringAfterLast('/')).decodeToString() })
        // Saving returns to the editor's list, where the new title can be tapped.
        assertTrue(activity.navigator.lastFragment is ListEditorFragmentFinal)
        click(activity.window.decorView, "Uzavírka Hlavní prodloužena")
        AppStart.runUntilIdle(activity)
        assertTrue(texts(activity).containsAll(listOf("Uzavírka Hlavní prodloužena", "Do pátku")))

        // Deleting asks for confirmation. The positive button confirms, and the stub's items end
        // up empty.
        menu.performIdentifierAction((0 until menu.size()).map { menu.getItem(it) }.first { it.title == "Smazat" }.itemId, 0)
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        AppStart.runUntilIdle(activity)
        assertTrue(editor.items.isEmpty())
    }

    /** Adds the entities to the served content. */
    private fun addContent(entities: String) {
        // Inserts before the closing </entities>, so anything added joins the sample's entities.
        // It must be called before the activity launches.
        val xml = File(content, "output/content.xml")
        xml.writeText(xml.readText().replace("</entities>", "$entities</entities>"))
    }

    /** The switch in the row that shows the text. */
    private fun switchOf(root: View, text: String): SwitchCompat {
        // The row text must match exactly. The loop then climbs parents until one of them holds a
        // filterRowSwitch.
        var v = find(root) { it is TextView && it.text.toString() == text }
        while (v != null && v.findViewById<SwitchCompat>(R.id.filterRowSwitch) == null) v = v.parent as? View
        // The !! throws if the text was not found or no parent up to the root holds the switch.
        return v!!.findViewById(R.id.filterRowSwitch)
    }

}
