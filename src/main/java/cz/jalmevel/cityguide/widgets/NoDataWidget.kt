/*
 * Renders a text line and, when iconRes is set, a visible icon built from that resource with
 * colorPrimary. Without an icon, the image view is taken out of the layout.
 */
package cz.jalmevel.cityguide.widgets

import android.view.View
import cz.jalmevel.cityguide.R
import cz.jalmevel.et_kutils.getAppContext
import cz.jalmevel.et_kutils.getETColor
import cz.jalmevel.et_kutils.getETDrawable
import cz.jalmevel.et_kutils.widgetBase.widgets.MyDynamicWidget
import cz.jalmevel.et_kutils.widgetBase.widgets.MyNoIdDynamicWidget
import kotlinx.android.synthetic.main.widget_no_data.view.*

class NoDataWidget : MyNoIdDynamicWidget<MyDynamicWidget.DynamicViewHolder>() {
    var text: String? = null
    // Null hides the image view on bind. Any other value is passed to getETDrawable as a resource
    // id.
    var iconRes: Int? = null

    override val viewLayoutId: Int = R.layout.widget_no_data
    override var weight: Int? = 1

    override fun bind(holder: MyDynamicWidget.DynamicViewHolder) {
        holder.itemView.run {
            textView.text = text
            // let returns Unit, which is never null, so the elvis branch runs only when iconRes is
            // null. Its braces build a lambda that the trailing () calls at once.
            iconRes?.let { resIconRes ->
                imageAppCompatImageView.visibility = View.VISIBLE
                imageAppCompatImageView.setImageDrawable(
                    getETDrawable(
                        getAppContext(),
                        resIconRes,
                        getETColor(getAppContext(), R.color.colorPrimary)
                    )
                )
            } ?: {
                // GONE, not INVISIBLE, so the empty image takes no room. Setting it here also
                // undoes VISIBLE from an earlier bind of the same view.
                imageAppCompatImageView.visibility = View.GONE
            }()


        }
    }
}
