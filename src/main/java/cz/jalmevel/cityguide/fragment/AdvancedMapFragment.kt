/*
 * A map screen whose section and selection mode travel in its arguments: newInstance writes them,
 * and the view shows the section once the base map is set up.
 */
package cz.jalmevel.cityguide.fragment

import android.os.Bundle
import android.view.View
import cz.jalmevel.cityguide.model.SectionBrief

/**
 * A section's places on a map, to pick one ([SINGLE_SELECTION]) or several.
 */
class AdvancedMapFragment : MapBoxMapFragment() {

    /**
     * Null arguments give single selection, but a bundle without this key gives false.
     */
    override val singleSelection get() = arguments?.getBoolean(SINGLE_SELECTION) ?: true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        argSection?.let { showSection(it) }
    }

    companion object {
        const val SINGLE_SELECTION = "SINGLE_SELECTION"

        fun newInstance(section: SectionBrief, singleSelection: Boolean): AdvancedMapFragment =
            AdvancedMapFragment().apply {
                arguments = sectionArguments(section).apply { putBoolean(SINGLE_SELECTION, singleSelection) }
            }
    }
}
