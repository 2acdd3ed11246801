package cz.jalmevel.cityguide.fragment

import android.os.Bundle
import android.view.View
import cz.jalmevel.cityguide.model.SectionBrief

/**
 * A section's places on a map, to pick one ([SINGLE_SELECTION]) or several; the map view is a
 * plain stand-in list of the places here.
 */
class AdvancedMapFragment : BaseDynamicWidgetFragmentV2() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showSectionFromDb(argSection)
    }

    companion object {
        const val SINGLE_SELECTION = "SINGLE_SELECTION"

        fun newInstance(section: SectionBrief, singleSelection: Boolean): AdvancedMapFragment =
            AdvancedMapFragment().apply {
                arguments = sectionArguments(section).apply { putBoolean(SINGLE_SELECTION, singleSelection) }
            }
    }
}
