package cz.jalmevel.cityguide.widget

import cz.jalmevel.cityguide.R
import cz.jalmevel.et_kutils.widgetBase.widgets.TextWidget

/**
 * The warning above the departures list: white text on the background colour it is given.
 */
class DepartsHeaderWidget : TextWidget() {
    init {
        // The text colour is fixed here, and the background comes from whoever builds the widget.
        textColorRes = R.color.white
    }
}
