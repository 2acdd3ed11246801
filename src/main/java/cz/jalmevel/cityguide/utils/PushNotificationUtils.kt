package cz.jalmevel.cityguide.utils

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import cz.jalmevel.et_kutils.appContext

/**
 * The push topics chosen in Settings: a choice is kept on the device at once and sent to the
 * notification server by PushNotificationTokenUpdateWorker when there is a network.
 */
object PushNotificationUtils {

    fun topicCheck(topic: String, checked: Boolean) {
        // The choice is stored before the work is queued, so the worker finds it however soon it
        // runs.
        NotificationPrefs.addUnsendTopic(topic, checked)
        callUpdateTopics()
    }

    /** The topic's state chosen here and not yet sent, or null when there is none. */
    fun isTopicCheckedLocally(topic: String): Boolean? = NotificationPrefs.unsendTopicState(topic)

    /** Sends the pending topics once connected; a newer request replaces one still waiting. */
    fun callUpdateTopics() {
        // Without a connection the work waits, and the choice stays only on the device.
        val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
        val request = OneTimeWorkRequest.Builder(PushNotificationTokenUpdateWorker::class.java)
            .setConstraints(constraints)
            .build()
        WorkManager.getInstance(appContext).enqueueUniqueWork("update_topics_pushnotification_worker", ExistingWorkPolicy.REPLACE, request)
    }
}
