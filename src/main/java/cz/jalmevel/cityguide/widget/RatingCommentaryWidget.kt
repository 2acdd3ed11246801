package cz.jalmevel.cityguide.widget

import android.widget.LinearLayout
import android.widget.TextView
import cz.jalmevel.cityguide.R
import cz.jalmevel.et_kutils.widgetBase.widgets.MyDynamicWidget
import cz.jalmevel.et_kutils.widgetBase.widgets.MyNoIdDynamicWidget

/**
 * Stand-in: the rating comments of the content with the ET guid. The app read them from an online
 * rating service, which this build does not have (like RatingWidget), so it shows that there are
 * no comments; [reaload] shows them again.
 */
class RatingCommentaryWidget : MyNoIdDynamicWidget<MyDynamicWidget.DynamicViewHolder>() {

    override val viewLayoutId: Int = R.layout.widget_detail_lines

    private var ratingGuid: String? = null

    private var holder: MyDynamicWidget.DynamicViewHolder? = null

    fun setGuid(guid: String?) {
        ratingGuid = guid
    }

    override fun bind(holder: MyDynamicWidget.DynamicViewHolder) {
        bindDefault(holder)
        this.holder = holder
        val lines = holder.itemView.findViewById<LinearLayout>(R.id.lines)
        lines.removeAllViews()
        lines.addView(TextView(lines.context).apply { setText(R.string.no_comments) })
    }

    fun reaload() {
        holder?.let { bind(it) }
    }
}
