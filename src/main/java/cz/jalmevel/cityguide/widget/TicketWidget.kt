/*
 * Binds a list row from its fields, setting the image, title, subtitle and status label again on
 * every bind. getHash joins the shown texts and the thumbnail URL, so two rows with the same
 * values give the same hash.
 */
package cz.jalmevel.cityguide.widget

import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import cz.jalmevel.cityguide.R
import cz.jalmevel.et_importer.util.PreparatorUtils
import cz.jalmevel.et_kutils.GlideApp
import cz.jalmevel.et_kutils.visible
import cz.jalmevel.et_kutils.widgetBase.widgets.MyDynamicWidget

/**
 * A row of a ticket, draft or e-shop list: the thumbnail (else the default icon, on a circle when
 * [showBackgroudIcon]), title, subtitle and a status label on its colour. [swipeable] rows may be
 * swiped away by the list.
 */
class TicketWidget(idStr: String) : MyDynamicWidget<MyDynamicWidget.DynamicViewHolder>(-1, idStr) {
    override val viewLayoutId: Int = R.layout.widget_ticket

    var swipeable: Boolean = true
    var defaultIconDrawable: Drawable? = null
    var thumbnailUrl: String? = null
    var showBackgroudIcon: Boolean = false
    var statusText: String? = null
    @ColorInt
    var statusBgColor: Int = 0
    var titleText: String = ""
    var subtitleText: String = ""
    @ColorInt
    var titleTextColor: Int? = null

    override fun bind(holder: MyDynamicWidget.DynamicViewHolder) {
        val view = holder.itemView
        val image = view.findViewById<ImageView>(R.id.imageThumb)
        // With no thumbnail, the default drawable is shown and the circle behind it follows
        // showBackgroudIcon. With a thumbnail, the circle is hidden and Glide loads it through
        // PreparatorUtils first, falling back to the URL itself when that returns null.
        if (thumbnailUrl.isNullOrBlank()) {
            image.setImageDrawable(defaultIconDrawable)
            view.findViewById<ImageView>(R.id.iconBgImageView).visible(showBackgroudIcon)
        } else {
            view.findViewById<ImageView>(R.id.iconBgImageView).visible(false)
            GlideApp.with(view.context).load(PreparatorUtils.getImageToLoadByGlide(thumbnailUrl) ?: thumbnailUrl).into(image)
        }
        view.findViewById<TextView>(R.id.titleTextView).apply {
            text = titleText
            // The title colour is applied only when titleTextColor was set.
            titleTextColor?.let { setTextColor(it) }
        }
        view.findViewById<TextView>(R.id.subtitleTextView).text = subtitleText
        view.findViewById<TextView>(R.id.statusTextView).apply {
            // The label is hidden when statusText is null or blank, but it still gets
            // statusBgColor, which is 0 unless set.
            visible(!statusText.isNullOrBlank())
            text = statusText
            setBackgroundColor(statusBgColor)
        }
    }

    /**
     * For example, title "Pothole", the default empty subtitle, status "New" and no thumbnail give
     * "Pothole||New|null". The status colour, icon and title colour are not part of the hash.
     */
    override fun getHash(): String? = "$titleText|$subtitleText|$statusText|$thumbnailUrl"
}
