/*
 * Bound from mutable fields: the caller sets comment, backgroundColor and the long-click callback,
 * and each bind copies them onto the recycled row view.
 */
package cz.jalmevel.cityguide.widget

import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import cz.jalmevel.cityguide.R
import cz.jalmevel.cityguide.model.MpComment
import cz.jalmevel.et_kutils.FormatterUtils
import cz.jalmevel.et_kutils.toString
import cz.jalmevel.et_kutils.visible
import cz.jalmevel.et_kutils.widgetBase.widgets.MyDynamicWidget

/** One comment of a marketplace item's discussion: its date and text, on a background of its own. */
class CommentWidget(id: Long) : MyDynamicWidget<MyDynamicWidget.DynamicViewHolder>(id, id.toString()) {
    override val viewLayoutId: Int = R.layout.widget_ticket_comment

    var comment: MpComment? = null

    @ColorInt
    var backgroundColor: Int? = null

    private var longClickListener: ((View) -> Boolean)? = null

    fun setLongClickListener(listener: (View) -> Boolean) {
        longClickListener = listener
    }

    override fun bind(holder: DynamicViewHolder) {
        holder.itemView.apply {
            // The colour is set only when given, so a recycled row keeps whatever background it
            // had before.
            backgroundColor?.let { setBackgroundColor(it) }
            // With no listener set this passes null, which clears a handler a recycled view may
            // still carry.
            setOnLongClickListener(longClickListener?.let { l -> View.OnLongClickListener { l(it) } })
            // The author line of the shared ticket comment layout is hidden on every bind.
            findViewById<TextView>(R.id.authorTextView).visible(false)
            // A null comment or date leaves the text empty.
            findViewById<TextView>(R.id.dateTextView).text = comment?.createDate?.toString(FormatterUtils.FMT_D_M_YYYY_HH_MM)
            findViewById<TextView>(R.id.commentTextView).text = comment?.text
        }
    }
}
