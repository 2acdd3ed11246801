/*
 * Binds a BusinessCardWidget into its inflated layout inside a Robolectric AppCompatActivity and
 * checks what the card shows and does. The initials leave out academic titles and ranks, and the
 * HTML description is shown as plain styled text. Four detail rows stay hidden until the title row
 * is tapped, and the phone and address rows start dial and geo intents. It also checks that the
 * other BusinessCardWidget, in cz.jalmevel.cityguide.widgets, renders HTML in its text row the
 * same way.
 */
package cz.jalmevel.cityguide.widget

import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import cz.jalmevel.cityguide.R
import cz.jalmevel.cityguide.preparator.BusinessCard
import cz.jalmevel.et_kutils.widgetBase.widgets.MyDynamicWidget
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BusinessCardWidgetTest {

    @Test
    fun bindsAContactWithInitialsAndRowsThatOpenOnTap() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set on the activity before setup creates it, so the layout is inflated
        // under a MaterialComponents theme.
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val activity = controller.setup().get()

        val widget = BusinessCardWidget(7).apply {
            businessCard = BusinessCard(
                name = "Ing. Jan Novák", text = "Vedoucí <b>odboru</b>", address = "Náměstí 1",
                latitude = "49.3", longitude = "14.1", phones = listOf("+420 123 456 789"), email = listOf("jan@mesto.cz")
            )
        }
        // The layout is inflated with a FrameLayout as parent but not attached to it, so the root
        // gets layout params as a list row would, without being added anywhere.
        val view = activity.layoutInflater.inflate(widget.viewLayoutId, FrameLayout(activity), false)
        val holder = MyDynamicWidget.DynamicViewHolder(view)
        widget.bind(holder)

        // titles are left out of the initials; the description is shown as HTML
        assertEquals("JN", view.findViewById<TextView>(R.id.inicialsTextView).text.toString())
        assertEquals("Vedoucí odboru", view.findViewById<TextView>(R.id.descriptionTextView).text.toString())
        val rows = view.findViewById<LinearLayout>(R.id.itemsLinearLayout)
        // text, address, phone, e-mail; hidden until the title is tapped
        assertEquals(4, rows.childCount)
        assertEquals(View.GONE, rows.visibility)
        view.findViewById<View>(R.id.titleLinearLayout).performClick()
        // After the tap, the short description above the rows is hidden, and row 0 shows the same
        // text instead.
        assertEquals(View.GONE, view.findViewById<View>(R.id.descriptionTextView).visibility)
        // the expanded description row shows it as HTML as well, in both business cards
        assertEquals("Vedoucí odboru", rows.getChildAt(0).findViewById<TextView>(R.id.textView).text.toString())
        assertEquals("Vedoucí odboru", cz.jalmevel.cityguide.widgets.BusinessCardWidget().getTextView(activity, "Vedoucí <b>odboru</b>")
            .findViewById<TextView>(R.id.textView).text.toString())

        // Row 2 is the phone row, following the order text, address, phone, e-mail. Its tap starts
        // ACTION_DIAL, whose scheme-specific part is the number exactly as given, spaces included.
        rows.getChildAt(2).performClick()
        // Robolectric records each started activity on the application's shadow, so the intent can
        // be read even though nothing handles it.
        val dial = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("+420 123 456 789", dial.data!!.schemeSpecificPart)
        rows.getChildAt(1).performClick()
        // Row 1 is the address row, and its tap starts an intent with a geo URI.
        assertEquals("geo", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.data!!.scheme)

        // a rank that holds a shorter one (first lieutenant, major general) is left out whole
        for (name in listOf("npor. Jan Novák", "genmjr. Jan Novák")) {
            // Only the name is set, and the other fields keep BusinessCard's defaults. Each name
            // gets a freshly inflated view and holder, so the assertion sees only this bind.
            widget.businessCard = BusinessCard(name = name)
            val card = activity.layoutInflater.inflate(widget.viewLayoutId, FrameLayout(activity), false)
            widget.bind(MyDynamicWidget.DynamicViewHolder(card))
            // The name is the assertion message, so a failure shows which rank broke the initials.
            assertEquals(name, "JN", card.findViewById<TextView>(R.id.inicialsTextView).text.toString())
        }
    }
}
