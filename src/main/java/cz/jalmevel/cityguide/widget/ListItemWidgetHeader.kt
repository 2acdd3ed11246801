package cz.jalmevel.cityguide.widget

import android.widget.TextView
import cz.jalmevel.cityguide.R
import cz.jalmevel.et_kutils.dp
import cz.jalmevel.et_kutils.visible
import cz.jalmevel.et_kutils.widgetBase.widgets.MyDynamicWidget
import kotlin.random.Random

/**
 * The title of a header section in a list, with an optional right-hand text (e.g. "show all") that
 * runs rightClick. Every header but the first keeps a gap above it.
 */
class ListItemWidgetHeader(val first: Boolean, idLong: Long) :
    MyDynamicWidget<MyDynamicWidget.DynamicViewHolder>(if (idLong < 0) Random.nextLong() else idLong, idLong.toString()) {
    /**
     * The layout this header inflates.
     */
    override val viewLayoutId = R.layout.widget_listitem_header

    var text: String = ""
    var rightText: String = ""
    var rightClick: (() -> Unit)? = null

    override fun bind(holder: MyDynamicWidget.DynamicViewHolder) {
        bindDefault(holder)
        val view = holder.itemView
        view.findViewById<TextView>(R.id.headerTextView).apply {
            text = this@ListItemWidgetHeader.text
            // Top padding is 8dp for the first header and 24dp for the others, which gives the
            // gap. Bottom is always 8dp.
            setPadding(paddingLeft, if (first) 8.dp else 24.dp, paddingRight, 8.dp)
        }
        view.findViewById<TextView>(R.id.rightTextView).apply {
            text = rightText
            // An empty rightText hides the right-hand text and its tap.
            visible(rightText.isNotEmpty())
            // rightClick is read at tap time, so it may be set or changed after bind.
            setOnClickListener { rightClick?.invoke() }
        }
    }
}
