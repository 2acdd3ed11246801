/*
 * The caller sets logo and url before the list binds; bind shows or hides the logo image and sets
 * its tap handler from them.
 */
package cz.jalmevel.cityguide.widget

import android.widget.ImageView
import androidx.annotation.DrawableRes
import cz.jalmevel.cityguide.R
import cz.jalmevel.et_kutils.ChromeTabUtils
import cz.jalmevel.et_kutils.etColor
import cz.jalmevel.et_kutils.visible
import cz.jalmevel.et_kutils.widgetBase.widgets.MyDynamicWidget
import cz.jalmevel.et_kutils.widgetBase.widgets.MyNoIdDynamicWidget

/**
 * The departures data provider's logo below the list; a tap opens the provider's [url]. Without a
 * logo (0) nothing is shown.
 */
class DepartsFooterWidget : MyNoIdDynamicWidget<MyDynamicWidget.DynamicViewHolder>() {
    override val viewLayoutId: Int = R.layout.widget_departs_footer

    @DrawableRes
    var logo: Int = 0
    var url: String = ""

    override fun bind(holder: MyDynamicWidget.DynamicViewHolder) {
        val logoView = holder.itemView.findViewById<ImageView>(R.id.logoImageView)
        logoView.visible(logo != 0)
        // The image is set only for a non-zero resource id; 0 hides the view instead.
        if (logo != 0) logoView.setImageResource(logo)
        // A blank url sets a null listener, which also clears a handler left on a recycled view;
        // otherwise a tap opens the url through ChromeTabUtils with the primary colour.
        logoView.setOnClickListener(
            if (url.isBlank()) null
            else android.view.View.OnClickListener { ChromeTabUtils.launch(url, etColor(R.color.primaryEtColor)) }
        )
    }
}
