/*
 * Binds a themed dashboard tile: the icon and title take c.tileTextColor, and a rounded
 * GradientDrawable in c.tileBackgroundColor is set on backgroundView behind them. The optional hex
 * colour applies to the whole item view, and the count bubble shows for any non-null bubbleCount.
 * The drawable is built anew on each bind, so changed colours in c show on the next bind.
 */
package cz.jalmevel.cityguide.widgets

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView

import cz.jalmevel.cityguide.c
import cz.jalmevel.cityguide.R
import cz.jalmevel.et_kutils.appContext
import cz.jalmevel.et_kutils.getDp
import cz.jalmevel.et_kutils.getETDrawable
import cz.jalmevel.et_kutils.widgetBase.widgets.MyDynamicWidget

class DashboardWidgetV4: BasicDashboardWidget() {

    override val viewLayoutId: Int = R.layout.widget_dashboard4
    var backgroundColorHex: String? = null

    override fun bind(holder: MyDynamicWidget.DynamicViewHolder) {
        val viewHolder = holder.itemView

        // The icon is requested with the tile text colour, the same one the title uses below.
        val icon = getETDrawable(ctx = appContext,
            drawableId = iconRes,
            colorInt = c.tileTextColor.color)

        viewHolder.findViewById<AppCompatImageView>(R.id.iconAppCompactImageView).setImageDrawable(icon)

        backgroundColorHex?.let { str ->
            viewHolder.setBackgroundColor(Color.parseColor(str))
        }

        bubbleCount?.let { int ->
            viewHolder.findViewById<CardView>(R.id.bubbleCardView).visibility = View.VISIBLE
            viewHolder.findViewById<TextView>(R.id.bubbleTextView).text = int.toString()
        }?: run {
            viewHolder.findViewById<CardView>(R.id.bubbleCardView).visibility = View.GONE
        }


        val backgroundDrawable = GradientDrawable()
        backgroundDrawable.cornerRadius = getDp(16f)
        backgroundDrawable.setColor(c.tileBackgroundColor.color)


        // A null sectionWithControls or section leaves the title empty.
        viewHolder.findViewById<TextView>(R.id.textView).text = sectionWithControls?.section?.title
        viewHolder.findViewById<TextView>(R.id.textView).setTextColor(c.tileTextColor.color)
        viewHolder.findViewById<View>(R.id.backgroundView).background = backgroundDrawable

    }
}
