package cz.jalmevel.cityguide

import android.graphics.Bitmap
import androidx.annotation.DrawableRes
import androidx.core.graphics.drawable.toBitmap
import cz.jalmevel.et_kutils.appContext
import cz.jalmevel.et_kutils.getETDrawable

/**
 * The dashboard's background image cut into a grid of [columns] × [rows] equal parts, one behind
 * each tile: [get] gives the part of a column and row (counted from 0 at the top left).
 */
class BackgroundImageCut(@DrawableRes drawableRes: Int, val columns: Int, val rows: Int) {

    private val image: Bitmap? = appContext.getETDrawable(drawableRes)?.let {
        // Gives at least one pixel per column and row, because toBitmap rejects sizes of 0 or
        // less. A drawable with no intrinsic size (-1) is drawn columns × rows pixels.
        it.toBitmap(it.intrinsicWidth.coerceAtLeast(columns), it.intrinsicHeight.coerceAtLeast(rows))
    }

    fun get(column: Int, row: Int): Bitmap? {
        val img = image ?: return null
        if (column !in 0 until columns || row !in 0 until rows) return null
        // Integer division drops leftover pixels. For example, 1001 px across 4 columns gives 250
        // px parts, and the last pixel is never shown.
        val w = img.width / columns
        val h = img.height / rows
        return Bitmap.createBitmap(img, column * w, row * h, w, h)
    }
}
