/*
 * Starts MainActivity against freshly served sample content and checks how the start ends: on the
 * dashboard, on the onboarding, in the update dialog, on default config, or after a failing stack.
 * Tests that expect the dashboard mark the tutorial as seen first.
 */
package cz.jalmevel.cityguide

import android.content.Intent
import android.widget.TextView
import cz.jalmevel.cityguide.fragment.tutorial.TutorialTabFragment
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
import org.robolectric.shadows.ShadowDialog
import stubserver.ReplacementServer
import java.io.File

/** The start: MainActivity against the replacement server with the small content file. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @get:Rule
    val dir = TemporaryFolder()

    private lateinit var server: ReplacementServer
    private lateinit var content: File

    @Before
    fun setUp() {
        content = dir.newFolder("content")
        server = AppStart.serveSample(content)
    }

    @After
    fun tearDown() {
        AppStart.stop(server)
    }

    private fun start() = AppStart.launch(Intent(appContext, MainActivity::class.java)).get()

    @Test
    fun theStartImportsTheContentAndEndsOnTheDashboardWithItsSections() {
        CityguidePrefs.setTutorialShown()
        val activity = start()
        assertTrue(activity.navigator.isDashboardAdded())
        assertTrue(AppStart.texts(activity.window.decorView).contains("Akce"))
    }

    @Test
    fun onboardingIsShownOnTheFirstStartOnly() {
        assertTrue(start().navigator.lastFragment is TutorialTabFragment)
        // The first start shows the tutorial. The second start, in the same test, must skip it, so
        // the first start must have recorded it as shown.
        assertTrue(start().navigator.isDashboardAdded())
    }

    @Test
    fun anOutdatedVersionGetsTheUpdateDialogAndNoImport() {
        CityguidePrefs.setTutorialShown()
        // A minimal version code set above the app's own brings up the update dialog, and the
        // events section must then be missing from the database.
        server.remoteConfig["minimal_version_code"] = "1000000"
        start()
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertEquals(appContext.getString(R.string.new_version_title), dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        assertEquals(null, DB.sectionDao().loadFullByUrl("cityguide://events"))
    }

    @Test
    fun brokenRemoteConfigStartsOnTheBundledDefaults() {
        CityguidePrefs.setTutorialShown()
        // An mpp_config that is not valid JSON must leave the app on its bundled defaults, with
        // the sample content still shown.
        server.remoteConfig["mpp_config"] = "{broken"
        val activity = start()
        assertTrue(cz.jalmevel.cityguide.config.RemoteConfig.defaultConfigInUse)
        assertTrue(AppStart.texts(activity.window.decorView).contains("Akce"))
    }

    @Test
    fun aStackThatFailsLeavesTheOthersImported() {
        CityguidePrefs.setTutorialShown()
        val xml = File(content, "output/content.xml")
        // The added stack, placed before control 21, points at none.xml, which is not in the
        // content folder; the escaped dollar writes ${server} into the file as plain text.
        xml.writeText(xml.readText().replace("<control guid=\"21\"", "<control guid=\"22\" controlSection=\"10\" type=\"15\" stackUrl=\"\${server}/content/none.xml\"/><control guid=\"21\""))
        // stack.xml holds section 12, which the other stack must still import.
        File(content, "stack.xml").writeText("""<preparator><entities><section guid="12" type="4" sectionSection="10" sortIndex="3" title="Divadlo"/></entities></preparator>""")
        start()
        assertEquals("Divadlo", DB.sectionDao().loadBriefByGuidOrUrl(12, "-")?.title)
    }
}
