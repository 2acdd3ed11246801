package cz.jalmevel.cityguide.fragment

import android.os.Bundle
import cz.jalmevel.cityguide.R
import cz.jalmevel.et_kutils.widgetBase.MyDynamicWidgetListModel

/**
 * The marketplace items of a slug (or of the JSON at a url) on a map; the map view is a plain stand-in here.
 */
class MPItemsMapFragment : BaseDynamicWidgetFragmentV2() {

    override fun onCreate(savedInstanceState: Bundle?) {
        sectionTitle = arguments?.getString(TITLE) ?: ""
        super.onCreate(savedInstanceState)
    }

    override fun showData() {
        val model = MyDynamicWidgetListModel()
        model.add(headingWidget(sectionTitle))
        w.adapter?.updateData(model)
    }

    companion object {
        const val SLUG = "SLUG"
        const val JSON_URL = "JSON_URL"
        private const val TITLE = "TITLE"

        fun newInstance(slug: String?, title: String?, jsonUrl: String?): MPItemsMapFragment = MPItemsMapFragment().apply {
            arguments = Bundle().apply {
                putString(SLUG, slug)
                putString(TITLE, title)
                putString(JSON_URL, jsonUrl)
            }
        }
    }
}
