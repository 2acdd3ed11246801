package cz.jalmevel.et_kutils

import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint

object BitmapUtils {
    /**
     * The bitmap with a soft dark shadow of its opaque parts around it, [shadowSize] px wide; the
     * result is larger by [shadowSize] on every side.
     */
    fun doShadow(bitmap: Bitmap, shadowSize: Int): Bitmap {
        // A 100 x 50 bitmap with shadowSize 8 gives a 116 x 66 result.
        val result = Bitmap.createBitmap(
            bitmap.width + 2 * shadowSize,
            bitmap.height + 2 * shadowSize,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(result)
        val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.argb(0x60, 0, 0, 0)
            maskFilter = BlurMaskFilter(shadowSize.toFloat(), BlurMaskFilter.Blur.NORMAL)
        }
        // extractAlpha keeps only the shape, so the paint's colour and blur make the shadow; it is
        // drawn first so the bitmap covers it.
        canvas.drawBitmap(bitmap.extractAlpha(), shadowSize.toFloat(), shadowSize.toFloat(), shadowPaint)
        canvas.drawBitmap(bitmap, shadowSize.toFloat(), shadowSize.toFloat(), null)
        return result
    }
}
