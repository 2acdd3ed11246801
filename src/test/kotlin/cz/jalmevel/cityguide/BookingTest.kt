/*
 * Tests booking from end to end in Robolectric. Each test serves the sample content with two
 * booking attributes added, launches the app past its tutorial and opens the booking form from an
 * item's detail. The helpers search the whole window, finding form fields by hint prefix and
 * buttons by exact text, and idle gives the app at most five seconds to settle after each step.
 * The tests check what the booking server receives from a filled form, the inline e-mail check,
 * and the message for an activity without free terms.
 */
package cz.jalmevel.cityguide

import android.content.Intent
import cz.jalmevel.cityguide.AppStart.Companion.views
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import cz.jalmevel.cityguide.fragment.BookingFragment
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import stubserver.ReplacementServer
import stubserver.serveBooking
import java.io.File

/** Booking: the item detail's "Rezervovat" opens the form, which is checked and sent to the booking server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp") // the whole form on one screen
class BookingTest {

    @get:Rule
    val dir = TemporaryFolder()
    private lateinit var server: ReplacementServer
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        val content = File(dir.newFolder("content"), "output").apply { mkdirs() }
        val xml = javaClass.getResource("/content/sample.xml")!!.readText()
        // two activities: 7 of branch 5 on item 101, 8 of branch 5 on item 100
        File(content, "content.xml").writeText(xml.replace("<date ", "<attribute guid=\"202\" attributeItem=\"101\" type=\"200\" value=\"5_7\"/>" +
            "<attribute guid=\"203\" attributeItem=\"100\" type=\"200\" value=\"5_8\"/><date "))
        // The parent of output is served, because the app reads output/content.xml under
        // /content/.
        server = AppStart.serve(content.parentFile)
        // This is set before launch so that launch goes past the tutorial.
        CityguidePrefs.setTutorialShown()
        activity = AppStart.launch(Intent(appContext, MainActivity::class.java)).get()
    }

    @After
    fun tearDown() {
        AppStart.stop(server)
    }

    /**
     * Fields are matched by prefix, so a hint that adds text after the string still matches.
     */
    private fun field(hint: Int) = views(activity.window.decorView).filterIsInstance<TextInputLayout>().first { it.hint.toString().startsWith(appContext.getString(hint)) }
    private fun button(text: String) = views(activity.window.decorView).filterIsInstance<TextView>().first { it.text.toString() == text }
    private fun idle() = AppStart.runUntilIdle(activity, 5)

    private fun openForm(item: Long = 101L) {
        activity.navigator.navigateToDetail(itemGuid = item)
        idle()
        button(appContext.getString(R.string.book)).performClick()
        idle()
        assertTrue(activity.navigator.lastFragment is BookingFragment)
    }

    @Test
    fun theFilledFormIsSentToTheBookingServer() {
        val booking = server.serveBooking()
        // The term key 5_7 matches the attribute value on item 101. The form sends it as poboId 5
        // and cinnostId 7.
        booking.terms["5_7"] = mutableMapOf("2026-12-24" to listOf("10:00", "11:00"))
        openForm()
        field(R.string.name).editText!!.setText("Jan Novák")
        field(R.string.email).editText!!.setText("jan@example.cz")
        field(R.string.phone).editText!!.setText("+420 123 456 789")
        pickTheDayAndOpenItsTimes()
        // Position 1 is the second offered time, and that is the time the assertion expects.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        idle()
        button("Potvrdit rezervaci").performClick()
        idle()

        assertEquals(mapOf("cinnostId" to "7", "poboId" to "5", "name" to "Jan Novák", "email" to "jan@example.cz", "phone" to "+420 123 456 789",
            "date" to "24.12.2026", "time" to "11:00", "attributeItem" to "101"), booking.bookings.single())
        assertTrue(AppStart.texts(ShadowDialog.getLatestDialog().window!!.decorView).contains(appContext.getString(R.string.booking_confirmation_title)))

        // the booked time is no longer offered
        ShadowDialog.getLatestDialog().dismiss()
        openForm()
        pickTheDayAndOpenItsTimes()
        // After the booking, the server offers only the time that is still free.
        assertEquals(listOf("10:00"), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).items.map { it.toString() })
    }

    private fun pickTheDayAndOpenItsTimes() {
        (field(R.string.date).parent as View).findViewById<View>(cz.jalmevel.et_kutils.R.id.button).performClick()
        idle()
        // Calling onDayOfMonthSelected and then notifyOnDateListener does what the picker's
        // confirm action does. The picker's month is zero-based, so 11 selects the twelfth month,
        // which holds the served term.
        activity.supportFragmentManager.fragments.filterIsInstance<DatePickerDialog>().single().apply { onDayOfMonthSelected(2026, 11, 24); notifyOnDateListener(); dismiss() }
        idle()
        // The time row is a text picker. The parent of its title TextView holds valueTextView, and
        // a tap on that opens the dialog of times.
        button(appContext.getString(R.string.time)).let { (it.parent as View).findViewById<View>(cz.jalmevel.et_kutils.R.id.valueTextView) }.performClick()
    }

    @Test
    fun anInvalidEmailIsShownUnderItsField() {
        server.serveBooking().terms["5_7"] = mutableMapOf("2026-12-24" to listOf("10:00"))
        openForm()
        field(R.string.email).editText!!.setText("jan@")
        // The error is checked right after typing, with no idle, so it must be set as the text
        // changes.
        assertEquals(appContext.getString(R.string.booking_invalid_email), field(R.string.email).error)
    }

    @Test
    fun anActivityWithNoFreeDayOffersNoFormThoughAnotherHasFreeDays() {
        server.serveBooking().terms["5_7"] = mutableMapOf("2026-12-24" to listOf("10:00"))
        openForm(100L)
        // Item 100 carries activity 5_8, which has no terms, while 5_7 has one.
        assertTrue(AppStart.texts(activity.navigator.lastFragment!!.requireView()).contains("Bohužel nejsou volné termíny pro rezervaci."))
    }
}
