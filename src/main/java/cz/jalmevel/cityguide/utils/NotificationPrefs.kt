package cz.jalmevel.cityguide.utils

import androidx.core.content.edit
import cz.jalmevel.cityguide.model.NotifBody
import cz.jalmevel.cityguide.model.mpMoshi

/**
 * The push topics of Settings kept on the device: the changes not yet sent to the notification
 * server (topics to subscribe, topics to unsubscribe) and the server's last answer.
 */
object NotificationPrefs {
    private const val TOPICS_SUBSCRIBE = "NOTIF_TOPICS_SUBSCRIBE"
    private const val TOPICS_UNSUBSCRIBE = "NOTIF_TOPICS_UNSUBSCRIBE"
    private const val NOTIFICATION_RESPONSE = "NOTIF_RESPONSE"

    /**
     * Shares CityguidePrefs' file. The keys above keep these entries apart.
     */
    private val prefs get() = CityguidePrefs.prefs
    /**
     * Built on first use, then reused for every response.
     */
    private val bodyAdapter by lazy { mpMoshi.adapter(NotifBody::class.java) }

    /** The topics to subscribe (first) and to unsubscribe (second) that the server has not had yet. */
    fun getUnsendTopics(): Pair<List<String>, List<String>> =
        Pair(
            prefs.getStringSet(TOPICS_SUBSCRIBE, null)?.sorted() ?: emptyList(),
            prefs.getStringSet(TOPICS_UNSUBSCRIBE, null)?.sorted() ?: emptyList()
        )

    /** Keeps the topic's new state to be sent; the later choice replaces an earlier one. */
    fun addUnsendTopic(topic: String, checked: Boolean) {
        // With "a" pending in subscribe, unchecking it moves "a" to unsubscribe. A topic is never
        // left in both lists.
        val (subscribe, unsubscribe) = getUnsendTopics()
        prefs.edit {
            // New sets are written each time, because a set from getStringSet must not be changed
            // in place.
            putStringSet(TOPICS_SUBSCRIBE, (if (checked) subscribe + topic else subscribe - topic).toSet())
            putStringSet(TOPICS_UNSUBSCRIBE, (if (checked) unsubscribe - topic else unsubscribe + topic).toSet())
        }
    }

    /** Forgets the changes the server has taken. */
    fun removeAllsendTopics(subscribe: List<String>, unsubscribe: List<String>) {
        val (pendingSubscribe, pendingUnsubscribe) = getUnsendTopics()
        prefs.edit {
            // Only the topics sent are removed, so choices made while the request ran stay
            // pending.
            putStringSet(TOPICS_SUBSCRIBE, (pendingSubscribe - subscribe.toSet()).toSet())
            putStringSet(TOPICS_UNSUBSCRIBE, (pendingUnsubscribe - unsubscribe.toSet()).toSet())
        }
    }

    /** The pending state of the topic: true to subscribe, false to unsubscribe, null when none. */
    fun unsendTopicState(topic: String): Boolean? {
        val (subscribe, unsubscribe) = getUnsendTopics()
        // Subscribe is checked first, though addUnsendTopic keeps a topic in one list at most.
        return when (topic) {
            in subscribe -> true
            in unsubscribe -> false
            else -> null
        }
    }

    fun setNotificationResponse(body: NotifBody) {
        // Stored as JSON through Moshi. A later response replaces it.
        prefs.edit { putString(NOTIFICATION_RESPONSE, bodyAdapter.toJson(body)) }
    }
}
