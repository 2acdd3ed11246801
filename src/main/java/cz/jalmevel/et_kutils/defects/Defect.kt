/*
 * A serializable record of a reported defect. Its default id is a random UUID string, so new
 * instances differ unless an id is passed.
 */
package cz.jalmevel.et_kutils.defects

import java.io.Serializable
import java.util.UUID

data class Defect(
        var title: String? = null,
        var desc: String = "",
        var address: String? = null,
        var lat: Double? = null,
        var lng: Double? = null,
        var time: String? = null,
        var category: String? = null,
        var imagePath: String? = null,
        var thumbnailPath: String? = null,
        var id: String = UUID.randomUUID().toString()
) : Serializable {
    /**
     * desc, address and thumbnailPath are not checked here; desc is never null.
     */
    fun isAllSet() = title != null && lat != null && lng != null && time != null && category != null && imagePath != null
}
