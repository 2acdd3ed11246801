/*
 * Runs the app start sequence: it fetches and activates remote config, compares the required
 * minimal version code with the installed one, and then either shows an update dialog or continues
 * to the import. On the continue path a push token is requested first when none is stored, handed
 * to PushNotificationService and sent to the notification backend in the background, and
 * importAction is called after that. With a stored token, importAction is called right away.
 */
package cz.jalmevel.cityguide

import com.google.firebase.messaging.FirebaseMessaging
import com.onesignal.OneSignal
import cz.jalmevel.cityguide.config.RemoteConfig
import cz.jalmevel.cityguide.config.minimalVersionCode
import cz.jalmevel.cityguide.config.newVersionTexts
import cz.jalmevel.cityguide.model.NotificationUpdateReq
import cz.jalmevel.cityguide.preparator.CityguideClient
import cz.jalmevel.cityguide.utils.CityguidePrefs
import cz.jalmevel.cityguide.utils.Platform
import cz.jalmevel.cityguide.utils.PushNotificationService
import cz.jalmevel.et_importer.data.PreparatorRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.tasks.await

@kotlinx.coroutines.ExperimentalCoroutinesApi
suspend fun initAppFlow(
    initAfterImport: () -> Unit,
    activity: MainActivity,
    importAction: () -> Unit
) {
    // Suspends until the remote values are fetched and activated, so parseConfig reads the new
    // values and not the cached ones.
    RemoteConfig.config.fetchAndActivate().await()
    RemoteConfig.parseConfig()
    // Example: a minimal code of 12 with an installed code of 10 takes the update path, while 10
    // against 10 continues, because only a strictly greater minimum blocks.
    println("XXXXX minimalversion code ${RemoteConfig.minimalVersionCode}")
    println("XXXXX versionCode ${Platform.getAppVersionCode()}")
    // The installed build is older than the required minimum: ask the user to update
    if (RemoteConfig.minimalVersionCode > Platform.getAppVersionCode()) {
        // initAfterImport is invoked even though no import runs, and importAction is never called
        // on this path.
        initAfterImport()
        val version = RemoteConfig.newVersionTexts()
        PreparatorRepository.showUpdateDialog(activity, version.title, version.text)
        return
    } else {
        println("XXXXX fetchAndActivate minimalversion code ${RemoteConfig.minimalVersionCode}")
        // The token request runs only when prefs hold no token.
        if (CityguidePrefs.instanceIdToken == null) {
            FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        val token = task.result // Get new FCM registration token
                        PushNotificationService.setIdToken(token)
                        // The completion listener runs on the main thread, so the token upload
                        // is launched in a coroutine beside the import instead of blocking it;
                        // failures are swallowed.
                        GlobalScope.launch {
                            withContext(Dispatchers.IO) {
                                try {
                                    val deviceState = OneSignal.getDeviceState()
                                    // If there is no device state or no user id, an empty string
                                    // is sent instead.
                                    var oneSignalId = deviceState?.userId ?: ""
                                    // A blocking execute call, which is why it runs on the IO
                                    // dispatcher.
                                    CityguideClient.notificationInstance.updateToken(
                                        NotificationUpdateReq(
                                            oneSignalId,
                                            token ?: "",
                                            CityguidePrefs.instanceName
                                        )
                                    ).execute()
                                } catch (e: Exception) {
                                }
                            }
                        }
                    }
                    // Runs on every completion, successful or not, so the import still starts when
                    // the token request fails.
                    importAction()
                }
        } else {
            importAction()
        }
    }
}
