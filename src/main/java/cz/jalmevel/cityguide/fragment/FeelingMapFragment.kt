package cz.jalmevel.cityguide.fragment

import android.os.Bundle
import android.view.View
import cz.jalmevel.cityguide.model.SectionBrief

/**
 * The feeling map of a section: its places (items) on a map.
 */
class FeelingMapFragment : MapBoxMapFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a section argument, nothing is put on the map.
        argSection?.let { showSection(it) }
    }

    companion object {
        fun newInstance(section: SectionBrief): FeelingMapFragment = FeelingMapFragment().apply {
            // The section travels in the arguments, so it survives re-creation of the fragment.
            arguments = sectionArguments(section)
        }
    }
}
