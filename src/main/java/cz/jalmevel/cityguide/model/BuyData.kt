/*
 * Moshi model pairing a nullable shop item with a nullable URL, read from "shop_item" and "url".
 */
package cz.jalmevel.cityguide.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BuyData(
    @Json(name = "shop_item") var shopItem: ShopItem?,
    @Json(name = "url") var url: String?
)
