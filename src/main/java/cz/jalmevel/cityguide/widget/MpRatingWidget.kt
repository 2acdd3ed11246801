/*
 * Fills a star bar and a vote count from rating and count each time the row is bound.
 */
package cz.jalmevel.cityguide.widget

import android.widget.RatingBar
import android.widget.TextView
import cz.jalmevel.cityguide.R
import cz.jalmevel.et_kutils.widgetBase.widgets.MyDynamicWidget
import cz.jalmevel.et_kutils.widgetBase.widgets.MyNoIdDynamicWidget

/** A marketplace item's rating: the average as stars and the number of votes. */
class MpRatingWidget : MyNoIdDynamicWidget<MyDynamicWidget.DynamicViewHolder>() {
    override val viewLayoutId: Int = R.layout.widget_mp_rating

    var rating: Float = 0f
    var count: Int = 0

    override fun bind(holder: MyDynamicWidget.DynamicViewHolder) {
        bindDefault(holder)
        holder.itemView.findViewById<RatingBar>(R.id.ratingBar).rating = rating
        // The count is shown in parentheses, e.g. 12 votes as "(12)". The default 0 shows "(0)".
        holder.itemView.findViewById<TextView>(R.id.countTextView).text = "($count)"
    }
}
