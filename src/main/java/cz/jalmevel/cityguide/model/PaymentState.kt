/*
 * Payment status decoded by Moshi from the lowercase strings in the @Json annotations, with a
 * Czech display label and a color for each status; UNKNOWN and any other case take the else
 * branches.
 */
package cz.jalmevel.cityguide.model

import android.graphics.Color
import androidx.annotation.ColorInt
import com.squareup.moshi.Json
import cz.jalmevel.cityguide.R
import cz.jalmevel.et_kutils.getAppContext
import cz.jalmevel.et_kutils.getETColor

public enum class PaymentState {
    @Json(name = "paid")
    PAID,
    @Json(name = "refunded")
    REFUNDED,
    @Json(name = "canceled")
    CANCELED,
    @Json(name = "unknown")
    UNKNOWN;

    public val text: String get() {
        return when (this) {
            PAID -> "Uhrazeno"
            REFUNDED -> "Vráceno"
            CANCELED -> "Zrušeno"
            else -> "?"
        }
    }

    @get:ColorInt
    public val color: Int get() {
        return when (this) {
            PAID -> getAppContext().getETColor(R.color.eshop_green)
            REFUNDED -> getAppContext().getETColor(R.color.eshop_orange)
            CANCELED -> getAppContext().getETColor(R.color.eshop_red)
            else -> Color.BLACK
        }
    }
}
