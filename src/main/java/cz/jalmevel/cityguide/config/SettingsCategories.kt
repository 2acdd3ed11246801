package cz.jalmevel.cityguide.config

/**
 * The Settings rows in their order: each row's key with its data (a segment map for "notifikace"
 * and "notifikace_pisek", Notifications for "notifikace_new" and "notifikace_new2", else null).
 * Iterated, it gives the rows as SettingsCategory, whose categories lists a segment map's keys,
 * comma-separated.
 */
class SettingsCategories(vararg rows: Pair<String, Any?>) : Iterable<SettingsCategory> {
    /**
     * The rows keep the order they were given in, duplicates included.
     */
    val map: List<Pair<String, Any?>> = rows.toList()

    /**
     * "notifikace" to mapOf("a" to x, "b" to y) gives categories "a,b". Notifications or null
     * gives "". Each iteration builds a new list.
     */
    override fun iterator(): Iterator<SettingsCategory> = map.map { (key, value) ->
        SettingsCategory(key, (value as? Map<*, *>)?.keys?.joinToString(",") ?: "")
    }.iterator()
}
