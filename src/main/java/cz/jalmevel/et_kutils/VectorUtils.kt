package cz.jalmevel.et_kutils

import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

/**
 * Resolves through the global appContext, so callers need no Context of their own.
 */
object VectorUtils {
    /** A vector (or any) drawable resource, tinted with [color] when given; see [getETDrawable]. */
    fun etDrawable(@DrawableRes resId: Int, @ColorInt color: Int? = null): Drawable? =
        appContext.getETDrawable(resId, color)
}
