package cz.jalmevel.cityguide.fragment

import android.os.Bundle
import android.view.View
import cz.jalmevel.cityguide.model.SectionBrief

/**
 * The list of an online editor's section: the items the section holds.
 */
class ListEditorFragmentFinal : BaseDynamicWidgetFragmentV2() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showSectionFromDb(argSection)
    }

    companion object {
        fun newInstance(section: SectionBrief?): ListEditorFragmentFinal = ListEditorFragmentFinal().apply {
            arguments = sectionArguments(section)
        }
    }
}
