package cz.jalmevel.cityguide.utils

import androidx.core.content.edit
import com.onesignal.OneSignal
import org.json.JSONObject

/**
 * The OneSignal segments (tags) of this device that Settings shows as switches. OneSignal keeps the
 * tags on its server and hands them out asynchronously, so the last known tags are kept on the
 * device: updated with every tag sent and refreshed from OneSignal whenever they are read.
 */
object OneSignalHandler {
    private const val SEGMENTS = "ONESIGNAL_SEGMENTS"

    /** The tags by key, as last known; null before any is known. */
    val subscribedValueSegments: Map<String, String>?
        get() {
            // The tags arrive later. This read returns the stored copy, and the fresh tags are
            // stored for the next read.
            OneSignal.getTags { tags -> tags?.let { store(it) } }
            return CityguidePrefs.prefs.getString(SEGMENTS, null)?.let { json ->
                JSONObject(json).let { o -> o.keys().asSequence().associateWith { o.optString(it) } }
            }
        }

    /** The keys of the segments subscribed (tag value "1"); null before any tag is known. */
    fun getSubscribedSegments(): List<String>? =
        subscribedValueSegments?.filterValues { it == "1" }?.keys?.toList()

    fun sendTag(key: String, value: Int) = subscribeStringSegment(key, value.toString())

    fun subscribeStringSegment(key: String, value: String) {
        OneSignal.sendTag(key, value)
        // Merged and stored at once, so reads see the new tag before OneSignal's copy is fetched
        // again.
        val tags = subscribedValueSegments.orEmpty() + (key to value)
        store(JSONObject(tags))
    }

    private fun store(tags: JSONObject) {
        CityguidePrefs.prefs.edit { putString(SEGMENTS, tags.toString()) }
    }
}
