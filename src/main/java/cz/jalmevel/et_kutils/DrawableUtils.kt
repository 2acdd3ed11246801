package cz.jalmevel.et_kutils

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import androidx.annotation.ColorInt

/**
 * A null mask bounds the ripple by the content layer.
 */
object DrawableUtils {
    /** [content] with a touch ripple of [rippleColor], kept within the content's shape. */
    fun getRippleDrawable(@ColorInt rippleColor: Int, content: Drawable): Drawable =
        RippleDrawable(ColorStateList.valueOf(rippleColor), content, null)
}
