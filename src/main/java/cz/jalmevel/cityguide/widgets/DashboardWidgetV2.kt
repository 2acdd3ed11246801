/*
 * Binds a simple dashboard tile with an icon resource and a title, both written on every bind so a
 * reused view keeps nothing from before.
 */
package cz.jalmevel.cityguide.widgets

import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import cz.jalmevel.cityguide.R
import cz.jalmevel.et_kutils.widgetBase.widgets.MyDynamicWidget
import cz.jalmevel.et_kutils.widgetBase.widgets.MyNoIdDynamicWidget

class DashboardWidgetV2: MyNoIdDynamicWidget<MyDynamicWidget.DynamicViewHolder>() {

    override val viewLayoutId: Int = R.layout.widget_dashboard2

    var iconRes = R.drawable.icon_1000_2
    /**
     * The empty default clears the title rather than keeping the previous text.
     */
    var title: String = ""


    override fun bind(holder: MyDynamicWidget.DynamicViewHolder) {
        val viewHolder = holder.itemView
        viewHolder.findViewById<AppCompatImageView>(R.id.iconAppCompactImageView).setImageResource(iconRes)


        viewHolder.findViewById<TextView>(R.id.txtTitle).text = title
    }
}
