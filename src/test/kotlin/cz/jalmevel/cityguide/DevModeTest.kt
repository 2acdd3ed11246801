/*
 * Tests the developer dialog that opens from the settings screen, in one run. A settings section
 * is added to the sample content, the app is launched and navigated to that section, and the
 * version row is clicked. Turning on the dialog's switch must set dev mode and show the debug icon
 * at once. The positive button must then lead to a started ProcessPhoenix activity.
 */
package cz.jalmevel.cityguide

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import com.jakewharton.processphoenix.ProcessPhoenix
import cz.jalmevel.cityguide.utils.CityguidePrefs
import cz.jalmevel.et_kutils.DevPrefs
import cz.jalmevel.et_kutils.appContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Developer mode: Settings' version row opens the dev dialog; its switch turns dev mode on and shows the debug icon, and saving restarts the app. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class DevModeTest {

    @get:Rule
    val dir = TemporaryFolder()

    @Test
    fun theVersionRowOpensTheDevDialogWhoseSwitchShowsTheDebugIconAndSaveRestartsTheApp() {
        val content = dir.newFolder("content")
        val server = AppStart.serveSample(content)
        try {
            val xml = File(content, "output/content.xml")
            // The settings section is inserted before the control with guid 20. Its guid, 12, is
            // the one the navigation below loads.
            xml.writeText(xml.readText().replace("<control guid=\"20\"", "<section guid=\"12\" type=\"1\" sortIndex=\"3\" title=\"Nastavení\" url=\"cityguide://settings\"/><control guid=\"20\""))
            CityguidePrefs.setTutorialShown()
            val activity = AppStart.launch(Intent(appContext, MainActivity::class.java)).get()
            activity.navigator.navigate(DB.sectionDao().loadBriefByGuidOrUrl(12, "-"))
            AppStart.runUntilIdle(activity)
            val version = AppStart.find(activity.window.decorView) { it is TextView && it.text.startsWith("Verze:") } as TextView
            // click climbs from the text view to its nearest clickable ancestor, so the row itself
            // receives the click.
            AppStart.click(activity.window.decorView, version.text.toString())
            shadowOf(Looper.getMainLooper()).idle()

            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            (AppStart.find(dialog.window!!.decorView) { it is SwitchCompat && it.text == "Vývojářský režim" } as SwitchCompat).isChecked = true
            assertTrue(DevPrefs.getDevMode())
            // No idle runs between checking the switch and these assertions, so both changes must
            // happen as soon as the switch is checked.
            assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.debugImageView)!!.visibility)

            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // Every started intent is read until none remain, because the restart may be any one
            // of them.
            val started = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.toList()
            assertTrue(started.toString(), started.any { it.component?.className == ProcessPhoenix::class.java.name })
        } finally {
            AppStart.stop(server)
        }
    }
}
