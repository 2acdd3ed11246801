package cz.jalmevel.cityguide.fragment

import android.os.Bundle
import android.view.View
import cz.jalmevel.et_kutils.widgetBase.MyDynamicWidgetListModel

/**
 * One place on the map, with its title. The map renderer is native code that doesn't run here: a
 * plain stand-in shows the title and the position.
 */
class MapFragment : BaseDynamicWidgetFragmentV2() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        sectionTitle = args.getString(TITLE) ?: ""
        val model = MyDynamicWidgetListModel()
        model.add(headingWidget(sectionTitle))
        model.add(textWidget("${args.getDouble(LAT)}, ${args.getDouble(LNG)}"))
        w.adapter?.updateData(model)
    }

    companion object {
        private const val LAT = "LAT"
        private const val LNG = "LNG"
        private const val TITLE = "TITLE"

        fun newInstance(lat: Double, lng: Double, title: String): MapFragment = MapFragment().apply {
            arguments = Bundle().apply {
                putDouble(LAT, lat)
                putDouble(LNG, lng)
                putString(TITLE, title)
            }
        }
    }
}
