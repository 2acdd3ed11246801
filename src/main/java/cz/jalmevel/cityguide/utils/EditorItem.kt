package cz.jalmevel.cityguide.utils

import java.io.Serializable

/**
 * An item of an online editor (a closure, a custom place) as its server gives it: its title, text
 * and category (a value of the section's categories), who created it (their push id), and its
 * photos' URLs.
 */
data class EditorItem(
    var id: Long? = null,
    var title: String? = null,
    var text: String? = null,
    var category: String? = null,
    var creator: String? = null,
    var photos: List<String>? = null
) : Serializable
