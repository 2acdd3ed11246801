package cz.jalmevel.cityguide.config

/**
 * The notification settings offered in Settings: groups of push categories (each a OneSignal
 * segment, "\$all" being the global switch) and area-localized categories kept on the device.
 */
data class Notifications(
    val pushCategoryGroups: List<PushCategoryGroup?>? = null,
    val localizedNotification: LocalizedNotification? = null,
    val pushCategoryGroupsNew: List<PushCategoryGroup?>? = null
) {
    /**
     * Every field and list entry here may be null, so readers have to skip nulls.
     */
    data class PushCategoryGroup(
        val groupName: String?,
        val pushCategories: List<PushCategory?>?
    )

    /**
     * id is the segment name. In Kotlin source the global switch is written "\$all".
     */
    data class PushCategory(
        val id: String?,
        val name: String?
    )

    data class LocalizedNotification(
        val name: String?,
        val categories: List<LocalizedCategory?>
    )

    data class LocalizedCategory(
        val id: String?,
        val name: String?
    )
}
