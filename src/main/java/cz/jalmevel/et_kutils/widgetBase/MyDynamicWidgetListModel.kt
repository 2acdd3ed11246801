package cz.jalmevel.et_kutils.widgetBase

import cz.jalmevel.et_kutils.widgetBase.widgets.MyDynamicWidget

/**
 * The widgets of a list, top to bottom: a screen fills one and hands it to its adapter.
 */
class MyDynamicWidgetListModel : ArrayList<MyDynamicWidget<*>>() {

    /**
     * The list itself, not a copy: changes go straight into the model.
     */
    val items: MutableList<MyDynamicWidget<*>>
        get() = this
}
