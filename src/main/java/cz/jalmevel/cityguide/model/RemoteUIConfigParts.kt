package cz.jalmevel.cityguide.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

// The parts of RemoteUIConfigModel.

@JsonClass(generateAdapter = true)
data class DashboardConf(
    @Json(name = "title") val title: String,
    @Json(name = "tile_type") val tileType: TileType
)

/**
 * Padding in dp.
 */
@JsonClass(generateAdapter = true)
data class Inset(
    @Json(name = "left") val left: Int,
    @Json(name = "top") val top: Int,
    @Json(name = "right") val right: Int,
    @Json(name = "bottom") val bottom: Int
)
