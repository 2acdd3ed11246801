/*
 * Describes ticketing settings for a Moshi-generated adapter; every field is a constructor
 * parameter with no default, and only infoText is nullable.
 */
package cz.jalmevel.cityguide.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Ticketing(
    @Json(name = "has_email") var hasEmail: Boolean,
    @Json(name = "has_phone_number") var hasPhoneNumber: Boolean,
    @Json(name = "phone_number_required") var phoneNumberRequired: Boolean,
    @Json(name = "has_profi") var hasProfi: Boolean,
    @Json(name = "info_text") var infoText: String?,
    @Json(name = "profi") var profi: Profi
)
