package cz.jalmevel.cityguide.utils

import android.graphics.Color

/**
 * Utilities for modifying color brightness.
 */
object ColorUtil {

    /**
     * Lowers HSL lightness by amount percent, clamped at zero; amount 20 turns lightness 0.5 into
     * 0.3.
     */
    fun darken(base: Int, amount: Int): Int {
        val hsv = FloatArray(3)
        Color.colorToHSV(base, hsv)

        var hsl = hsv2hsl(hsv)
        hsl[2] -= amount / 100f

        if (hsl[2] < 0) {
            hsl[2] = 0f
        }
        return Color.HSVToColor(hsl2hsv(hsl))
    }

    /**
     * Raises HSL lightness by amount percent, clamped at one.
     */
    fun lighten(base: Int, amount: Int): Int {
        val hsv = FloatArray(3)
        Color.colorToHSV(base, hsv)

        var hsl = hsv2hsl(hsv)
        hsl[2] += amount / 100f

        if (hsl[2] > 1) {
            hsl[2] = 1f
        }
        return Color.HSVToColor(hsl2hsv(hsl))
    }

    private fun hsv2hsl(hsv: FloatArray): FloatArray {
        val hue = hsv[0]
        val sat = hsv[1]
        val value = hsv[2]

        val newHue = hue
        val x = (2f - sat) * value

        // Pure black gives x of zero and pure white gives x of two; both are grey with no
        // saturation, so the division by zero is skipped.
        val s = if (x == 0f || x == 2f) 0f else sat * value / (if (x < 1f) x else 2 - x)
        // Saturation is capped at one to absorb float rounding above the valid range.
        val newSat = if (s > 1) 1f else s
        val newValue = x / 2

        return floatArrayOf(newHue, newSat, newValue)
    }

    private fun hsl2hsv(hsl: FloatArray): FloatArray {
        val hue = hsl[0]
        val sat = hsl[1]
        val light = hsl[2]

        val newHue = hue
        // Lightness zero gives t of zero: black has no saturation, so 0/0 is skipped.
        val t = sat * if (light < .5) light else 1 - light
        return floatArrayOf(newHue, if (light + t == 0f) 0f else 2 * t / (light + t), light + t)
    }
}
