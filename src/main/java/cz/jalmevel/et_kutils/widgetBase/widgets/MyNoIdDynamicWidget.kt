package cz.jalmevel.et_kutils.widgetBase.widgets

/**
 * A widget without an identity of its own (id -1, idStr ""): across list updates it is matched
 * only with itself.
 */
abstract class MyNoIdDynamicWidget<H : MyDynamicWidget.DynamicViewHolder> : MyDynamicWidget<H>(-1, "")
