package cz.jalmevel.et_kutils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.CalendarContract
import androidx.annotation.ColorInt
import java.util.Date

/**
 * Intents for other apps. Those without a newTask choice carry FLAG_ACTIVITY_NEW_TASK, as the app
 * starts them from [appContext].
 */
object IntentUtils {
    /** Opens [url] in the user's browser or the app that owns the link. */
    fun browseURL(url: String, newTask: Boolean = false): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
            // Added only on request, as a caller inside an Activity doesn't need a new task.
            if (newTask) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

    /** Opens the dialer with [number] filled in; the user places the call. */
    fun callPhoneNumber(number: String): Intent =
        Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number.trim(), null)).newTask()

    /** A new e-mail to [email] in the user's mail app. */
    fun sendEmail(email: String?): Intent =
        Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email?.trim() ?: "", null)).newTask()

    /** A text message with [text] to [phone]. */
    fun sendSms(text: String, phone: String): Intent =
        Intent(Intent.ACTION_SENDTO, Uri.fromParts("smsto", phone.trim(), null))
            .putExtra("sms_body", text)
            .newTask()

    /** A map app showing the point, labelled [label] when it isn't empty. */
    fun showOnMap(latitude: Double, longitude: Double, label: String): Intent {
        // A blank label gives the bare "lat,lon" query; otherwise e.g. "50.08,14.42(Praha)".
        val query = if (label.isBlank()) "$latitude,$longitude" else "$latitude,$longitude($label)"
        // The whole query is percent-encoded as one q parameter.
        return Intent(Intent.ACTION_VIEW, Uri.parse("geo:$latitude,$longitude?q=" + Uri.encode(query))).newTask()
    }

    /**
     * Starts navigation to the point in a navigation app, from [activity] or, without one, from
     * [appContext]; with no such app, a web route planner opens in a Custom Tab of [color].
     */
    fun showRoute(activity: Activity?, latitude: Double, longitude: Double, @ColorInt color: Int) {
        // A navigation scheme rather than a web URL, so only a navigation app matches it.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=$latitude,$longitude"))
        // Checks that an app takes the intent before starting it.
        if (intent.resolveActivity((activity ?: appContext).packageManager) != null) {
            startSafe(activity ?: appContext, intent)
        } else {
            // no navigation app: a web route planner, in a Custom Tab of the given colour
            ChromeTabUtils.launch(
                "https://www.google.com/maps/dir/?api=1&destination=$latitude,$longitude",
                color,
                activity
            )
        }
    }

    /** A new calendar event with these values; without [endDate] it lasts until [startDate]. */
    fun addToCalendar(title: String, startDate: Date, endDate: Date?, description: String, location: String): Intent =
        Intent(Intent.ACTION_INSERT)
            .setData(CalendarContract.Events.CONTENT_URI)
            .putExtra(CalendarContract.Events.TITLE, title)
            .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startDate.time)
            .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, (endDate ?: startDate).time)
            .putExtra(CalendarContract.Events.DESCRIPTION, description)
            .putExtra(CalendarContract.Events.EVENT_LOCATION, location)
            .newTask()

    /** [cz.jalmevel.et_kutils.startSafe]. */
    fun startSafe(context: Context, intent: Intent) = cz.jalmevel.et_kutils.startSafe(context, intent)

    /**
     * Needed because these intents are started from appContext, which is not an Activity.
     */
    private fun Intent.newTask(): Intent = addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}
