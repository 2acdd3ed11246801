/*
 * Binds a dashboard tile with an icon, an optional background colour and an optional count bubble.
 * The icon and bubble are set on each bind, while a null colour leaves the background as it was.
 */
package cz.jalmevel.cityguide.widgets

import android.graphics.Color
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView

import cz.jalmevel.cityguide.Icon
import cz.jalmevel.cityguide.R
import cz.jalmevel.et_kutils.widgetBase.widgets.MyDynamicWidget
import cz.jalmevel.et_kutils.widgetBase.widgets.MyNoIdDynamicWidget

class DashboardWidget: MyNoIdDynamicWidget<MyDynamicWidget.DynamicViewHolder>() {

    override val viewLayoutId: Int = R.layout.widget_dashboard

    /**
     * Always set first on bind, so it is what shows whenever icon is null.
     */
    var iconRes = R.drawable.icon_101_1
    /** The tile's icon; when set it is shown instead of [iconRes]. */
    var icon: Icon? = null
    var backgroundColorHex: String? = null
    var bubbleCount: Int? = null

    override fun bind(holder: MyDynamicWidget.DynamicViewHolder) {
        val viewHolder = holder.itemView
        viewHolder.findViewById<AppCompatImageView>(R.id.iconAppCompactImageView).setImageResource(iconRes)
        icon?.let { viewHolder.findViewById<AppCompatImageView>(R.id.iconAppCompactImageView).setImageDrawable(it.getDrawable()) }

        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException for other strings.
        backgroundColorHex?.let { str ->
            viewHolder.setBackgroundColor(Color.parseColor(str))
        }

        // Any non-null count shows the bubble, with zero shown as "0"; only null hides it.
        bubbleCount?.let { int ->
            viewHolder.findViewById<CardView>(R.id.bubbleCardView).visibility = View.VISIBLE
            viewHolder.findViewById<TextView>(R.id.bubbleTextView).text = int.toString()
        }?: run {
            viewHolder.findViewById<CardView>(R.id.bubbleCardView).visibility = View.GONE
        }
    }
}
