/*
 * Binds a dashboard header row: it sets the row height from heightPx, attaches onClick to the
 * settings image and, when imageRes is set, shows that image.
 */
package cz.jalmevel.cityguide.widgets

import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import cz.jalmevel.cityguide.R
import cz.jalmevel.et_kutils.widgetBase.widgets.MyDynamicWidget
import cz.jalmevel.et_kutils.widgetBase.widgets.MyNoIdDynamicWidget

class DashboardTopWidget: MyNoIdDynamicWidget<MyDynamicWidget.DynamicViewHolder>() {

    override val viewLayoutId: Int = R.layout.widget_top_dashboard
    var onClick: View.OnClickListener? = null

    var imageRes: Int? = null

    /**
     * Written as the row's height on every bind; the default keeps the row at its content height.
     */
    var heightPx: Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun bind(holder: MyDynamicWidget.DynamicViewHolder) {
        val viewHolder = holder.itemView

        // The cast needs the view to sit in a RecyclerView; assigning the params back makes the
        // new height take effect.
        val lp: RecyclerView.LayoutParams = viewHolder.layoutParams as RecyclerView.LayoutParams
        lp.height = heightPx
        viewHolder.layoutParams = lp


        viewHolder.findViewById<AppCompatImageView>(R.id.imgSettings).setOnClickListener(onClick)

        // A null imageRes leaves the image untouched, so a reused view keeps whatever it showed
        // before.
        imageRes?.let { int ->
            viewHolder.findViewById<AppCompatImageView>(R.id.imageAppCOmpactImageView).setImageResource(int)
        }

    }
}
