package cz.jalmevel.et_kutils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

/** The colour int of a colour resource. */
@ColorInt
fun Context.getETColor(@ColorRes res: Int): Int = ContextCompat.getColor(this, res)

/** The colour int of a colour resource, read through [appContext]; usable from any class. */
@ColorInt
fun Any.etColor(@ColorRes res: Int): Int = appContext.getETColor(res)

/** Same as [etColor]. */
@ColorInt
fun Any.color(@ColorRes res: Int): Int = appContext.getETColor(res)

/**
 * A drawable resource (vector ones too), tinted with [color] when one is given. The drawable is
 * mutated first, so the tint doesn't reach other users of the same resource. Null when the
 * resource can't be loaded.
 */
fun Context.getETDrawable(@DrawableRes resId: Int, @ColorInt color: Int? = null): Drawable? {
    val drawable = AppCompatResources.getDrawable(this, resId) ?: return null
    if (color == null) return drawable
    // Wrapping lets the tint work on older API levels; mutating stops it from changing the shared
    // resource.
    val wrapped = DrawableCompat.wrap(drawable).mutate()
    DrawableCompat.setTint(wrapped, color)
    return wrapped
}

/** [getETDrawable] through [appContext]; usable from any class. */
fun Any.etDrawable(@DrawableRes resId: Int, @ColorInt color: Int? = null): Drawable? =
    appContext.getETDrawable(resId, color)

/** A drawable resource drawn into a bitmap of its intrinsic size (1 x 1 px when it has none). */
fun Context.getETBitmap(@DrawableRes resId: Int): Bitmap {
    // Throws rather than returning null.
    val drawable = getETDrawable(resId) ?: throw IllegalArgumentException("No drawable $resId")
    // A bitmap drawable's own bitmap is returned without copying, at its own size.
    if (drawable is BitmapDrawable && drawable.bitmap != null) return drawable.bitmap
    // Vector and shape drawables may report -1 for size, which is raised to 1 px.
    val bitmap = Bitmap.createBitmap(
        drawable.intrinsicWidth.coerceAtLeast(1),
        drawable.intrinsicHeight.coerceAtLeast(1),
        Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(bitmap)
    // Without bounds, the drawable would draw nothing.
    drawable.setBounds(0, 0, canvas.width, canvas.height)
    drawable.draw(canvas)
    return bitmap
}
