package cz.jalmevel.cityguide.fragment

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import cz.jalmevel.cityguide.R
import cz.jalmevel.et_kutils.appContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ErrorFragmentTest {

    @Test
    fun showsTheErrorTextInRedAsItsOnlyRow() {
        appContext = RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_DarkActionBar)
        val activity = controller.setup().get()

        val fragment = ErrorFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val recyclerView = fragment.w.recyclerView!!
        assertEquals(1, recyclerView.adapter!!.itemCount)
        val text = recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.textView)
        assertEquals(activity.getString(R.string.error), text.text.toString())
        assertEquals(ContextCompat.getColor(activity, R.color.rotherRed), text.currentTextColor)
    }
}
