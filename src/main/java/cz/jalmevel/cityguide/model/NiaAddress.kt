/*
 * Address decoded by a Moshi-generated adapter from snake_case JSON keys; every field accepts
 * null.
 */
package cz.jalmevel.cityguide.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NiaAddress(
    @Json(name = "locator_designator") var locatorDesignator: String?,
    @Json(name = "thoroughfare") var thoroughfare: String?,
    @Json(name = "post_name") var postName: String?,
    @Json(name = "post_code") var post_code: String?,
)
