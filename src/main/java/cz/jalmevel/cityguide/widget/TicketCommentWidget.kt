/*
 * Binds one ticket comment from values given through the setters. Before setComment is called, the
 * author, date and text are null, which leaves those views empty.
 */
package cz.jalmevel.cityguide.widget

import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import cz.jalmevel.cityguide.R
import cz.jalmevel.et_kutils.FormatterUtils
import cz.jalmevel.et_kutils.toString
import cz.jalmevel.et_kutils.tickets.TicketComment
import cz.jalmevel.et_kutils.widgetBase.widgets.MyDynamicWidget

/** One comment of a ticket: its author, date and text, on a background of its own. */
class TicketCommentWidget(id: String?) : MyDynamicWidget<MyDynamicWidget.DynamicViewHolder>(-1, id ?: "") {
    override val viewLayoutId: Int = R.layout.widget_ticket_comment

    private var comment: TicketComment? = null
    private var longClickListener: ((View) -> Boolean)? = null

    @ColorInt
    private var backgroundColor: Int? = null

    fun setComment(comment: TicketComment) {
        this.comment = comment
    }

    fun setLongClickListener(listener: (View) -> Boolean) {
        longClickListener = listener
    }

    fun setBackgroundColor(@ColorInt color: Int) {
        backgroundColor = color
    }

    override fun bind(holder: DynamicViewHolder) {
        holder.itemView.apply {
            // The background is changed only when a colour was set; otherwise it is left as it is.
            backgroundColor?.let { setBackgroundColor(it) }
            // The Kotlin lambda is wrapped in a View.OnLongClickListener. When no lambda was set,
            // null is passed, which clears any listener set by an earlier bind.
            setOnLongClickListener(longClickListener?.let { l -> View.OnLongClickListener { l(it) } })
            findViewById<TextView>(R.id.authorTextView).text = comment?.author
            // created is formatted with FMT_D_M_YYYY_HH_MM. A null comment or date leaves the
            // field empty.
            findViewById<TextView>(R.id.dateTextView).text = comment?.created?.toString(FormatterUtils.FMT_D_M_YYYY_HH_MM)
            findViewById<TextView>(R.id.commentTextView).text = comment?.text
        }
    }
}
