/*
 * Moshi-generated JSON body that names a device, its instance and a name under snake_case keys.
 */
package cz.jalmevel.cityguide.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationUpdateReq(
    @Json(name = "device_id") var deviceId: String?,
    @Json(name = "instance_id") var instanceId: String?,
    @Json(name = "name") var name: String?,
)
