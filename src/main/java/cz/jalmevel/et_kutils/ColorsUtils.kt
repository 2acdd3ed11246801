package cz.jalmevel.et_kutils

import android.graphics.Color
import androidx.annotation.ColorInt

object ColorsUtils {
    /** The colour with its lightness (HSL) lowered by [percent] points; alpha stays. */
    @ColorInt
    fun darken(@ColorInt color: Int, percent: Int): Int {
        val hsl = FloatArray(3)
        androidx.core.graphics.ColorUtils.colorToHSL(color, hsl)
        // percent 10 turns lightness 0.5 into 0.4; the value is clamped, so large values give
        // black and negative ones lighten.
        hsl[2] = (hsl[2] - percent / 100f).coerceIn(0f, 1f)
        return androidx.core.graphics.ColorUtils.setAlphaComponent(
            androidx.core.graphics.ColorUtils.HSLToColor(hsl), Color.alpha(color)
        )
    }

    /** A colour from hex "RRGGBB" or "AARRGGBB", with or without "#"; null when it doesn't parse. */
    @ColorInt
    fun colorFromRGB(rgb: String?): Int? {
        if (rgb.isNullOrBlank()) return null
        // parseColor accepts the value only with a leading "#".
        val hex = if (rgb.startsWith("#")) rgb else "#$rgb"
        return try {
            Color.parseColor(hex)
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
