/*
 * Sends toolbar tint requests given as a hex string, a color resource or a color int to the one
 * method that takes an int.
 */
package cz.jalmevel.cityguide.utils

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import cz.jalmevel.et_kutils.appContext

class ActionBarUtils {

    companion object {

        fun tintToolbar(toolbar: Toolbar, colorHex: String) {
            // Color.parseColor throws on text it cannot read. That exception is swallowed here, so
            // a bad hex string leaves the toolbar as it was.
            try {
                val color = Color.parseColor(colorHex)
                tintToolbar(toolbar, color)
            } catch (e: Exception) {
            }
        }

        fun tintToolbarRes(toolbar: Toolbar, @ColorRes colorRes: Int) {
            // The resource is resolved against the library's app-wide context, not the toolbar's
            // own context.
            tintToolbar(toolbar, ContextCompat.getColor(appContext, colorRes))
        }

        fun tintToolbar(toolbar: Toolbar, @ColorInt color: Int) {
            // Tinting is currently not applied.
        }
    }
}
