package cz.jalmevel.cityguide.widgets

import android.graphics.Bitmap
import cz.jalmevel.cityguide.Icon
import cz.jalmevel.cityguide.R
import cz.jalmevel.cityguide.preparator.Section
import cz.jalmevel.cityguide.preparator.SectionWithControls
import cz.jalmevel.et_kutils.widgetBase.widgets.MyDynamicWidget
import cz.jalmevel.et_kutils.widgetBase.widgets.MyNoIdDynamicWidget

/**
 * Subclasses supply the layout and binding, and start with a default icon and no bubble count.
 */
abstract class BasicDashboardWidget : MyNoIdDynamicWidget<MyDynamicWidget.DynamicViewHolder>() {
    var iconRes: Int = R.drawable.icon_101_1
    var bubbleCount: Int? = null
    var sectionWithControls: SectionWithControls? = null

    // The tile's section, its icon, its width in px (the text scales with it) and its part of the
    // dashboard's background image (DashboardLayoutUtils sets them).
    lateinit var section: Section
    var icon: Icon = Icon(null)
    var computedWidth: Int = 0
    var backgroundBitmap: Bitmap? = null
}
