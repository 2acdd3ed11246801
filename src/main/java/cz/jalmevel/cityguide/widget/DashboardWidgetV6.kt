/*
 * Binds a dashboard tile like the bitmap-backed tiles, but cuts its background bitmap to a shape
 * first. bind sizes, pads and places the title. It then builds the background in order: it chooses
 * the bitmap and renders the mask drawable at that bitmap's size with vecBitmap. maskBmp keeps
 * only the masked pixels, the optional shadow is added, and the result goes on imageTileBg. The
 * mask must be rendered at the bitmap's size because maskBmp lays both at the same origin without
 * scaling.
 */
package cz.jalmevel.cityguide.widget

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup

import androidx.core.graphics.drawable.toBitmap

import cz.jalmevel.cityguide.R
import cz.jalmevel.cityguide.RC_UI
import cz.jalmevel.cityguide.c
import cz.jalmevel.cityguide.utils.Floats
import cz.jalmevel.cityguide.widgets.BasicDashboardWidget
import cz.jalmevel.et_kutils.BitmapUtils
import cz.jalmevel.et_kutils.ColorsUtils
import cz.jalmevel.et_kutils.DisplayUtils
import cz.jalmevel.et_kutils.DrawableUtils
import cz.jalmevel.et_kutils.appContext
import cz.jalmevel.et_kutils.color
import cz.jalmevel.et_kutils.dp
import cz.jalmevel.et_kutils.getETColor
import cz.jalmevel.et_kutils.getETDrawable
import cz.jalmevel.et_kutils.widgetBase.widgets.MyDynamicWidget
import kotlinx.android.synthetic.main.widget_dashboard7.view.*

class DashboardWidgetV6 : BasicDashboardWidget() {
    override val viewLayoutId: Int = R.layout.widget_dashboard7

    override fun bind(holder: MyDynamicWidget.DynamicViewHolder) {
        with(holder.itemView) {
            iconAppCompactImageView.setImageDrawable(icon.drawable)

            // The container margins plus a fixed 8 dp are reserved. With 8 + 8 px margins at
            // density 2, that gives 16 + 16 = 32 px.
            val marginX = ((containerCoordinatorLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin
                    ?: 0) + ((containerCoordinatorLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0) + 8.dp
            // Text size in dp is text_tile_constant times the width left after those margins, in
            // dp. A constant of 0.1 and 150 dp give 15 dp.
            val coeff: Float = Floats.get(R.dimen.text_tile_constant) * DisplayUtils.pxToDp(computedWidth - marginX)

            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, coeff)
            textView.text = section.title

            // The same padding is used on left and right, with no vertical padding.
            val dashboardTextHorizonalPadding = c.dashboard.dashboardTextHorizonalPadding
            textView.setPadding(
                dashboardTextHorizonalPadding,
                0,
                dashboardTextHorizonalPadding,
                0
            )

            // The configured tile text color is used when colorFromRGB can parse it. Otherwise the
            // text falls back to white.
            textView.setTextColor(ColorsUtils.colorFromRGB(RC_UI.colors.dashboardTileTextColor) ?: color(R.color.white))

            // The title gets 4 dp side margins and a configured top margin. This is applied only
            // when its params support margins.
            textView.layoutParams = (textView.layoutParams as? ViewGroup.MarginLayoutParams)?.also {
                it.setMargins(4.dp, c.dashboard.dashboardTextTopMargin, 4.dp, 0)
            }

            var bmp: Bitmap = backgroundBitmap ?: RC_UI.tileIcon.drawable.toBitmap()
            // The mask is drawn at exactly the bitmap's width and height, so their pixels line up
            // one to one.
            bmp = maskBmp(bmp, vecBitmap(
                c.tileBackgroundBitmapMaskShape,
                bmp.width,
                bmp.height
            ))

            // A shadow is added only for a positive size, and it is applied to the already masked
            // bitmap.
            if (c.tileBackgroundShadowSize > 0)
                bmp = BitmapUtils.doShadow(bmp, c.tileBackgroundShadowSize)
            imageTileBg.setBackgroundColor(Color.TRANSPARENT)
            xGuideline.setGuidelinePercent(c.bubbleXPercent)
            yGuideline.setGuidelinePercent(c.bubbleYPercent)

            if (bubbleCount != null) {
                if (bubbleCount == 0)
                    textBubble.visibility = View.GONE
                else {
                    textBubble.visibility = View.VISIBLE
                    val background = GradientDrawable()
                    background.shape = GradientDrawable.OVAL
                    // The bubble is hidden for a null or zero count. Otherwise it shows the count
                    // on an oval filled with the bubble_color resource.
                    background.setColor(textBubble.color(R.color.bubble_color))
                    textBubble.background = background

                    textBubble.text = bubbleCount.toString()
                }
            } else {
                textBubble.visibility = View.GONE
            }

            // For clickable tiles the masked bitmap becomes a ripple's content, and the foreground
            // is cleared from API 23. Other tiles show the bitmap as is.
            onClickListener?.let {
                imageTileBg.background =
                        DrawableUtils.getRippleDrawable(
                                appContext.getETColor(cz.jalmevel.et_kutils.R.color.ripple),
                                BitmapDrawable(
                                        appContext.resources,
                                        bmp
                                )
                        )
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    holder.itemView.foreground = null
                }
            } ?: run {
                imageTileBg.background = BitmapDrawable(appContext.resources, bmp)
            }
        }
    }

    // Keeps only the parts of source that lie under the opaque pixels of mask
    fun maskBmp(source: Bitmap, mask: Bitmap): Bitmap {
        // The result always has the source's size, whatever the mask's size is. Any part of the
        // mask beyond the source bounds is cropped.
        val bmp = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        // The mask is drawn first so that it becomes the destination whose alpha decides what
        // survives.
        canvas.drawBitmap(mask, 0f, 0f, paint)
        // With SRC_IN, each source pixel is kept scaled by the mask's alpha at that point. Fully
        // transparent mask areas come out transparent, and half-transparent edges come out half
        // faded.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(source, 0f, 0f, paint)
        paint.xfermode = null
        return bmp
    }

    // Renders a drawable resource into a bitmap of the given size
    fun vecBitmap(drawableRes: Int, w: Int, h: Int): Bitmap {
        val vectorDrawable = appContext.getETDrawable(drawableRes)
        val canvas = Canvas()
        val bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        canvas.setBitmap(bmp)
        // If the drawable cannot be loaded, the bitmap stays fully transparent. maskBmp would then
        // clear the whole tile background.
        vectorDrawable?.also {
            it.setBounds(0, 0, w, h)
            it.draw(canvas)
        }
        return bmp
    }
}
