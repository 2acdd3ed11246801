package cz.jalmevel.cityguide.utils

import java.io.Serializable

/**
 * An item of an online editor (a closure, a custom place) as its server gives it: who created it
 * (their push id), and its photos' URLs.
 */
data class EditorItem(
    var id: Long? = null,
    var title: String? = null,
    var creator: String? = null,
    var photos: List<String>? = null
) : Serializable
