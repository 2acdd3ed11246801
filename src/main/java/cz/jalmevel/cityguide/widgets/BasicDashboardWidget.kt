package cz.jalmevel.cityguide.widgets

import cz.jalmevel.cityguide.R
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
}
