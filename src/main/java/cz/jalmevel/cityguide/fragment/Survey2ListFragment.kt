package cz.jalmevel.cityguide.fragment

import android.os.Bundle
import cz.jalmevel.cityguide.R
import cz.jalmevel.et_kutils.widgetBase.MyDynamicWidgetListModel

/**
 * The city's surveys; a survey id (from a notification) names the one to open.
 */
class Survey2ListFragment : BaseDynamicWidgetFragmentV2() {

    override fun onCreate(savedInstanceState: Bundle?) {
        sectionTitle = getString(R.string.surveys)
        super.onCreate(savedInstanceState)
    }

    override fun showData() {
        val model = MyDynamicWidgetListModel()
        model.add(headingWidget(sectionTitle))
        w.adapter?.updateData(model)
    }

    companion object {
        const val SURVEY_ID = "SURVEY_ID"

        fun newInstance(surveyId: String? = null): Survey2ListFragment = Survey2ListFragment().apply {
            arguments = Bundle().apply { putString(SURVEY_ID, surveyId) }
        }
    }
}
