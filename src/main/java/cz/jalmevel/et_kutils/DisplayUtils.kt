package cz.jalmevel.et_kutils

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue

/** Unit conversions by the screen's metrics. */
object DisplayUtils {
    /**
     * System resources give the screen's metrics, not a context's overridden configuration.
     */
    fun dpToPx(dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics)

    /** Scaled by the user's font size too. */
    fun spToPx(sp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().displayMetrics)

    fun pxToDp(px: Int): Float = px / Resources.getSystem().displayMetrics.density

    /** The status bar's height in px as the system dimension gives it, 0 when there is none. */
    fun getStatusBarHeight(context: Context): Int {
        // getIdentifier returns 0 when the dimension isn't found.
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
