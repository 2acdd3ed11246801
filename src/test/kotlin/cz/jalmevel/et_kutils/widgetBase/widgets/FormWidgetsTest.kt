package cz.jalmevel.et_kutils.widgetBase.widgets

import android.app.AlertDialog
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import cz.jalmevel.cityguide.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class FormWidgetsTest {

    private lateinit var activity: AppCompatActivity

    @Before
    fun setUp() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        activity = controller.setup().get()
    }

    private fun <W : MyDynamicWidget<MyDynamicWidget.DynamicViewHolder>> bound(widget: W): View {
        val parent = FrameLayout(activity)
        val view = activity.layoutInflater.inflate(widget.viewLayoutId, parent, false)
        val holder = MyDynamicWidget.DynamicViewHolder(view)
        widget.bindDefault(holder)
        widget.bind(holder)
        return view
    }

    @Test
    fun typedTextIsValidatedAndReportedToTheDelegate() {
        val reported = mutableListOf<Pair<String, Boolean>>()
        val widget = EditTextWidget().apply {
            hint = "E-mail"
            validator = { if (it.contains("@")) null else "Neplatný e-mail" }
            textChangedDelegate = object : IEditTextDelegate {
                override fun afterTextChanged(textNew: String, valid: Boolean) {
                    reported.add(textNew to valid)
                }
            }
        }
        val view = bound(widget)
        val layout = view.findViewById<TextInputLayout>(R.id.textInputLayout)

        view.findViewById<TextInputEditText>(R.id.textInputEditText).setText("jan")
        assertEquals("Neplatný e-mail", layout.error)
        view.findViewById<TextInputEditText>(R.id.textInputEditText).setText("jan@example.cz")
        assertNull(layout.error)

        assertEquals(listOf("jan" to false, "jan@example.cz" to true), reported)
        assertEquals("jan@example.cz", widget.textValue)
    }

    @Test
    fun aPickedTextSelectsItsKey() {
        val selected = mutableListOf<String>()
        val widget = TextPickerWidget<String, String>().apply {
            title = "Čas"
            texts = sortedMapOf("09:00" to "Ráno", "13:00" to "Odpoledne")
            onSelected = { selected.add(it) }
        }
        val value = bound(widget).findViewById<TextView>(R.id.valueTextView)

        value.performClick()
        shadowOf(ShadowDialog.getLatestDialog() as AlertDialog).clickOnItem(1)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("13:00"), selected)
        assertEquals("13:00", widget.selectedItem)
        assertEquals("Odpoledne", value.text.toString())
    }

    @Test
    fun aHiddenPickerTakesNoRoom() {
        val view = bound(TextPickerWidget<String, String>().apply { hidden = true })

        assertEquals(View.GONE, view.visibility)
        assertEquals(0, view.layoutParams.height)
    }
}
