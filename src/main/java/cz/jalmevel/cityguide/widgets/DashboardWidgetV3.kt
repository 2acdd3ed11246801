/*
 * Binds a dashboard tile from BasicDashboardWidget's iconRes and bubbleCount, plus an optional
 * background colour. The icon and bubble are reset on each bind, while a null colour leaves the
 * background untouched.
 */
package cz.jalmevel.cityguide.widgets

import android.graphics.Color
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView

import cz.jalmevel.cityguide.R
import cz.jalmevel.et_kutils.widgetBase.widgets.MyDynamicWidget

class DashboardWidgetV3: BasicDashboardWidget() {

    override val viewLayoutId: Int = R.layout.widget_dashboard3
    var backgroundColorHex: String? = null

    override fun bind(holder: MyDynamicWidget.DynamicViewHolder) {
        val viewHolder = holder.itemView
        viewHolder.findViewById<AppCompatImageView>(R.id.iconAppCompactImageView).setImageResource(iconRes)

        // Color.parseColor throws IllegalArgumentException on a malformed hex string.
        backgroundColorHex?.let { str ->
            viewHolder.setBackgroundColor(Color.parseColor(str))
        }

        // A count of 0 still shows the bubble; only null hides it.
        bubbleCount?.let { int ->
            viewHolder.findViewById<CardView>(R.id.bubbleCardView).visibility = View.VISIBLE
            viewHolder.findViewById<TextView>(R.id.bubbleTextView).text = int.toString()
        }?: run {
            viewHolder.findViewById<CardView>(R.id.bubbleCardView).visibility = View.GONE
        }
    }
}
