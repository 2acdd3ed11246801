package cz.jalmevel.cityguide.widget

import cz.jalmevel.et_kutils.widgetBase.widgets.RoundedButtonWidget

/** The button of the localized notifications' areas in Settings: a rounded button. */
typealias RoundedButtonMap = RoundedButtonWidget
