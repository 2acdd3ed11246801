/*
 * Lists the surveys from Survey2ViewModel, rebuilding the whole widget list on every emission. A
 * heading per survey opens Survey2Fragment. When the SURVEY_ID argument matches a loaded survey,
 * that survey opens once automatically and the argument is dropped. Refreshing sets the view
 * model's reload flag.
 */
package cz.jalmevel.cityguide.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import cz.jalmevel.cityguide.R
import cz.jalmevel.cityguide.viewModel.Survey2ViewModel
import cz.jalmevel.et_kutils.widgetBase.MyDynamicWidgetListModel

/**
 * The city's surveys, each with its description; a survey's title opens it. A survey id (from a
 * notification) names the one to open. Pulling the list down loads them again.
 */
class Survey2ListFragment : BaseDynamicWidgetFragmentV2() {

    /**
     * Scoped to this fragment, so the loaded list lives as long as the screen does.
     */
    private val surveys by lazy { ViewModelProvider(this).get(Survey2ViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        sectionTitle = getString(R.string.surveys)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each emission replaces the whole model, so headings and descriptions always reflect the
        // latest list.
        surveys.allSurve2List.observe(viewLifecycleOwner) { list ->
            val model = MyDynamicWidgetListModel()
            list.forEach { survey ->
                model.add(headingWidget(survey.title).apply { setOnClickListener { navigator.navigate(Survey2Fragment.newInstance(survey)) } })
                survey.description?.let { model.add(textWidget(it)) }
            }
            w.adapter?.updateData(model)
            // A survey with a null id never matches, so a null or absent SURVEY_ID opens nothing.
            list.firstOrNull { it.id != null && it.id == arguments?.getString(SURVEY_ID) }?.let { survey ->
                arguments?.remove(SURVEY_ID)
                navigator.navigate(Survey2Fragment.newInstance(survey))
            }
        }
    }

    override fun showData() {
        // The list is reloaded by setting the view model's reload flag rather than by loading
        // here.
        surveys.reload.value = true
    }

    companion object {
        const val SURVEY_ID = "SURVEY_ID"

        /**
         * A null surveyId is still put into the bundle; getString then returns null, which matches
         * no survey.
         */
        fun newInstance(surveyId: String? = null): Survey2ListFragment = Survey2ListFragment().apply {
            arguments = Bundle().apply { putString(SURVEY_ID, surveyId) }
        }
    }
}
