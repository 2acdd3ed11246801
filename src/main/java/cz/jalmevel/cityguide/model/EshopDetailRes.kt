/*
 * Wraps the JSON response that carries one shop item, which may be absent.
 */
package cz.jalmevel.cityguide.model

import com.squareup.moshi.Json

data class EshopDetailRes(
        @Json(name = "shop_item")
        val eshopItem: EshopItem?)
