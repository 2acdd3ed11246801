package cz.jalmevel.cityguide.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import cz.jalmevel.cityguide.utils.CityguidePrefs
import cz.jalmevel.cityguide.viewModel.Survey2DetailViewModel
import cz.jalmevel.et_kutils.widgetBase.MyDynamicWidgetListModel
import cz.jalmevel.et_kutils.widgetBase.widgets.RoundedButtonWidget

/**
 * The location check of a geolocated survey, laid over the survey. The map and the device's
 * location don't run here: a plain stand-in asks the user to confirm being at the survey's place;
 * then the survey counts as opened on this device and the check closes.
 */
class Survey2GeolocationMapFragment : BaseDynamicWidgetFragmentV2(showRefresh = false) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The survey is read from the parent's view model, so this must be shown as a child of the
        // survey screen; requireParentFragment throws otherwise.
        val viewModel = ViewModelProvider(requireParentFragment()).get(Survey2DetailViewModel::class.java)
        val model = MyDynamicWidgetListModel()
        model.add(headingWidget("Ověření polohy"))
        model.add(textWidget("Anketu lze vyplnit jen na místě, kterého se týká."))
        model.add(RoundedButtonWidget().apply {
            text = "Jsem na místě"
            setOnClickListener {
                // The survey's id is added to the opened ones; with no survey loaded nothing is
                // marked, yet the check still closes.
                viewModel.survey2.value?.id?.let { CityguidePrefs.openedGeolocationSurvey = CityguidePrefs.openedGeolocationSurvey + it }
                (parentFragment as? BaseFragment)?.onBackPressed()
            }
        })
        w.adapter?.updateData(model)
    }

    companion object {
        fun newInstance(): Survey2GeolocationMapFragment = Survey2GeolocationMapFragment()
    }
}
