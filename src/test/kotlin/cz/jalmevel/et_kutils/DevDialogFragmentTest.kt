package cz.jalmevel.et_kutils

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import cz.jalmevel.et_kutils.fragments.DevDialogFragment
import cz.jalmevel.et_kutils.fragments.IDevModeDelegate
import cz.jalmevel.et_kutils.widgetBase.widgets.TextWidget
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class DevDialogFragmentTest {

    @Test
    fun devSwitchIsSavedAndReported() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val activity = controller.setup().get()
        appContext = activity.applicationContext
        val events = mutableListOf<String>()
        val delegate = object : IDevModeDelegate {
            override fun devModeSaved() { events.add("saved") }
            override fun devModeChanged(devMode: Boolean) { events.add("dev=$devMode") }
        }
        val dialog = DevDialogFragment.newInstance("Info", "Verze: 1", delegate, listOf(TextWidget().apply { text = "A" }), emptyList())
        dialog.show(activity.supportFragmentManager, "debug_dialog")
        ShadowLooper.idleMainLooper()

        val alert = dialog.dialog as AlertDialog
        val switches = mutableListOf<SwitchCompat>()
        fun collect(v: android.view.View) {
            if (v is SwitchCompat) switches.add(v)
            if (v is android.view.ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) }
        }
        collect(alert.window!!.decorView)
        switches.first().isChecked = true
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()

        assertTrue(DevPrefs.getDevMode())
        assertEquals(listOf("dev=true", "saved"), events)
    }
}
