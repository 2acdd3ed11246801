package cz.jalmevel.cityguide.widget

import android.widget.RatingBar
import cz.jalmevel.cityguide.R
import cz.jalmevel.et_kutils.widgetBase.widgets.MyDynamicWidget
import cz.jalmevel.et_kutils.widgetBase.widgets.MyNoIdDynamicWidget

/**
 * Stand-in: the stars of the content with the ET [guid]. The app read them from an online rating
 * service, which this build does not have, so the stars show no rating; [reload] shows them again.
 */
class RatingWidget : MyNoIdDynamicWidget<MyDynamicWidget.DynamicViewHolder>() {

    override val viewLayoutId: Int = R.layout.widget_rating

    var guid: String = ""

    private var holder: MyDynamicWidget.DynamicViewHolder? = null

    override fun bind(holder: MyDynamicWidget.DynamicViewHolder) {
        this.holder = holder
        holder.itemView.findViewById<RatingBar>(R.id.ratingBar).rating = 0f
    }

    fun reload() {
        holder?.let { bind(it) }
    }
}
