/*
 * Shows a single heading with the surveys section title. newInstance puts the guid and colour into
 * the arguments and sets sectionColor on the instance before it is shown.
 */
package cz.jalmevel.cityguide.fragment

import android.os.Bundle
import cz.jalmevel.cityguide.R
import cz.jalmevel.et_kutils.widgetBase.MyDynamicWidgetListModel

/**
 * One survey of the older surveys, by its guid, in the colour it is given.
 */
class SurveyDetailFragment : BaseDynamicWidgetFragmentV2() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // The title is set before super.onCreate, and showData later uses it as the heading.
        sectionTitle = getString(R.string.surveys)
        super.onCreate(savedInstanceState)
    }

    override fun showData() {
        val model = MyDynamicWidgetListModel()
        model.add(headingWidget(sectionTitle))
        w.adapter?.updateData(model)
    }

    companion object {
        const val GUID = "GUID"
        private const val COLOR = "COLOR"

        fun newInstance(guid: Long, color: Int): SurveyDetailFragment = SurveyDetailFragment().apply {
            arguments = Bundle().apply {
                putLong(GUID, guid)
                putInt(COLOR, color)
            }
            // Set directly on the new instance, so the colour is there from the fragment's first
            // lifecycle call.
            sectionColor = color
        }
    }
}
