package cz.jalmevel.cityguide.widget

import android.widget.RatingBar
import android.widget.TextView
import cz.jalmevel.cityguide.R
import cz.jalmevel.cityguide.repository.RatingRepository
import cz.jalmevel.et_kutils.widgetBase.widgets.MyDynamicWidget
import cz.jalmevel.et_kutils.widgetBase.widgets.MyNoIdDynamicWidget

/**
 * The rating of the content with the ET [guid] from the city's rating service: the average as
 * stars and as a number, with the number of ratings; [reload] reads it again.
 */
class RatingWidget : MyNoIdDynamicWidget<MyDynamicWidget.DynamicViewHolder>() {

    override val viewLayoutId: Int = R.layout.widget_rating

    var guid: String = ""

    /**
     * Kept so that the answer from the rating service can bind again.
     */
    private var holder: MyDynamicWidget.DynamicViewHolder? = null

    private var rating: RatingRepository.Rating? = null
    private var requested = false

    override fun bind(holder: MyDynamicWidget.DynamicViewHolder) {
        this.holder = holder
        // Stars stay at 0 until the service answers.
        holder.itemView.findViewById<RatingBar>(R.id.ratingBar).rating = rating?.average?.toFloat() ?: 0f
        // The average is rounded to one decimal: 3.456 gives 3.5, and with 12 ratings the text
        // reads "3.5 (12)".
        holder.itemView.findViewById<TextView>(R.id.countTextView).text = "${Math.round((rating?.average ?: 0.0) * 10) / 10.0} (${rating?.count ?: 0})"
        // Only the first bind reads; after that, only reload reads.
        if (!requested) reload()
    }

    fun reload() {
        requested = true
        // A null answer keeps the rating shown before.
        RatingRepository.rating(guid) { rating = it ?: rating; holder?.let { bind(it) } }
    }
}
