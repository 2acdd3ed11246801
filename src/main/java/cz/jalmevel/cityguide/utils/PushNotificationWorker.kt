/*
 * Runs the periodic token refresh scheduled by PushNotificationService.callUpdate. It blocks the
 * worker thread to get the current push token. The token is sent to the server with the OneSignal
 * user id and the stored instance name. Only after a successful response does it trigger a topic
 * update through PushNotificationUtils.callUpdateTopics.
 */
package cz.jalmevel.cityguide.utils

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.onesignal.OneSignal
import cz.jalmevel.cityguide.model.NotificationUpdateReq
import cz.jalmevel.cityguide.preparator.CityguideClient
import kotlinx.coroutines.runBlocking
import timber.log.Timber

class PushNotificationWorker(appContext: Context, workerParams: WorkerParameters) :
    Worker(appContext, workerParams) {

    override fun doWork(): Result {
        Timber.i("Silent update started")
        val newToken = runBlocking { PushNotificationService.getIdToken() }
        val deviceState = OneSignal.getDeviceState()
        // An empty string is sent when OneSignal has no device state or no user id yet.
        val onesignalUserId = deviceState?.userId ?:""
        val request = CityguideClient.notificationInstance.updateToken(
            NotificationUpdateReq(
                deviceId = onesignalUserId,
                instanceId = newToken,
                name = CityguidePrefs.instanceName
            )
        )
        val response = request.execute()
        return if (response.isSuccessful) {
            Timber.i("Silent update success")
            PushNotificationUtils.callUpdateTopics()
            Result.success()
        } else {
            Timber.i("Silent update failure")
            Result.failure()
        }
    }
}
