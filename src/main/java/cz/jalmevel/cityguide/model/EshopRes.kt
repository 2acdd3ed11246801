/*
 * Holds a response with shop categories and items, where either list may be absent.
 */
package cz.jalmevel.cityguide.model

import com.squareup.moshi.Json

data class EshopRes(
        @Json(name = "shop_categories_list") val categories: List<EshopCategory>?,
        @Json(name = "shop_items_list") val items: List<EshopItem>?
)
