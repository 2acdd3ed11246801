/*
 * Lists a transport stop's departures from the item in the arguments. onCreate takes the item's
 * title as the screen title, and showData turns each attribute into a heading with its name above
 * a text with its value.
 */
package cz.jalmevel.cityguide.fragment

import android.os.Bundle
import cz.jalmevel.cityguide.model.ItemFull
import cz.jalmevel.et_kutils.widgetBase.MyDynamicWidgetListModel

/**
 * The departures of a public transport stop (the item): its lines and times as its attributes
 * give them.
 */
class ListFragmentSimpleMHD : BaseDynamicWidgetFragmentV2() {

    /**
     * Deserialized from the arguments on each access; when it is null the screen is untitled and
     * the list is empty.
     */
    private val item get() = arguments?.getSerializable(ITEM) as? ItemFull

    override fun onCreate(savedInstanceState: Bundle?) {
        sectionTitle = item?.title ?: ""
        super.onCreate(savedInstanceState)
    }

    override fun showData() {
        val model = MyDynamicWidgetListModel()
        item?.attributes?.forEach { attribute ->
            model.add(headingWidget(attribute.name))
            model.add(textWidget(attribute.value))
        }
        // Each run of showData replaces the list's whole data with the model.
        w.adapter?.updateData(model)
    }

    companion object {
        private const val ITEM = "ITEM"

        fun newInstance(item: ItemFull): ListFragmentSimpleMHD = ListFragmentSimpleMHD().apply {
            arguments = Bundle().apply { putSerializable(ITEM, item) }
        }
    }
}
