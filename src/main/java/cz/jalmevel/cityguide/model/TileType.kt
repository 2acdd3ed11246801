package cz.jalmevel.cityguide.model

import com.squareup.moshi.Json

enum class TileType {

    @Json(name = "custom")
    CUSTOM,

    @Json(name = "small")
    SMALL,

    @Json(name = "simple")
    SIMPLE,

    @Json(name = "small-circle")
    SMALL_CIRCLE,

    @Json(name = "big")
    BIG;

    /**
     * SMALL and BIG share the square background, while SIMPLE falls through to the else branch.
     */
    fun getUrl(): String {
        return when (this) {
            SMALL -> "assets://tile_square_background"
            BIG -> "assets://tile_square_background"
            SMALL_CIRCLE -> "assets://tile_circle_background"
            CUSTOM -> "assets://tile_custom_background"
            else -> "assets://tile_simple_background"
        }
    }
}
