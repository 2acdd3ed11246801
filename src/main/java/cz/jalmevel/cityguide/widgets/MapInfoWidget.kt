/*
 * Shows a title and subtitle in the bound item view by copying the two nullable properties into
 * their text views on each bind. Set them before binding; later changes appear only on the next
 * bind.
 */
package cz.jalmevel.cityguide.widgets

import cz.jalmevel.cityguide.R
import cz.jalmevel.et_kutils.widgetBase.widgets.MyDynamicWidget
import cz.jalmevel.et_kutils.widgetBase.widgets.MyNoIdDynamicWidget
import kotlinx.android.synthetic.main.widget_map_info.view.*

class MapInfoWidget : MyNoIdDynamicWidget<MyDynamicWidget.DynamicViewHolder>() {

    override val viewLayoutId: Int = R.layout.widget_map_info

    var title: String? = null
    var subtitle: String? = null

    override fun bind(holder: MyDynamicWidget.DynamicViewHolder) {
        holder.itemView.run {

            titleTextView.text = title
            subtitleTextView.text = subtitle
        }
    }
}
