/*
 * Shows a list of comments. They are requested once from RatingRepository on the first bind, and
 * the widget rebinds itself through the holder it kept when the answer arrives.
 */
package cz.jalmevel.cityguide.widget

import android.widget.LinearLayout
import android.widget.TextView
import cz.jalmevel.cityguide.R
import cz.jalmevel.cityguide.repository.RatingRepository
import cz.jalmevel.et_kutils.widgetBase.widgets.MyDynamicWidget
import cz.jalmevel.et_kutils.widgetBase.widgets.MyNoIdDynamicWidget

/**
 * The rating comments of the content with the ET guid from the city's rating service (like
 * RatingWidget), or that there are none; [reaload] reads them again.
 */
class RatingCommentaryWidget : MyNoIdDynamicWidget<MyDynamicWidget.DynamicViewHolder>() {

    override val viewLayoutId: Int = R.layout.widget_detail_lines

    private var ratingGuid: String? = null

    private var holder: MyDynamicWidget.DynamicViewHolder? = null

    private var comments: List<RatingRepository.Comment>? = null
    private var requested = false

    fun setGuid(guid: String?) {
        ratingGuid = guid
    }

    override fun bind(holder: MyDynamicWidget.DynamicViewHolder) {
        bindDefault(holder)
        this.holder = holder
        val lines = holder.itemView.findViewById<LinearLayout>(R.id.lines)
        // The list is cleared first because the same layout is bound again once the comments
        // arrive, which would otherwise add the lines twice.
        lines.removeAllViews()
        // Both null (nothing loaded yet) and an empty list fall through to the single no_comments
        // line.
        comments?.takeIf { it.isNotEmpty() }?.forEach { comment -> lines.addView(TextView(lines.context).apply { text = comment.text }) }
            ?: lines.addView(TextView(lines.context).apply { setText(R.string.no_comments) })
        if (!requested) reaload()
    }

    fun reaload() {
        requested = true
        // Without a guid nothing is requested, but requested is already true, so bind does not ask
        // again. A null answer keeps the earlier comments, and the rebind uses the last holder
        // bound.
        RatingRepository.rating(ratingGuid ?: return) { rating -> comments = rating?.comments ?: comments; holder?.let { bind(it) } }
    }
}
