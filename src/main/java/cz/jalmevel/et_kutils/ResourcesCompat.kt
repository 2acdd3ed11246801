package cz.jalmevel.et_kutils

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

/** [Context.getETColor] with the Context as its first argument. */
@ColorInt
fun getETColor(ctx: Context, @ColorRes res: Int): Int = ctx.getETColor(res)

/** [Context.getETDrawable] with the Context as its first argument. */
fun getETDrawable(ctx: Context, @DrawableRes drawableId: Int, @ColorInt colorInt: Int? = null): Drawable? =
    ctx.getETDrawable(drawableId, colorInt)
