/*
 * Builds map marker bitmaps. Each builder inflates a marker layout, fills in its views, renders it
 * off-screen with SymbolGenerator.generate and then adds a gray halo with doHighlightImage. The
 * three getBasicMarkerBitmap overloads follow the same path for a Ticket, an MPItem and an Item,
 * and getStringBitmap resolves colors before delegating to getStringBitmapFromColor.
 * getContainerBitmap draws a pie of equal colored wedges, cuts it to the shape of
 * pin_container_final_2 through maskingImage, outlines it and trims transparent margins with
 * cropBitmapTransparency. No state is kept between calls: each call inflates a fresh layout and
 * allocates new bitmaps.
 */
package cz.jalmevel.cityguide.utils

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.ImageViewCompat
import cz.jalmevel.cityguide.Icon
import cz.jalmevel.cityguide.R
import cz.jalmevel.cityguide.RC_UI
import cz.jalmevel.cityguide.model.MPItem
import cz.jalmevel.cityguide.preparator.Item
import cz.jalmevel.et_importer.util.PreparatorUtils
import cz.jalmevel.et_kutils.appContext
import cz.jalmevel.et_kutils.etColor
import cz.jalmevel.et_kutils.etDrawable
import cz.jalmevel.et_kutils.getDp
import cz.jalmevel.et_kutils.getETBitmap
import cz.jalmevel.et_kutils.getETColor
import cz.jalmevel.et_kutils.tickets.Ticket
import de.hdodenhof.circleimageview.CircleImageView
import java.io.File

class MapUtils {
    companion object {
        /**
         * For a Ticket the thumb always shows the icon built from iconUrl, with inset padding. The
         * frame is tinted only when tintColor is non-null, so passing null keeps the layout's own
         * frame color; tintColor is still handed to Icon as given.
         */
        fun getBasicMarkerBitmap(
            context: Context,
            item: Ticket,
            iconUrl: String?,
            tintColor: Int? = context.getETColor(R.color.colorPrimary)
        ): Bitmap {
            // With a null parent, the root's layout_ attributes are not applied, and the view is
            // later measured without constraints by SymbolGenerator.
            val mLayout = LayoutInflater.from(context).inflate(R.layout.marker_layout, null)
            val imgs = item.images?.firstOrNull()
            mLayout.findViewById<CircleImageView>(R.id.imageThumb).setPadding(
                getDp(RC_UI.iconMapPinInset.left),
                getDp(RC_UI.iconMapPinInset.top),
                getDp(RC_UI.iconMapPinInset.right),
                getDp(RC_UI.iconMapPinInset.bottom)
            )
            val icon = Icon(iconUrl, tint = tintColor)
            mLayout.findViewById<CircleImageView>(R.id.imageThumb).setImageDrawable(icon.getDrawable())
            if (tintColor != null) {
                ImageViewCompat.setImageTintList(
                    mLayout.findViewById<AppCompatImageView>(R.id.markerFrame),
                    ColorStateList.valueOf(
                        tintColor
                    )
                )
            }

            return doHighlightImage(SymbolGenerator.generate(mLayout))
        }

        /**
         * A non-blank thumbnailUrl replaces the icon with that image; null or blank falls back to
         * the padded icon. Because tintColor is non-null here, the frame is tinted in every case.
         */
        fun getBasicMarkerBitmap(
            context: Context,
            item: MPItem,
            iconUrl: String?,
            tintColor: Int = context.getETColor(R.color.colorPrimary)
        ): Bitmap {
            val mLayout = LayoutInflater.from(context).inflate(R.layout.marker_layout, null)
            val imgs = item.thumbnailUrl
            if (imgs.isNullOrBlank()) {
                mLayout.findViewById<CircleImageView>(R.id.imageThumb).setPadding(
                    getDp(RC_UI.iconMapPinInset.left),
                    getDp(RC_UI.iconMapPinInset.top),
                    getDp(RC_UI.iconMapPinInset.right),
                    getDp(RC_UI.iconMapPinInset.bottom)
                )
                val icon = Icon(iconUrl, tint = tintColor)
                mLayout.findViewById<CircleImageView>(R.id.imageThumb).setImageDrawable(icon.getDrawable())
            } else {
                // Only a Bitmap or File result is handled; any other result leaves the layout's
                // default thumb image. No inset padding is set on this branch, so the photo fills
                // the circle.
                when (val pathToLoad = PreparatorUtils.getImageToLoadByGlide(imgs)) {
                    is Bitmap -> {
                        mLayout.findViewById<CircleImageView>(R.id.imageThumb).setImageBitmap(pathToLoad)
                    }
                    is File -> {
                        // decodeFile returns null for an unreadable file, and setImageBitmap(null)
                        // then leaves the thumb empty.
                        mLayout.findViewById<CircleImageView>(R.id.imageThumb).setImageBitmap(BitmapFactory.decodeFile(pathToLoad.absolutePath))
                    }
                }
            }


            ImageViewCompat.setImageTintList(
                mLayout.findViewById<AppCompatImageView>(R.id.markerFrame),
                ColorStateList.valueOf(
                    tintColor
                )
            )

            return doHighlightImage(SymbolGenerator.generate(mLayout))
        }

        /**
         * Same flow as the MPItem overload, but the path comes from thumbnailPath?.value, so a
         * null thumbnailPath is treated like a blank path.
         */
        fun getBasicMarkerBitmap(
            context: Context,
            item: Item,
            iconUrl: String?,
            tintColor: Int = context.getETColor(R.color.colorPrimary)
        ): Bitmap {
            val mLayout = LayoutInflater.from(context).inflate(R.layout.marker_layout, null)
            val imgs = item.thumbnailPath?.value
            if (imgs.isNullOrBlank()) {
                mLayout.findViewById<CircleImageView>(R.id.imageThumb).setPadding(
                    getDp(RC_UI.iconMapPinInset.left),
                    getDp(RC_UI.iconMapPinInset.top),
                    getDp(RC_UI.iconMapPinInset.right),
                    getDp(RC_UI.iconMapPinInset.bottom)
                )
                val icon = Icon(iconUrl, tint = tintColor)
                mLayout.findViewById<CircleImageView>(R.id.imageThumb).setImageDrawable(icon.getDrawable())
            } else {
                when (val pathToLoad = PreparatorUtils.getImageToLoadByGlide(imgs)) {
                    is Bitmap -> {
                        mLayout.findViewById<CircleImageView>(R.id.imageThumb).setImageBitmap(pathToLoad)
                    }
                    is File -> {
                        mLayout.findViewById<CircleImageView>(R.id.imageThumb).setImageBitmap(BitmapFactory.decodeFile(pathToLoad.absolutePath))
                    }
                }
            }


            ImageViewCompat.setImageTintList(
                mLayout.findViewById<AppCompatImageView>(R.id.markerFrame),
                ColorStateList.valueOf(
                    tintColor
                )
            )

            return doHighlightImage(SymbolGenerator.generate(mLayout))
        }

        /**
         * Resolves the color resource ids to color ints through etColor; defaults are a gray pin
         * with white text.
         */
        fun getStringBitmap(
            context: Context,
            text: String,
            pinColorRes: Int = R.color.gray,
            textColorRes: Int = R.color.white
        ): Bitmap {
            return getStringBitmapFromColor(
                context,
                text,
                etColor(pinColorRes),
                etColor(textColorRes)
            )
        }

        /**
         * Renders the text over the pin_final drawable, which is obtained through etDrawable with
         * pinColor, then adds the halo.
         */
        fun getStringBitmapFromColor(
            context: Context,
            text: String,
            pinColor: Int = etColor(R.color.gray),
            textColor: Int = etColor(R.color.white)
        ): Bitmap {
            val mLayout = LayoutInflater.from(context).inflate(R.layout.layout_text_pin, null)
            mLayout.findViewById<TextView>(R.id.textView).text = text
            mLayout.findViewById<TextView>(R.id.textView).setTextColor(textColor)
            val iView = mLayout.findViewById<AppCompatImageView>(R.id.pinImageView)
            iView.setImageDrawable(mLayout.etDrawable(R.drawable.pin_final, pinColor))

            val bitmap = SymbolGenerator.generate(mLayout)
            return doHighlightImage(bitmap)
        }

        object SymbolGenerator {
            /**
             * Generate a Bitmap from an Android SDK View.
             *
             */
            internal fun generate(view: View): Bitmap {
                // Size 0 with UNSPECIFIED lets the view take its natural wrapped size. If that
                // measures 0 in either dimension, Bitmap.createBitmap throws
                // IllegalArgumentException.
                val measureSpec = View.MeasureSpec.makeMeasureSpec(
                    0, View.MeasureSpec.UNSPECIFIED
                )
                view.measure(measureSpec, measureSpec)

                val measuredWidth = view.measuredWidth
                val measuredHeight = view.measuredHeight

                // Layout must run before draw so that children have positions; the view is never
                // attached to a window, so nothing else lays it out.
                view.layout(0, 0, measuredWidth, measuredHeight)
                val r = Bitmap.createBitmap(
                    measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888
                )
                // Keeps untouched pixels fully transparent, because doHighlightImage builds its
                // halo from the alpha channel alone.
                r.eraseColor(Color.TRANSPARENT)

                val canvas = Canvas(r)
                view.draw(canvas)
                return r
            }
        }

        /**
         * Returns a bitmap the same size as src, with a gray glow about strWidth dp wide around
         * its opaque pixels. Glow that would extend past src's edges is clipped.
         */
        fun doHighlightImage(src: Bitmap): Bitmap {
            val strColor = Color.GRAY
            val strWidth = 2.0f

            // Create output bitmap
            val bmOut = Bitmap.createBitmap(src.width, src.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bmOut)
            // Clears the new canvas so that only the halo and src contribute pixels.
            canvas.drawColor(0, PorterDuff.Mode.CLEAR)

            // Draw stroke
            val paint = Paint()
            val maskBlurFilter =
                BlurMaskFilter(strWidth.getDp(), BlurMaskFilter.Blur.SOLID)
            paint.maskFilter = maskBlurFilter
            val offsetXY = IntArray(2)
            // With the SOLID blur mask, extractAlpha returns the alpha shape spread outward.
            // offsetXY receives where that shape must be drawn relative to src, which is typically
            // negative because the shape grew.
            val src2 = src.extractAlpha(paint, offsetXY)

            val colorPaint = Paint()
            colorPaint.color = strColor
            canvas.drawBitmap(src2, offsetXY[0].toFloat(), offsetXY[1].toFloat(), colorPaint)
            // The extracted alpha bitmap is only a temporary, so it is released here; src is drawn
            // on top so the glow shows only around it.
            src2.recycle()
            // Draw source image
            canvas.drawBitmap(src, 0f, 0f, null)
            return bmOut
        }

        /**
         * Splits on single spaces, so consecutive spaces produce empty tokens. For example, "a  b"
         * passes "a", "" and "b" to getTypeByStr.
         */
        fun getContainersTypeFromStringValue(stringVal: String): ArrayList<ContainerType> {
            val arr = ArrayList<ContainerType>()
            stringVal.split(" ").forEach {
                arr.add(ContainerType.getTypeByStr(it))
            }

            return arr
        }

        /**
         * Every container gets slice 1, so the wedges are equal: with 3 containers, each sweeps
         * 120°. An empty list draws nothing, leaving a fully transparent bitmap, so
         * cropBitmapTransparency returns null.
         */
        fun getContainerBitmap(containers: List<String>): Bitmap? {
            val sectionsSrc = ArrayList<ContainerValue>()
            containers.forEach {
                val type = ContainerType.getTypeByStr(containers = it)
                val new = ContainerValue(color = type.color, slice = 1)
                sectionsSrc.add(new)
            }
            val base = appContext.getETBitmap(R.drawable.pin_container_final_2)
            val bitmap = Bitmap.createBitmap(base.width, base.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)

            var sum = 0
            sectionsSrc.forEach {
                sum += it.slice
            }

            val paint = Paint()
            paint.apply {
                isAntiAlias = true
                style = Paint.Style.STROKE
                strokeWidth = 1f
                // Only this last style assignment takes effect, so wedges are filled and also
                // stroked 1px wide.
                style = Paint.Style.FILL_AND_STROKE
            }

            // In Canvas angles, 270° points straight up, and sweeps run clockwise from there.
            var startAngle = 270f

            sectionsSrc.forEachIndexed { _, section ->
                paint.color = section.color
                // With 4 containers sum is 4, so each wedge spans 90°: the first covers 270° to
                // 360°, the next 0° to 90°, and so on. The loop runs only when the list is
                // non-empty, so sum is never 0 here.
                val sweepAngle = 360f / sum.toFloat() * section.slice.toFloat()
                // The oval is the whole bitmap and useCenter is true, so each call paints a pie
                // wedge from the center.
                canvas.drawArc(
                    0f,
                    0f,
                    bitmap.width.toFloat(),
                    bitmap.height.toFloat(),
                    startAngle,
                    sweepAngle,
                    true,
                    paint
                )
                startAngle += sweepAngle
            }

            // Keeps wedge colors only where the base drawable is opaque, which gives the pie the
            // pin's outline.
            val maskedHole = maskingImage(bitmap, base)
            val out: Bitmap = doHighlightImage(maskedHole)

            return cropBitmapTransparency(out)
        }

        /**
         * Finds the bounding box of pixels with non-zero alpha by reading every pixel, which costs
         * width×height getPixel calls. Example: opaque pixels only at (2,3) and (5,7) give x 2..5
         * and y 3..7, a 4×5 crop. If no pixel is opaque, maxX stays -1, below minX, and the result
         * is null.
         */
        fun cropBitmapTransparency(sourceBitmap: Bitmap): Bitmap? {
            var minX = sourceBitmap.width
            var minY = sourceBitmap.height
            var maxX = -1
            var maxY = -1
            for (y in 0 until sourceBitmap.height) {
                for (x in 0 until sourceBitmap.width) {
                    // Evaluated left to right as (pixel shr 24) and 255, which takes the top byte
                    // of the ARGB int.
                    val alpha =
                        sourceBitmap.getPixel(x, y) shr 24 and 255 // or Color.alpha(sourceBitmap.getPixel(x, y))
                    if (alpha > 0) { // pixel is not 100% transparent
                        if (x < minX) minX = x
                        if (x > maxX) maxX = x
                        if (y < minY) minY = y
                        if (y > maxY) maxY = y
                    }
                }
            }
            return if (maxX < minX || maxY < minY) null else Bitmap.createBitmap(
                sourceBitmap,
                minX,
                minY,
                maxX - minX + 1,
                maxY - minY + 1
            )
        }

        /**
         * The result is sized to the mask, and source is drawn at the origin. DST_IN keeps the
         * pixels already drawn, scaled by the mask's alpha; drawing in the reverse order would
         * keep the mask's colors instead.
         */
        private fun maskingImage(source: Bitmap, mask: Bitmap): Bitmap {
            val result = Bitmap.createBitmap(mask.width, mask.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(result)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)

            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)

            // Keep only the parts of the source covered by the mask
            canvas.drawBitmap(source, 0f, 0f, null)
            canvas.drawBitmap(mask, 0f, 0f, paint)
            paint.xfermode = null
            return result
        }
    }

    /**
     * color is the wedge's ARGB int. slice is its relative weight: a wedge's angle is 360 divided
     * by the total of all slices, times its slice.
     */
    data class ContainerValue(var color: Int, var slice: Int)
}
