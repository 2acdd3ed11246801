package cz.jalmevel.et_kutils.widgetBase

import androidx.annotation.LayoutRes
import cz.jalmevel.et_kutils.widgetBase.widgets.MyDynamicWidget

/**
 * Maps widgets to the view types of one adapter: widgets with the same layout share a view type,
 * so their views are reused for each other.
 */
class MyMapperContext {

    /**
     * The index in this list is the view type. Entries are only added, so a view type keeps its
     * layout.
     */
    private val layouts = mutableListOf<Int>()

    fun viewTypeOf(widget: MyDynamicWidget<*>): Int {
        val index = layouts.indexOf(widget.viewLayoutId)
        if (index >= 0) return index
        layouts.add(widget.viewLayoutId)
        return layouts.size - 1
    }

    /**
     * Only view types given by viewTypeOf exist; any other index throws.
     */
    @LayoutRes
    fun layoutOf(viewType: Int): Int = layouts[viewType]
}
