/*
 * Posts ad-hoc debug notifications: showDebugNotif first registers the debug channel, then builds
 * a notification on that channel and posts it under a random id. Channel registration runs on
 * every call, so callers need no setup step, and the platform accepts registering an existing
 * channel id again.
 */
package cz.jalmevel.cityguide.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import cz.jalmevel.cityguide.R
import cz.jalmevel.et_kutils.getAppContext
import java.util.Random

class DebugUtils {

    companion object{
        val CHANNEL_ID = "DEBUG_CHANNEL"

        /**
         * The context defaults to the application context from getAppContext, so callers outside
         * an Activity can leave it out.
         */
        fun showDebugNotif(text:String, context:Context = getAppContext())
        {
            createNotificationChannel(context)
            // The builder must use CHANNEL_ID, the id registered just above, because on API 26+ a
            // notification posted to a channel that was never registered is not shown.
            var builder = NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_stat_onesignal_default)
                .setContentTitle("Debug")
                .setContentText(text)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)

            with(NotificationManagerCompat.from(context)) {
                // random id so each debug notification is shown separately
                notify(Random().nextInt(), builder.build())
            }
        }

        private fun createNotificationChannel(context: Context = getAppContext()) {
            // Notification channels exist only on API 26+
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val name = "Debug"
                val descriptionText = "Test"
                val importance = NotificationManager.IMPORTANCE_DEFAULT
                val channel = NotificationChannel(CHANNEL_ID, name, importance).apply {
                    description = descriptionText
                }
                // Register the channel with the system
                val notificationManager: NotificationManager =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.createNotificationChannel(channel)
            }
        }

    }
}
