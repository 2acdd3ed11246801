/*
 * Binds a survey row from its fields on each bind. -1 and idStr are passed to the base widget
 * constructor.
 */
package cz.jalmevel.cityguide.widget

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cz.jalmevel.cityguide.Icon
import cz.jalmevel.cityguide.R
import cz.jalmevel.et_kutils.widgetBase.widgets.MyDynamicWidget

/**
 * A row of the survey list: the survey's state icon, title and date range.
 */
class Survey2Widget(idStr: String) : MyDynamicWidget<MyDynamicWidget.DynamicViewHolder>(-1, idStr) {
    override val viewLayoutId: Int = R.layout.widget_basic_button

    var swipeable: Boolean = true
    var titleText: String = ""
    var subtitleText: String = ""
    var icon: Icon? = null

    override fun bind(holder: MyDynamicWidget.DynamicViewHolder) {
        val view = holder.itemView
        view.findViewById<ImageView>(R.id.iconAppCompactImageView).apply {
            // A null icon sets the image GONE, so it takes no space in the row.
            visibility = if (icon == null) View.GONE else View.VISIBLE
            setImageDrawable(icon?.drawable)
        }
        view.findViewById<TextView>(R.id.titleTextView).text = titleText
        view.findViewById<TextView>(R.id.subtitleTitleTextView).apply {
            text = subtitleText
            // Blank subtitles, spaces only included, are set GONE rather than shown empty.
            visibility = if (subtitleText.isBlank()) View.GONE else View.VISIBLE
        }
    }
}
