package cz.jalmevel.cityguide.model

/**
 * The push topics offered in Settings ("notifikace_fb"), as the notification server sends them:
 * groups of items, each item a Firebase topic with its state for this device (value).
 */
data class NotifBody(
    val notifGroups: List<NotifGroup?>? = null
)

/**
 * One group of topics; headerType "none" hides its title row, foldable lets the title fold it and
 * groupWithCheck adds a switch for the whole group.
 */
data class NotifGroup(
    val title: String? = null,
    val headerType: String? = null,
    val foldable: Boolean? = null,
    val groupWithCheck: Boolean? = null,
    val notifItems: List<NotifItem?>? = null
)

/**
 * topic is the Firebase topic name; value is this device's state for it, null when the server
 * sends none.
 */
data class NotifItem(
    val topic: String? = null,
    val title: String? = null,
    val value: Boolean? = null
)

/** The notification server's answer: the topics with this device's states. */
data class NotifResponse(
    val body: NotifBody? = null
)

/** The topics this device subscribes and unsubscribes, sent with its push token. */
data class NotifTopicsReq(
    val instanceId: String?,
    val subscribe: List<String>,
    val unsubscribe: List<String>
)
