package cz.jalmevel.cityguide

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import cz.jalmevel.cityguide.fragment.AboutFragment
import cz.jalmevel.cityguide.model.SectionBrief
import cz.jalmevel.et_kutils.appContext
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SchemeHandlerTest {

    @Test
    fun aCityguideLinkOpensTheScreenOfItsSectionType() {
        appContext = RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_DarkActionBar)
        val activity = controller.setup().get()
        val navigator = NavigationController(activity.supportFragmentManager, android.R.id.content)

        navigator.navigate(SectionBrief().apply { url = "cityguide://about" }, withLeaveDialog = false)
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.supportFragmentManager.findFragmentById(android.R.id.content) is AboutFragment)
    }
}
