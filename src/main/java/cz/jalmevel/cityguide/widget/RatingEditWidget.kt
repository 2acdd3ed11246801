/*
 * Keeps the user's stars in rating, so a rebound row shows them again.
 */
package cz.jalmevel.cityguide.widget

import android.widget.RatingBar
import cz.jalmevel.cityguide.R
import cz.jalmevel.et_kutils.widgetBase.widgets.MyDynamicWidget
import cz.jalmevel.et_kutils.widgetBase.widgets.MyNoIdDynamicWidget

/**
 * Stars the user sets, from 1 to 5; [rating] holds the stars given.
 */
class RatingEditWidget : MyNoIdDynamicWidget<MyDynamicWidget.DynamicViewHolder>() {

    override val viewLayoutId: Int = R.layout.widget_rating_edit

    var rating: Float = 0f

    override fun bind(holder: MyDynamicWidget.DynamicViewHolder) {
        holder.itemView.findViewById<RatingBar>(R.id.ratingBar).apply {
            // The listener is detached before the stored rating is set, so restoring it on a
            // reused bar does not reach a listener from an earlier bind.
            setOnRatingBarChangeListener(null)
            rating = this@RatingEditWidget.rating
            setOnRatingBarChangeListener { _, value, _ -> this@RatingEditWidget.rating = value }
        }
    }
}
