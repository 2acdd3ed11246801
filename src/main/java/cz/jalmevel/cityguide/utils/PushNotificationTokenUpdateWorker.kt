/*
 * Sends pending topic changes from NotificationPrefs to the server with a blocking call, which is
 * acceptable because Worker runs doWork on a background thread. The same pair of topic lists is
 * sent and then removed. This happens only on an HTTP success, which also stores the response
 * body, while a failed response leaves the topics pending.
 */
package cz.jalmevel.cityguide.utils

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import cz.jalmevel.cityguide.repository.NotificationRepository

class PushNotificationTokenUpdateWorker(appContext: Context, workerParams: WorkerParameters) : Worker(appContext, workerParams) {

    override fun doWork(): Result {

        val topicsToSend = NotificationPrefs.getUnsendTopics()
        val call = NotificationRepository().updateTopicsCall(topicsToSend.first, topicsToSend.second)
        val response = call.execute()
        return if (response.isSuccessful) {
            // remove from pending as persisted
            NotificationPrefs.removeAllsendTopics(topicsToSend.first, topicsToSend.second)
            response.body()?.run {
                body?.run { NotificationPrefs.setNotificationResponse(this) }
            }
            Result.success()
        } else Result.failure()
    }
}
