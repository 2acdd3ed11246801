/*
 * Binds a POI row in a shared list item layout. It hides the subtitle, progress bar and bubble so
 * only the title and the image remain. Values come in through the setters and are read only when
 * the row is bound.
 */
package cz.jalmevel.cityguide.widget

import android.widget.ImageView
import android.widget.TextView
import cz.jalmevel.cityguide.Icon
import cz.jalmevel.cityguide.R
import cz.jalmevel.et_importer.util.PreparatorUtils
import cz.jalmevel.et_kutils.GlideApp
import cz.jalmevel.et_kutils.visible
import cz.jalmevel.et_kutils.widgetBase.widgets.MyDynamicWidget
import cz.jalmevel.et_kutils.widgetBase.widgets.MyNoIdDynamicWidget

/**
 * A place (POI) of an item's detail: its thumbnail (a content path or URL) or else its icon,
 * tinted, and its title, with an arrow.
 */
class ListItemWidgetPoi : MyNoIdDynamicWidget<MyDynamicWidget.DynamicViewHolder>() {

    override val viewLayoutId: Int = R.layout.widget_listitem_v2

    private var titleText = ""
    private var iconUrl: String? = null
    private var icon: Icon? = null
    private var iconTintColor: Int? = null

    fun setTitleText(text: String) { titleText = text }
    fun setIconUrl(url: String?) { iconUrl = url }
    fun setIcon(icon: Icon) { this.icon = icon }
    fun setIconTintColor(color: Int) { iconTintColor = color }

    override fun bind(holder: MyDynamicWidget.DynamicViewHolder) {
        bindDefault(holder)
        val view = holder.itemView
        view.findViewById<TextView>(R.id.textTitle).text = titleText
        view.findViewById<TextView>(R.id.textSubtitle).visible(false)
        view.findViewById<android.view.View>(R.id.progressBar).visible(false)
        view.findViewById<android.view.View>(R.id.bubbleCardView).visible(false)
        val image = view.findViewById<ImageView>(R.id.imageThumb)
        val url = iconUrl
        // A non-blank iconUrl is loaded by Glide. It is passed through
        // PreparatorUtils.getImageToLoadByGlide first, and the URL itself is used when that
        // returns null.
        if (!url.isNullOrBlank()) {
            // The filter is cleared because a reused view may still carry the tint set by the icon
            // branch below, which would colour the photo.
            image.clearColorFilter()
            GlideApp.with(image).load(PreparatorUtils.getImageToLoadByGlide(url) ?: url).into(image)
        } else {
            image.setImageDrawable(icon?.drawable)
            // The tint is applied only when iconTintColor was set.
            iconTintColor?.let { image.setColorFilter(it) }
        }
    }
}
