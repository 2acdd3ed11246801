package cz.jalmevel.cityguide.widget

import android.net.Uri
import cz.jalmevel.cityguide.R
import cz.jalmevel.et_kutils.visible
import cz.jalmevel.et_kutils.widgetBase.widgets.MyDynamicWidget
import cz.jalmevel.et_kutils.widgetBase.widgets.MyNoIdDynamicWidget
import kotlinx.android.synthetic.main.widget_file.view.*

/**
 * One photo of an edited item: one it already has ([imageUrl]), one newly picked ([path], no URL),
 * or none, with the button that picks a photo (the click listener). The photo's name is shown; its
 * remove icon tells [delegate] the photo was removed.
 */
class ImagePickWidget2 : MyNoIdDynamicWidget<MyDynamicWidget.DynamicViewHolder>() {
    // An existing photo's URL; it is shown in preference to path.
    var imageUrl: String? = null
    var path: String? = null
    var hint: String? = null
    var delegate: IImagePicker2Delegate? = null

    override val viewLayoutId: Int
        get() = R.layout.widget_file

    override fun bind(holder: DynamicViewHolder) {
        val view = holder.itemView
        view.textInputEditText.setText((imageUrl ?: path)?.let { Uri.parse(it).lastPathSegment })
        view.textInputEditText.hint = hint
        // The remove icon appears only when someone listens for the removal.
        visible(view.deleteImageView, delegate != null)
        view.deleteImageView.setOnClickListener { delegate?.photoChanged("", "") }
        // onClickListener comes from the base widget; without one there is no pick button.
        visible(view.button, onClickListener != null)
        view.button.setOnClickListener(onClickListener)
        // The row itself takes no taps, so picking starts only from the button.
        view.setOnClickListener(null)
        view.isClickable = false
    }
}
