// Stand-in for firebase-config's FirebaseRemoteConfig, which the registry doesn't serve. Only the
// members the app calls exist. fetchAndActivate reads the values from the app's replacement server
// (GET <server>/remote-config, answering {"entries": {"key": "value", ...}} like Remote Config's
// fetch); the server's address is the app's setting for the city's server (c.server, e.g.
// http://127.0.0.1:8080). With no address or no answer the active values stay as they are (none at
// first, so getString gives "" and the app falls back to its bundled defaults), and the task still
// succeeds with false, as after a fetch that brought nothing new.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import java.net.HttpURLConnection
import java.net.URL
import kotlin.concurrent.thread
import org.json.JSONObject

class FirebaseRemoteConfig private constructor() {

    @Volatile
    private var active: Map<String, String> = emptyMap()

    /** The values come from the replacement server on every fetch, with no throttling. */
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> = Tasks.forResult(null)

    /** Completes with true when the fetched values were activated and differ from the old ones. */
    fun fetchAndActivate(): Task<Boolean> {
        val source = TaskCompletionSource<Boolean>()
        thread(isDaemon = true, name = "remote-config-fetch") { source.setResult(fetchAndActivateNow()) }
        return source.task
    }

    fun getString(key: String): String = active[key] ?: ""

    fun getLong(key: String): Long = active[key]?.trim()?.toLongOrNull() ?: 0L

    @Synchronized
    private fun fetchAndActivateNow(): Boolean {
        val server = cz.jalmevel.cityguide.c.server
        if (server.isBlank()) return false
        val fetched = try {
            fetch("$server/remote-config")
        } catch (e: Exception) {
            return false
        }
        val changed = fetched != active
        active = fetched
        return changed
    }

    private fun fetch(url: String): Map<String, String> {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.connectTimeout = TIMEOUT_MS
        connection.readTimeout = TIMEOUT_MS
        try {
            val body = connection.inputStream.bufferedReader().use { it.readText() }
            val entries = JSONObject(body).optJSONObject("entries") ?: JSONObject()
            // A value given as a JSON object or number is kept as its JSON text.
            return entries.keys().asSequence().associateWith { entries.get(it).toString() }
        } finally {
            connection.disconnect()
        }
    }

    companion object {
        private const val TIMEOUT_MS = 5000

        private val INSTANCE by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = INSTANCE
    }
}
