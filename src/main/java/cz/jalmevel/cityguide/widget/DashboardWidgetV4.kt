/*
 * Binds a dashboard tile with an icon, a title sized from the tile width, an optional count bubble
 * and a rounded background. bind copies the base widget's state (icon, section, bubbleCount,
 * computedWidth, onClickListener) into the widget_dashboard4 views each time it runs.
 */
package cz.jalmevel.cityguide.widget

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import cz.jalmevel.cityguide.R
import cz.jalmevel.cityguide.c
import cz.jalmevel.cityguide.utils.Floats
import cz.jalmevel.cityguide.widgets.BasicDashboardWidget
import cz.jalmevel.et_kutils.DisplayUtils
import cz.jalmevel.et_kutils.DrawableUtils
import cz.jalmevel.et_kutils.appContext
import cz.jalmevel.et_kutils.dp
import cz.jalmevel.et_kutils.getETColor
import cz.jalmevel.et_kutils.widgetBase.widgets.MyDynamicWidget
import kotlinx.android.synthetic.main.widget_dashboard4.view.*

class DashboardWidgetV4 : BasicDashboardWidget() {
    override val viewLayoutId: Int = R.layout.widget_dashboard4

    // Optional color string for the whole item view; when null the view's background is left
    // alone. It must be a format Color.parseColor accepts, such as "#RRGGBB", or bind throws
    // IllegalArgumentException.
    var backgroundColorHex: String? = null

    override fun bind(holder: MyDynamicWidget.DynamicViewHolder) {
        with(holder.itemView) {
            iconAppCompactImageView.setImageDrawable(icon.drawable)
            backgroundColorHex?.let {
                setBackgroundColor(Color.parseColor(it))
            }
            // A null or zero count hides the bubble; any other value is shown as its number, so 3
            // shows "3".
            if (bubbleCount != null) {
                if (bubbleCount == 0)
                    bubbleCardView.visibility = View.GONE
                else {
                    bubbleCardView.visibility = View.VISIBLE
                    bubbleTextView.text = bubbleCount.toString()
                }
            } else {
                bubbleCardView.visibility = View.GONE
            }

            // Sum of the container's left and right margins in pixels, with 0 for a side whose
            // layout params carry no margins; 8 + 8 gives 16.
            val marginX = ((containerCoordinatorLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin
                    ?: 0) + ((containerCoordinatorLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0)
            // The text size scales with the usable width: text_tile_constant times the width minus
            // margins, converted to dp. A constant of 0.1 and a width of 160 dp give 16 dp.
            val coeff: Float = Floats.get(R.dimen.text_tile_constant) * DisplayUtils.pxToDp(computedWidth - marginX)
            val textView = findViewById<TextView>(R.id.textView)

            textView.text = section.title
            textView.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, coeff)
            textView.setLineSpacing(0f, 1.16f)
            textView.setTextColor(appContext.getETColor(R.color.tileTextColor))

            val backgroundDrawable = GradientDrawable().apply {
                cornerRadius = 16f.dp
                setColor(appContext.getETColor(R.color.tileBackgroundColor))
            }
            // A clickable tile gets its rounded shape wrapped in a ripple and its foreground
            // cleared. View.foreground can only be set from API 23, hence the version check.
            onClickListener?.let {
                backgroundView.background =
                        DrawableUtils.getRippleDrawable(
                                appContext.getETColor(cz.jalmevel.et_kutils.R.color.ripple),
                                backgroundDrawable
                        )
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    holder.itemView.foreground = null
                }
            } ?: backgroundView.setBackground(backgroundDrawable)

            xGuideline.setGuidelinePercent(c.bubbleXPercent)
            yGuideline.setGuidelinePercent(c.bubbleYPercent)
        }
    }
}
