/*
 * Turns incoming Firebase Cloud Messaging pushes into system notifications and keeps the device's
 * push token registered. onMessageReceived shows a notification only when a settings category is
 * present, and showNotification reads the payload's data keys, logs an analytics event, builds a
 * MainActivity intent with deeplink extras, wraps it in a PendingIntent and posts it on a
 * high-importance channel. onNewToken calls callUpdate, which schedules PushNotificationWorker
 * weekly; that worker calls getIdToken, which fetches the current token and stores it in
 * CityguidePrefs before returning it.
 */
package cz.jalmevel.cityguide.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import cz.jalmevel.cityguide.DEEPLINK_ITEM_BODY
import cz.jalmevel.cityguide.DEEPLINK_ITEM_GUID
import cz.jalmevel.cityguide.DEEPLINK_ITEM_TITLE
import cz.jalmevel.cityguide.DEEPLINK_ITEM_TYPE
import cz.jalmevel.cityguide.DEEPLINK_ITEM_URL
import cz.jalmevel.cityguide.DEEPLINK_SURVEY_ID
import cz.jalmevel.cityguide.DEEPLINK_TICKET_ID
import cz.jalmevel.cityguide.MainActivity
import cz.jalmevel.cityguide.NOTIFICATION_ID
import cz.jalmevel.cityguide.R
import cz.jalmevel.cityguide.c
import cz.jalmevel.et_kutils.appContext
import kotlinx.coroutines.tasks.await
import org.json.JSONException
import org.json.JSONObject
import java.util.Random
import java.util.concurrent.TimeUnit

class PushNotificationService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        // show notifikation only if allowed! in notifikace_fb
        if (c.settingsCategories.map.toMap().containsKey("notifikace_fb"))
            showNotification(message.notification?.title, message.notification?.body, message)
    }

    fun showNotification(title: String?, message: String?, notif: RemoteMessage?) {
        // Deeplink data are read from the push payload: item_type, url, ticket_id, survey_id,
        // title, body, notification_id and guid (or the id inside jsonItem)

        notif?.toIntent()

        // Stays -1 when the payload has no item_type or it is not an integer: "3" gives 3, "abc"
        // keeps -1.
        var item_type = -1
        notif?.data?.get("item_type")?.toIntOrNull()?.let {
            item_type = it
        }

        val url: String? = notif?.data?.get("url")
        val ticket_id: String? = notif?.data?.get("ticket_id")
        val survey_id: String? = notif?.data?.get("survey_id")

        // Values from the data payload take precedence over the notification block's title and
        // body passed in as parameters.
        val shownTitle: String? = notif?.data?.get("title") ?: title
        val description: String? = notif?.data?.get("body") ?: message
        val notification_id: String? = notif?.data?.get("notification_id")
        // The receive event is logged only when the payload carries a notification_id, so
        // untracked pushes produce no analytics.
        if (notification_id != null)
            FirebaseAnalytics.getInstance(appContext).apply {
                logEvent("ETERNAL_NOTIFICATION_RECEIVE", ParametersBuilder().apply {
                    param("instance_id", firebaseInstanceId)
                    param("notification_id", notification_id)
                }.bundle)
            }

        println("XXXX fid ${FirebaseAnalytics.getInstance(appContext).firebaseInstanceId}")

        // A missing guid makes the !! throw and a non-numeric one fails toLong; both fall back to
        // the "id" of jsonItem. For example, guid "42" gives 42, no guid with jsonItem {"id":7}
        // gives 7, and neither present or bad JSON gives 0.
        var item_guid: Long = try {
            notif?.data?.get("guid")!!.toLong()
        } catch (e: Exception) {
            val json = notif?.data?.get("jsonItem")
            if (json.isNullOrBlank()) 0 else try {
                JSONObject(json).optLong("id", 0)
            } catch (e: JSONException) {
                0
            }
        }

        val p = Intent(this, MainActivity::class.java)
        // Any deeplink target selects the navigation extras; a guid of 0 with no url, ticket or
        // survey takes the else branch, which carries only the title and body to display.
        if (item_guid > 0 || url != null || ticket_id != null || survey_id != null) {
            p.run {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra(DEEPLINK_ITEM_GUID, item_guid)
                putExtra(DEEPLINK_ITEM_TYPE, item_type)
                putExtra(DEEPLINK_ITEM_URL, url)
                putExtra(DEEPLINK_TICKET_ID, ticket_id)
                putExtra(DEEPLINK_SURVEY_ID, survey_id)
                putExtra(NOTIFICATION_ID, notification_id)
            }
        } else {
            p.run {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra(DEEPLINK_ITEM_TITLE, shownTitle)
                putExtra(DEEPLINK_ITEM_BODY, description)
                putExtra(NOTIFICATION_ID, notification_id)
            }
        }
        // A fresh random request code makes each PendingIntent distinct, and the same number is
        // the notification id, so a new push does not replace an earlier one.
        val requestID = Random().nextInt() // so it does not overwrite
        // FLAG_ONE_SHOT lets the intent fire only once, and FLAG_IMMUTABLE keeps its extras from
        // being changed by the system or other apps.
        val pb = PendingIntent.getActivity(appContext, requestID, p, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)

        // This channel id must match the one created below, or the notification is not shown on
        // Oreo and later.
        val n = NotificationCompat.Builder(appContext, "notification_channel")
            .setSmallIcon(R.drawable.ic_stat_onesignal_default)
            .setAutoCancel(true)
            .setVibrate(longArrayOf(1000, 1000, 1000, 1000, 1000))
            .setOnlyAlertOnce(true)
            .setContentIntent(pb)
            .setContentTitle(shownTitle)
            .setContentText(description)
            .setSmallIcon(R.drawable.ic_stat_onesignal_default)

        val mNotificationManager = appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        //If on Oreo then notification required a notification channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists does not change its importance, so calling
            // this on every push keeps the first settings.
            val notificationChannel = NotificationChannel("notification_channel", "eternal_notification", NotificationManager.IMPORTANCE_HIGH)
            mNotificationManager.createNotificationChannel(notificationChannel)
        }

        mNotificationManager.notify(requestID, n.build())
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        callUpdate()
    }

    companion object {

        fun callUpdate() {
            val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

            // Runs PushNotificationWorker every seven days, and only while a network connection is
            // available.
            val pushNotificationRequest = PeriodicWorkRequest.Builder(PushNotificationWorker::class.java, 7, TimeUnit.DAYS)
                .setConstraints(constraints)
                .build()

            // REPLACE cancels any scheduled run under this name, so every new token restarts the
            // weekly schedule instead of adding a second one.
            WorkManager.getInstance(appContext).enqueueUniquePeriodicWork("update_periodic_pushnotification_worker", ExistingPeriodicWorkPolicy.REPLACE, pushNotificationRequest)
        }

        fun setIdToken(idToken: String) {
            CityguidePrefs.instanceIdToken = (idToken)
        }

        /**
         * Suspends until the Firebase token task completes and saves the token before returning
         * it; if the task fails, await throws its exception to the caller.
         */
        suspend fun getIdToken(): String {
            val token = FirebaseMessaging.getInstance().token.await()
            setIdToken(token)
            return token
        }
    }
}
