/*
 * Robolectric tests that launch MainActivity against a ReplacementServer stub and reach the defect
 * report, ticket and survey screens through a section url, a settings route or a launch extra. The
 * tests press views by their visible text. Each test first puts its data into the stub (Remote
 * Config text, ticket categories, tickets, surveys, accounts) and then launches. It then checks
 * which fragment the navigator shows last, the texts on screen and what the stub recorded. After a
 * click or text change the tests call AppStart.runUntilIdle before asserting, and setUp and
 * tearDown give each test a fresh temporary content folder and server.
 */
package cz.jalmevel.cityguide.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import cz.jalmevel.cityguide.AppStart
import cz.jalmevel.cityguide.AppStart.Companion.click
import cz.jalmevel.cityguide.AppStart.Companion.find
import cz.jalmevel.cityguide.AppStart.Companion.texts
import cz.jalmevel.cityguide.DEEPLINK_SURVEY_ID
import cz.jalmevel.cityguide.MainActivity
import cz.jalmevel.cityguide.R
import cz.jalmevel.cityguide.repository.TicketRepository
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
import java.io.File

/** Defect reports, tickets and surveys: the screens their sections open, from the app's start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class ScreensTicketsSurveysTest {

    /**
     * A JUnit rule, so each test gets its own folder that is removed afterwards. The served
     * content, the old ticketing list and the picked photo files are all created in it.
     */
    @get:Rule
    val dir = TemporaryFolder()

    /**
     * Created in setUp. The offline test replaces it with a new server on the same port, and
     * tearDown stops whichever instance the field holds last.
     */
    private lateinit var server: ReplacementServer

    @Before
    fun setUp() {
        val content = dir.newFolder("content")
        // The stub serves the sample content from this folder to the app under test.
        server = AppStart.serveSample(content)
        CityguidePrefs.setTutorialShown()
        TicketRepository.checkCategories(listOf()) // the repository keeps its preferences from test to test: no choice of categories kept
    }

    @After
    fun tearDown() {
        // Runs after failed tests too, so no test leaves its server running for the next one.
        AppStart.stop(server)
    }

    private fun open(url: String): MainActivity {
        val activity = AppStart.launch(Intent(appContext, MainActivity::class.java)).get()
        activity.navigator.navigate(SectionBrief().apply { guid = 10; title = "Hlášení"; this.url = url }, withLeaveDialog = false)
        AppStart.runUntilIdle(activity)
        return activity
    }

    /** Remote Config's defaults with the changes given. */
    private fun config(vararg changes: Pair<String, String>) {
        // Read relative to the working directory of the test run, so these paths resolve only when
        // the tests run from the module folder.
        server.remoteConfig["ui_config"] = File("src/main/res/raw/default_ui_config.json").readText()
        // Each pair replaces its old text with the new one, in order, inside the default JSON. An
        // old text that does not occur exactly, spacing included, leaves the config unchanged
        // without any error. For example, "\"has_profi\": false" to "\"has_profi\": true" works
        // only while the default file spells it that way.
        server.remoteConfig["mpp_config"] = changes.fold(File("src/main/res/raw/default_mpp_config.json").readText()) { text, (old, new) -> text.replace(old, new) }
    }

    /** The device's push (OneSignal) user id, as OneSignal keeps it once registered; null: none. */
    private fun pushUser(id: String?) {
        // Writes OneSignal's static fields by reflection, hence the null receiver. For "u1",
        // appContext gets the app context and userId gets "u1"; for null, both become null.
        listOf("appContext" to id?.let { appContext }, "userId" to id).forEach { (name, value) ->
            com.onesignal.OneSignal::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, value)
        }
    }

    @Test
    fun withOldTicketingTheDefectsSectionListsTheUsersDefectsAndADefectShowsItsPlaceAndDescription() {
        // A list file in the old ticketing format: section 1 serves as the category, and item 7
        // belongs to it through itemSection.
        val old = dir.newFolder("old")
        File(old, "list").writeText("""<preparator><entities><section guid="1" type="1" title="Osvětlení"/>
            <item guid="7" itemSection="1" title="Rozbitá lampa" description="Nesvítí" place="Nádražní 5"/></entities></preparator>""")
        // Served under the old-ticketing path that the base_url below points at.
        server.serveDirectory("old-ticketing", old)
        // Both old texts must match the default JSON exactly. The backslash in "\${server}" stops
        // Kotlin string templating, so the literal ${server} text goes into the config.
        config("\"has_old_ticketing\": false" to "\"has_old_ticketing\": true",
            "\"old_ticketing\": { \"base_url\": \"\" }" to "\"old_ticketing\": { \"base_url\": \"\${server}/old-ticketing\" }")
        // Set before opening and reset in finally, so the static user id does not leak into later
        // tests even when an assertion fails.
        pushUser("u1")
        try {
            val activity = open("cityguide://defects")
            assertTrue(activity.navigator.lastFragment is DefectsListFragment)
            click(activity.window.decorView, "Rozbitá lampa")
            AppStart.runUntilIdle(activity)
            assertTrue(activity.navigator.lastFragment is DefectsFragment)
            // The section's title appears as the category beside the item's title, place and
            // description.
            assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf("Rozbitá lampa", "Osvětlení", "Nádražní 5", "Nesvítí")))
        } finally {
            pushUser(null)
        }
    }

    /** Opens the new report from the ticket list and fills its category (the [category]th) and the fields given by hint. */
    private fun newReport(activity: MainActivity, vararg fields: Pair<String, String>, category: Int = 0) {
        // The create screen must be open before its category label can be clicked.
        click(activity.window.decorView, "Nahlásit závadu")
        AppStart.runUntilIdle(activity)
        assertTrue(activity.navigator.lastFragment is TicketCreateFragment)
        // With no category chosen, the label is just this prefix. The dialog lists the stub's
        // categories, and the row at position category is clicked, so category = 1 picks the
        // second one.
        click(activity.window.decorView, "Kategorie: ")
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).listView.performItemClick(null, category, 0)
        AppStart.runUntilIdle(activity)
        // Each field is found by its hint. find returns null for an unknown hint, and the cast
        // then throws, failing the test.
        fields.forEach { (hint, text) -> (find(activity.window.decorView) { it is EditText && it.hint == hint } as EditText).setText(text) }
    }

    /**
     * Texts of the most recently shown dialog; the !! fails if that dialog has no window.
     */
    private fun dialogTexts() = AppStart.texts(ShadowDialog.getLatestDialog().window!!.decorView)

    @Test
    fun aNewReportWithTwoPhotosAndAPositionIsSentAndListedBackButOneWithoutDescriptionIsRefused() {
        // Two categories, so category = 1 below selects Osvětlení, which is the name the sent
        // ticket must carry.
        server.ticketCategories += ReplacementServer.jsonObject("""{"id": "c1", "name": "Silnice"}""")
        server.ticketCategories += ReplacementServer.jsonObject("""{"id": "c2", "name": "Osvětlení"}""")
        val activity = open("cityguide://defects")
        // No description yet, so the first send must be refused.
        newReport(activity, "Název" to "Rozbitá lampa", category = 1)
        click(activity.window.decorView, "Odeslat")
        AppStart.runUntilIdle(activity)
        assertTrue(dialogTexts().toString(), dialogTexts().contains("Vyplňte popis závady."))
        // The refused send put nothing on the server.
        assertTrue(server.tickets.isEmpty())

        (find(activity.window.decorView) { it is EditText && it.hint == "Popis" } as EditText).setText("Nesvítí")
        // The permission is granted and a current location simulated before the location label is
        // clicked, so the report takes 49.3, 14.1.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(appContext.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 49.3; longitude = 14.1; time = System.currentTimeMillis() })
        click(activity.window.decorView, "Poloha: nezadána")
        AppStart.runUntilIdle(activity)
        // For each photo the click starts a picker activity. The result is delivered for that
        // exact started intent, carrying a file whose text is the photo's name, and idling lets
        // the screen take it before the next photo.
        listOf("fotka 1", "fotka 2").forEach { photo ->
            click(activity.window.decorView, "Přidat fotografii")
            val file = dir.newFile().apply { writeText(photo) }
            shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
            AppStart.runUntilIdle(activity)
        }
        click(activity.window.decorView, "Odeslat")
        AppStart.runUntilIdle(activity)
        assertTrue(activity.navigator.lastFragment is TicketListFragment)
        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf("Rozbitá lampa", "Nesvítí")))
        // single() fails unless exactly one ticket arrived, so the refused send and the accepted
        // one together produced one upload.
        val ticket = server.tickets.single()
        assertEquals(listOf(49.3, 14.1, "Osvětlení"), listOf(ticket["latitude"], ticket["longitude"], (ticket["category"] as Map<*, *>)["name"]))
        // Each image entry is a URL served by the stub, and reading it back gives the file text.
        // This checks both the content and the order of the two uploads.
        assertEquals(listOf("fotka 1", "fotka 2"), (ticket["images"] as List<*>).map { java.net.URL(it.toString()).readText() })
    }

    @Test
    fun aReportMadeOfflineIsKeptAsADraftAndSentLater() {
        server.ticketCategories += ReplacementServer.jsonObject("""{"id": "c1", "name": "Osvětlení"}""")
        val activity = open("cityguide://defects")
        // Kept so that the replacement server below listens where the app already sends its
        // requests.
        val port = server.port
        // Stopped before the report is filled, so the send fails and the report is kept as a
        // draft.
        server.stop()
        newReport(activity, "Název" to "Rozbitá lampa", "Popis" to "Nesvítí")
        click(activity.window.decorView, "Odeslat")
        AppStart.runUntilIdle(activity)
        assertTrue(activity.navigator.lastFragment is TicketListFragment)
        val menu = activity.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu
        val items = (0 until menu.size()).map { menu.getItem(it) }
        // The drafts menu item is found by its title; if it is missing, the error lists the titles
        // that are there.
        menu.performIdentifierAction((items.firstOrNull { it.title == "KONCEPTY" } ?: error(items.map { it.title }.toString())).itemId, 0)
        AppStart.runUntilIdle(activity)
        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf("Rozbitá lampa", "Nesvítí")))

        // A new instance starts with empty data, so the category must be served again before the
        // draft is sent.
        server = ReplacementServer(port).start()
        server.ticketCategories += ReplacementServer.jsonObject("""{"id": "c1", "name": "Osvětlení"}""")
        // Tapping the draft opens it so it can be sent.
        click(activity.window.decorView, "Rozbitá lampa")
        AppStart.runUntilIdle(activity)
        click(activity.window.decorView, "Odeslat")
        AppStart.runUntilIdle(activity)
        // single() also proves the draft was sent exactly once.
        assertEquals(listOf("Rozbitá lampa", "Nesvítí"), server.tickets.single().let { listOf(it["title"], it["description"]) })
        assertFalse(texts(activity).toString(), texts(activity).contains("Nesvítí")) // the draft is gone
        // Across all dialogs shown during the test, exactly one has a text with this prefix, so
        // that message appeared once over the offline part and the later retry.
        assertEquals(1, ShadowDialog.getShownDialogs().count { AppStart.texts(it.window!!.decorView).any { text -> text.startsWith("Pro stažení aktuálních dat") } })
    }

    @Test
    fun withHasProfiTheProfessionalSignsInWithTheServersAccountAndATappedTicketOpensItsProfessionalDetail() {
        // A name and password that the stub accepts for professional sign-in.
        server.profiAccounts["technik"] = "heslo1"
        // A ticket with a position, so it can appear on the professional map.
        server.tickets += ReplacementServer.jsonObject("""{"id": "t1", "title": "Díra v silnici", "status": "new",
            "created": "2026-12-01T10:00:00Z", "latitude": 49.3, "longitude": 14.1}""")
        config("\"has_profi\": false" to "\"has_profi\": true")
        val activity = AppStart.launch(Intent(appContext, MainActivity::class.java)).get()
        activity.navigator.navigateToSettings()
        AppStart.runUntilIdle(activity)
        // Six clicks on the view showing "-" in settings; the assertion below checks that they
        // open the professional login.
        repeat(6) { click(activity.window.decorView, "-") }
        AppStart.runUntilIdle(activity)
        assertTrue(activity.navigator.lastFragment is TicketProfiLoginFragment)

        // Fills the name and password by hint and idles before and after the sign-in click, so the
        // result is on screen when the caller asserts.
        val login = { password: String ->
            (find(activity.window.decorView) { it is EditText && it.hint == "Přihlašovací jméno" } as EditText).setText("technik")
            (find(activity.window.decorView) { it is EditText && it.hint == "Heslo" } as EditText).setText(password)
            AppStart.runUntilIdle(activity)
            click(activity.window.decorView, "Přihlásit se")
            AppStart.runUntilIdle(activity)
        }
        // A wrong password keeps the login screen and shows the error dialog; the right password
        // then reaches the map.
        login("spatne")
        assertTrue(activity.navigator.lastFragment is TicketProfiLoginFragment)
        assertTrue(dialogTexts().toString(), dialogTexts().contains("Nesprávné přihlašovací jméno nebo heslo."))
        login("heslo1")
        assertTrue(activity.navigator.lastFragment is TicketProfiMapFragment)

        click(activity.window.decorView, "Díra v silnici")
        AppStart.runUntilIdle(activity)
        // The detail is a child fragment of the map screen rather than a new navigator entry, and
        // single() requires it to be the only child.
        assertTrue(activity.navigator.lastFragment!!.childFragmentManager.fragments.single() is TicketDetailFragment)
        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf("Díra v silnici", "Upravit ticket")))
    }

    @Test
    fun theDefectsSectionListsTheUsersTicketsOfTheCategoriesChosenAndATicketOpensItsDetail() {
        server.ticketCategories += ReplacementServer.jsonObject("""{"id": "c1", "name": "Silnice"}""")
        server.ticketCategories += ReplacementServer.jsonObject("""{"id": "c2", "name": "Zeleň"}""")
        // Two tickets in different categories. Both show at first because setUp cleared any
        // category choice kept from earlier tests.
        server.tickets += ReplacementServer.jsonObject("""{"id": "t1", "title": "Díra v silnici", "description": "U školy", "status": "new",
            "created": "2026-12-01T10:00:00Z", "category": {"id": "c1", "name": "Silnice"}}""")
        server.tickets += ReplacementServer.jsonObject("""{"id": "t2", "title": "Spadlý strom", "status": "new",
            "created": "2026-12-02T10:00:00Z", "category": {"id": "c2", "name": "Zeleň"}}""")
        val activity = open("cityguide://defects")
        assertTrue(activity.navigator.lastFragment is TicketListFragment)
        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf("Díra v silnici", "U školy", "Spadlý strom")))

        // The label lists every chosen category, here both of them.
        click(activity.window.decorView, "Kategorie: Silnice, Zeleň")
        AppStart.runUntilIdle(activity)
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).apply {
            // Clicking row 1 with its view unchecks the second category, Zeleň. The positive
            // button then applies the choice, so only the Silnice ticket remains.
            listView.performItemClick(listView.getChildAt(1), 1, 1)
            getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        }
        AppStart.runUntilIdle(activity)
        assertTrue(texts(activity).toString(), texts(activity).contains("Díra v silnici") && !texts(activity).contains("Spadlý strom"))

        click(activity.window.decorView, "Díra v silnici")
        AppStart.runUntilIdle(activity)
        assertTrue(activity.navigator.lastFragment is TicketDetailFragment)
        assertTrue(texts(activity).contains("Díra v silnici"))
    }

    @Test
    fun aSurveyNotificationOpensThatSurvey() {
        server.surveys += ReplacementServer.jsonObject("""{"id": "s1", "title": "Parky", "description": "Kde chybí lavičky?", "questions": []}""")
        server.surveys += ReplacementServer.jsonObject("""{"id": "s2", "title": "Doprava", "description": "Jak jezdíte do práce?", "questions": []}""")
        // The survey id comes as a launch extra, so no section is navigated to. The assertions
        // that follow show s2 and not s1's description, proving that the id picked the survey.
        val activity = AppStart.launch(Intent(appContext, MainActivity::class.java).putExtra(DEEPLINK_SURVEY_ID, "s2")).get()
        assertTrue(activity.navigator.lastFragment is Survey2Fragment)
        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf("Doprava", "Jak jezdíte do práce?")))
        assertFalse(texts(activity).contains("Kde chybí lavičky?"))
    }

    @Test
    fun aSurveyListedIsOpenedAnsweredAndSentToTheServer() {
        // One required text question, so sending stays disabled until it is answered.
        server.surveys += ReplacementServer.jsonObject("""{"id": "s1", "title": "Parky", "description": "Kde chybí lavičky?",
            "questions": [{"id": "q1", "title": "Kde?", "questionType": "text", "isRequired": true, "order": 1}]}""")
        val activity = open("cityguide://survey2")
        assertTrue(activity.navigator.lastFragment is Survey2ListFragment)
        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf("Parky", "Kde chybí lavičky?")))

        click(activity.window.decorView, "Parky")
        AppStart.runUntilIdle(activity)
        assertTrue(activity.navigator.lastFragment is Survey2Fragment)
        activity.findViewById<View>(R.id.nextButton).performClick()
        AppStart.runUntilIdle(activity)
        assertFalse(activity.findViewById<View>(R.id.sendButton).isEnabled) // the required question is not answered yet
        // The first EditText in the view tree takes the answer.
        find(activity.window.decorView) { it is EditText }!!.let { (it as EditText).setText("U rybníka") }
        // The second next press comes after the answer, and only then is send pressed.
        activity.findViewById<View>(R.id.nextButton).performClick()
        AppStart.runUntilIdle(activity)
        activity.findViewById<View>(R.id.sendButton).performClick()
        AppStart.runUntilIdle(activity)
        // The stub marks the survey answered once its answers reach it.
        assertEquals("answered", server.surveys[0]["answerStatus"])
        // The string form of the stored answers must hold the typed text as text=U rybníka.
        assertTrue(server.surveyAnswers["s1"].toString(), server.surveyAnswers["s1"].toString().contains("text=U rybníka"))
    }
}
