package cz.jalmevel.cityguide.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The user's parking (MPLA) card as the server returns it; only the card number is kept.
 */
@JsonClass(generateAdapter = true)
data class MplaCard(
    @Json(name = "pan") val pan: String?
)
