/*
 * Runs the base image binding first, then makes the image view heightPx wide and centred and clips
 * it to an oval; the size and centring apply only when the view's parent is a FrameLayout.
 */
package cz.jalmevel.cityguide.widget

import android.graphics.Outline
import android.view.Gravity
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.ImageView
import cz.jalmevel.cityguide.R
import cz.jalmevel.et_kutils.widgetBase.widgets.MyDynamicWidget
import cz.jalmevel.et_kutils.widgetBase.widgets.ImageWidget

/**
 * An ImageWidget whose picture is cut to a circle: a square of heightPx, centred in its row.
 */
class CircleImageWidget : ImageWidget() {

    override fun bind(holder: MyDynamicWidget.DynamicViewHolder) {
        super.bind(holder)
        val imageView = holder.itemView.findViewById<ImageView>(R.id.imageView)
        (imageView.layoutParams as? FrameLayout.LayoutParams)?.let { lp ->
            lp.width = heightPx ?: FrameLayout.LayoutParams.WRAP_CONTENT
            lp.gravity = Gravity.CENTER_HORIZONTAL
            imageView.layoutParams = lp
        }
        imageView.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // The oval spans the view's laid-out size, so it is a circle only when width and
                // height match.
                outline.setOval(0, 0, view.width, view.height)
            }
        }
        // Without this the outline shapes only the shadow, and the picture's corners are still
        // drawn.
        imageView.clipToOutline = true
    }
}
