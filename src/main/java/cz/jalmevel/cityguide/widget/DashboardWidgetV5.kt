/*
 * Binds a dashboard tile whose background is a bitmap, optionally shadowed, instead of a shape.
 * bind sizes the title from the tile width, chooses the background bitmap, fills the count bubble,
 * and then sets the bitmap as imageTileBg's background. When the tile is clickable, that bitmap is
 * wrapped in a ripple.
 */
package cz.jalmevel.cityguide.widget

import android.graphics.Bitmap
import android.graphics.Color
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
import cz.jalmevel.et_kutils.getETColor
import cz.jalmevel.et_kutils.widgetBase.widgets.MyDynamicWidget
import kotlinx.android.synthetic.main.widget_dashboard6.view.*

class DashboardWidgetV5 : BasicDashboardWidget() {
    override val viewLayoutId: Int = R.layout.widget_dashboard6

    override fun bind(holder: MyDynamicWidget.DynamicViewHolder) {
        with(holder.itemView) {
            iconAppCompactImageView.setImageDrawable(icon.drawable)
            // Horizontal margins of the container in pixels, each side counting 0 when its params
            // have no margins; 12 + 12 gives 24.
            val marginX = ((containerCoordinatorLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin
                    ?: 0) + ((containerCoordinatorLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0)
            // Title size in dp is text_tile_constant times the remaining width in dp. A constant
            // of 0.1 and 200 dp give 20 dp.
            val coeff: Float = Floats.get(R.dimen.text_tile_constant) * DisplayUtils.pxToDp(computedWidth - marginX)

            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, coeff)
            textView.text = section.title
            // If colorFromRGB returns null, the tileTextColor resource is used instead.
            textView.setTextColor(ColorsUtils.colorFromRGB("000000") ?: color(R.color.tileTextColor))

            // A bitmap set on the widget takes precedence. Otherwise the shared tile icon drawable
            // is rasterized.
            var bmp: Bitmap = backgroundBitmap ?: RC_UI.tileIcon.drawable.toBitmap()

            // The shadow is applied only when the size is positive. A size of 0 or less leaves the
            // bitmap as it is.
            if (c.tileBackgroundShadowSize > 0)
                bmp = BitmapUtils.doShadow(bmp, c.tileBackgroundShadowSize)
            imageTileBg.setBackgroundColor(Color.TRANSPARENT)
            xGuideline.setGuidelinePercent(c.bubbleXPercent)
            yGuideline.setGuidelinePercent(c.bubbleYPercent)

            // The bubble is hidden for a null or zero count. Any other count shows as text on a
            // black oval, for example 5 shows "5".
            if (bubbleCount != null) {
                if (bubbleCount == 0)
                    textBubble.visibility = View.GONE
                else {
                    textBubble.visibility = View.VISIBLE
                    // A new oval drawable is built on every bind, so nothing is shared between
                    // tiles.
                    val background = GradientDrawable()
                    background.shape = GradientDrawable.OVAL
                    background.setColor(Color.BLACK)
                    textBubble.background = background

                    textBubble.text = bubbleCount.toString()
                }
            } else {
                textBubble.visibility = View.GONE
            }

            // The same bitmap is the ripple's content when the tile is clickable and the plain
            // background otherwise. The foreground is cleared only where API 23 allows setting it.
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
}
