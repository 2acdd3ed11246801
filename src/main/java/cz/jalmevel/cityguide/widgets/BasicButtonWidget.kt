/*
 * Renders a list row with a title, an optional subtitle, an optional icon and a trailing arrow,
 * all driven by the widget's public properties. bind pushes these onto the holder's view. For
 * visibility, colours and subtitle text it sets both outcomes explicitly, so a recycled view does
 * not keep state from an earlier row.
 */
package cz.jalmevel.cityguide.widgets

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup

import cz.jalmevel.cityguide.Icon
import cz.jalmevel.cityguide.R
import cz.jalmevel.et_kutils.appContext
import cz.jalmevel.et_kutils.getETDrawable
import cz.jalmevel.et_kutils.widgetBase.widgets.MyDynamicWidget
import cz.jalmevel.et_kutils.widgetBase.widgets.MyNoIdDynamicWidget
import kotlinx.android.synthetic.main.widget_basic_button.view.*

class BasicButtonWidget : MyNoIdDynamicWidget<MyDynamicWidget.DynamicViewHolder>() {
    override val viewLayoutId: Int = R.layout.widget_basic_button

    var title: String = ""
    var textColor: Int? = null
    var iconRes: Int? = null
    var iconUrl: String? = null
    var iconSize: Int? = null
    var iconRightMargin: Int? = null
    var tintColor: Int? = null
    var typeFace = Typeface.NORMAL
    var subtitle: String? = null
    var hideArrow: Boolean = false

    override fun bind(holder: MyDynamicWidget.DynamicViewHolder) {
        val itemView = holder.itemView

        // The style is applied to the view's current typeface, so, for example, Typeface.BOLD
        // keeps the same font family.
        itemView.titleTextView.typeface = Typeface.create(itemView.titleTextView.typeface, typeFace)
        itemView.titleTextView.text = title

        // A null colour restores the layout's colours, which the view keeps from its first bind.
        val layoutColors = itemView.getTag(R.id.titleTextView) as? Pair<*, *>
            ?: Pair(itemView.titleTextView.textColors, itemView.subtitleTitleTextView.textColors).also { itemView.setTag(R.id.titleTextView, it) }
        // A non-null textColor colours the title and the subtitle alike.
        textColor?.let { itemView.titleTextView.setTextColor(it); itemView.subtitleTitleTextView.setTextColor(it) }
            ?: run { itemView.titleTextView.setTextColor(layoutColors.first as ColorStateList); itemView.subtitleTitleTextView.setTextColor(layoutColors.second as ColorStateList) }

        // Both branches set visibility, because a reused view may still hold the other state.
        if(hideArrow) {
            itemView.arrowAppCompactImageView.visibility = View.GONE
        } else {
            itemView.arrowAppCompactImageView.visibility = View.VISIBLE

        }

        // iconRes takes priority over iconUrl, and with neither the icon is hidden. tintColor
        // applies to either source.
        iconRes?.let {
            itemView.iconAppCompactImageView.visibility = View.VISIBLE
            itemView.iconAppCompactImageView.setImageDrawable(appContext.getETDrawable(it, tintColor))
        } ?: iconUrl?.let {
            itemView.iconAppCompactImageView.visibility = View.VISIBLE
            itemView.iconAppCompactImageView.setImageDrawable(Icon(it, tintColor).drawable)
        } ?: run { itemView.iconAppCompactImageView.visibility = View.GONE }
        (itemView.iconAppCompactImageView.layoutParams as? ViewGroup.MarginLayoutParams)?.let { lp ->
            iconSize?.let { lp.width = it; lp.height = it }
            // A null iconSize or iconRightMargin leaves whatever an earlier bind set. For example,
            // iconSize 48 makes the icon 48 by 48 px.
            iconRightMargin?.let { lp.rightMargin = it }
            // Reassigning the params makes the view request a new layout, so the size change takes
            // effect.
            itemView.iconAppCompactImageView.layoutParams = lp
        }

        subtitle?.let {
            itemView.subtitleTitleTextView.text = it
            itemView.subtitleTitleTextView.visibility = View.VISIBLE
        } ?: run {
            // The text is cleared as well as hidden, so a reused view holds no old subtitle.
            itemView.subtitleTitleTextView.text = ""
            itemView.subtitleTitleTextView.visibility = View.GONE
        }

    }

}
