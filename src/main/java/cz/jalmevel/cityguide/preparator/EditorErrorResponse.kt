package cz.jalmevel.cityguide.preparator

import com.squareup.moshi.Json

/**
 * The online editor's answer to a change (e.g. an item deleted): errorCode 200 when it was done,
 * else the error's code and message.
 */
data class EditorErrorResponse(
    @Json(name = "errorCode") val errorCode: Int? = null,
    @Json(name = "message") val message: String? = null
)
