package cz.jalmevel.cityguide.utils

import android.content.Context
import android.os.Bundle
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Reports a remote configuration that failed to parse (RemoteConfig.parseConfig's CONFIG_ERROR,
 * CONFIG and CONFIG_VERSION) as an analytics event; a parse without an error reports nothing.
 */
class ConfigWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        // No CONFIG_ERROR means the parse went fine. Returning success keeps WorkManager from
        // retrying.
        val error = inputData.getString("CONFIG_ERROR") ?: return Result.success()
        FirebaseAnalytics.getInstance(applicationContext).logEvent("remote_config_error", Bundle().apply {
            // Analytics keeps at most 100 characters of a parameter value.
            putString("error", error.take(100))
            putString("config", inputData.getString("CONFIG")?.take(100))
            putString("config_version", inputData.getString("CONFIG_VERSION"))
        })
        // Success after logging too, so the event is logged once per run and the work is never
        // retried.
        return Result.success()
    }
}
