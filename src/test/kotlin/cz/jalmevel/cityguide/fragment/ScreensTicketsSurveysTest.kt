package cz.jalmevel.cityguide.fragment

import android.content.Intent
import android.view.View
import android.widget.EditText
import cz.jalmevel.cityguide.AppStart
import cz.jalmevel.cityguide.AppStart.Companion.click
import cz.jalmevel.cityguide.AppStart.Companion.find
import cz.jalmevel.cityguide.AppStart.Companion.texts
import cz.jalmevel.cityguide.DEEPLINK_SURVEY_ID
import cz.jalmevel.cityguide.MainActivity
import cz.jalmevel.cityguide.R
import cz.jalmevel.cityguide.model.SectionBrief
import cz.jalmevel.cityguide.utils.CityguidePrefs
import cz.jalmevel.et_kutils.appContext
import cz.jalmevel.et_kutils.defects.Defect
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
import org.robolectric.annotation.Config
import stubserver.ReplacementServer
import java.io.File

/** Defect reports (job 12), tickets (job 13) and surveys (job 14): the screens their sections open, from the app's start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class ScreensTicketsSurveysTest {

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

    private fun open(url: String): MainActivity {
        val activity = AppStart.launch(Intent(appContext, MainActivity::class.java)).get()
        activity.navigator.navigate(SectionBrief().apply { guid = 10; title = "Hlášení"; this.url = url }, withLeaveDialog = false)
        AppStart.runUntilIdle(activity)
        return activity
    }

    @Test
    fun withOldTicketingTheDefectsSectionOpensTheDefectsAndAReportedDefectShowsItsPlaceAndDescription() {
        server.remoteConfig["ui_config"] = File("src/main/res/raw/default_ui_config.json").readText()
        server.remoteConfig["mpp_config"] = File("src/main/res/raw/default_mpp_config.json").readText()
            .replace("\"has_old_ticketing\": false", "\"has_old_ticketing\": true")
        val activity = open("cityguide://defects")
        assertTrue(activity.navigator.lastFragment is DefectsListFragment)

        activity.navigator.navigateToDefect2(Defect(title = "Rozbitá lampa", desc = "Nesvítí", address = "Nádražní 5", category = "Osvětlení"))
        AppStart.runUntilIdle(activity)
        assertTrue(activity.navigator.lastFragment is DefectsFragment)
        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf("Rozbitá lampa", "Osvětlení", "Nádražní 5", "Nesvítí")))
    }

    @Test
    fun theDefectsSectionListsTheUsersTicketsAndATicketOpensItsDetail() {
        server.ticketCategories += ReplacementServer.jsonObject("""{"id": "c1", "name": "Silnice"}""")
        server.tickets += ReplacementServer.jsonObject("""{"id": "t1", "title": "Díra v silnici", "description": "U školy", "status": "new",
            "created": "2026-12-01T10:00:00Z", "category": {"id": "c1", "name": "Silnice"}}""")
        val activity = open("cityguide://defects")
        assertTrue(activity.navigator.lastFragment is TicketListFragment)
        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf("Díra v silnici", "U školy")))

        click(activity.window.decorView, "Díra v silnici")
        AppStart.runUntilIdle(activity)
        assertTrue(activity.navigator.lastFragment is TicketDetailFragment)
        assertTrue(texts(activity).contains("Díra v silnici"))
    }

    @Test
    fun aSurveyNotificationOpensThatSurvey() {
        server.surveys += ReplacementServer.jsonObject("""{"id": "s1", "title": "Parky", "description": "Kde chybí lavičky?", "questions": []}""")
        server.surveys += ReplacementServer.jsonObject("""{"id": "s2", "title": "Doprava", "description": "Jak jezdíte do práce?", "questions": []}""")
        val activity = AppStart.launch(Intent(appContext, MainActivity::class.java).putExtra(DEEPLINK_SURVEY_ID, "s2")).get()
        assertTrue(activity.navigator.lastFragment is Survey2Fragment)
        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf("Doprava", "Jak jezdíte do práce?")))
        assertFalse(texts(activity).contains("Kde chybí lavičky?"))
    }

    @Test
    fun aSurveyListedIsOpenedAnsweredAndSentToTheServer() {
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
        find(activity.window.decorView) { it is EditText }!!.let { (it as EditText).setText("U rybníka") }
        activity.findViewById<View>(R.id.nextButton).performClick()
        AppStart.runUntilIdle(activity)
        activity.findViewById<View>(R.id.sendButton).performClick()
        AppStart.runUntilIdle(activity)
        assertEquals("answered", server.surveys[0]["answerStatus"])
        assertTrue(server.surveyAnswers["s1"].toString(), server.surveyAnswers["s1"].toString().contains("text=U rybníka"))
    }
}
