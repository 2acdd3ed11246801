/*
 * Binds a list row from its fields on each bind. The numeric id is passed to the base widget both
 * as a number and as its text.
 */
package cz.jalmevel.cityguide.widget

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cz.jalmevel.cityguide.Icon
import cz.jalmevel.cityguide.R
import cz.jalmevel.et_kutils.widgetBase.widgets.MyDynamicWidget

/**
 * The older list row: an icon (from [iconUrl] when set, tinted like [icon]), title and subtitle.
 */
class ListItemWidget(id: Long) : MyDynamicWidget<MyDynamicWidget.DynamicViewHolder>(id, id.toString()) {
    override val viewLayoutId: Int = R.layout.widget_basic_button

    var itemGuid: Long? = null
    var titleText: String = ""
    var subtitleText: String = ""
    var icon: Icon? = null
    var iconUrl: String? = null

    override fun bind(holder: MyDynamicWidget.DynamicViewHolder) {
        val view = holder.itemView
        // iconUrl wins over icon. For example, iconUrl set with icon tinted red gives a new Icon
        // from iconUrl tinted red. No iconUrl gives icon itself. Neither gives null, which hides
        // the image.
        val shown = iconUrl?.let { Icon(it, icon?.tint) } ?: icon
        view.findViewById<ImageView>(R.id.iconAppCompactImageView).apply {
            visibility = if (shown == null) View.GONE else View.VISIBLE
            setImageDrawable(shown?.drawable)
        }
        view.findViewById<TextView>(R.id.titleTextView).text = titleText
        view.findViewById<TextView>(R.id.subtitleTitleTextView).apply {
            text = subtitleText
            // Blank subtitles, spaces only included, are set GONE so they take no room under the
            // title.
            visibility = if (subtitleText.isBlank()) View.GONE else View.VISIBLE
        }
    }
}
