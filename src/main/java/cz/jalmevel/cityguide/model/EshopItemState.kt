/*
 * Lists the item payment states Moshi maps from JSON strings. For each state it derives a display
 * label, an asset icon path and a color.
 */
package cz.jalmevel.cityguide.model

import android.graphics.Color
import com.squareup.moshi.Json
import cz.jalmevel.cityguide.R
import cz.jalmevel.et_kutils.getAppContext
import cz.jalmevel.et_kutils.getETColor

enum class EshopItemState {
    @Json(name = "paid")
    PAID,
    @Json(name = "no_payment")
    NO_PAYMENT,
    @Json(name = "progress")
    PROGRESS,
    @Json(name = "unknown")
    UNKNOWN;


    /**
     * UNKNOWN falls to the else branch, as does any constant added later without its own case.
     */
    val text: String get() {
        return when (this) {
            EshopItemState.PAID -> "Uhrazeno"
            EshopItemState.NO_PAYMENT -> "Neuhrazeno"
            EshopItemState.PROGRESS -> "Zpracovává se"
            else -> "?"
        }
    }

    val iconUrl: String get() {
        return when (this) {
            EshopItemState.PAID -> "assets://zatrzeno"
            EshopItemState.NO_PAYMENT -> "assets://neuspech2"
            EshopItemState.PROGRESS -> "assets://hodiny"
            else -> "?"
        }
    }

    /**
     * The color resources are resolved through the application context on every read, and UNKNOWN
     * gets black.
     */
    val color: Int
        get() {
            return when (this) {
                EshopItemState.PAID -> getETColor(getAppContext(), R.color.eshop_green)
                EshopItemState.NO_PAYMENT -> getETColor(getAppContext(), R.color.eshop_red)
                EshopItemState.PROGRESS -> getETColor(getAppContext(), R.color.eshop_orange)
                else -> Color.BLACK
            }
        }
}
