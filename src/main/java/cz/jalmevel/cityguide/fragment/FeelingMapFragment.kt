package cz.jalmevel.cityguide.fragment

import android.os.Bundle
import android.view.View
import cz.jalmevel.cityguide.model.SectionBrief

/**
 * The feeling map of a section: its places (items) with what is said of them; the map view itself is a plain stand-in list here.
 */
class FeelingMapFragment : BaseDynamicWidgetFragmentV2() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showSectionFromDb(argSection)
    }

    companion object {
        fun newInstance(section: SectionBrief): FeelingMapFragment = FeelingMapFragment().apply {
            arguments = sectionArguments(section)
        }
    }
}
