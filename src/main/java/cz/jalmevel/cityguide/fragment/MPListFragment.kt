package cz.jalmevel.cityguide.fragment

import android.os.Bundle
import cz.jalmevel.cityguide.R
import cz.jalmevel.et_kutils.widgetBase.MyDynamicWidgetListModel

/**
 * The marketplace items of a slug, under the title the link gives.
 */
class MPListFragment : BaseDynamicWidgetFragmentV2() {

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
        private const val TITLE = "TITLE"

        fun newInstance(the_slug: String?, title: String?): MPListFragment = MPListFragment().apply {
            arguments = Bundle().apply {
                putString(SLUG, the_slug)
                putString(TITLE, title)
            }
        }
    }
}
