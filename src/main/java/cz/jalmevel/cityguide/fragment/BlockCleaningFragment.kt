/*
 * Shows a section's block cleaning as a list: a heading for each item loaded for the section,
 * followed by that item's start dates in ascending order. Each date is formatted in the device's
 * default date style. newInstance stores the section in the arguments, and argSection is the
 * section that the list is loaded for.
 */
package cz.jalmevel.cityguide.fragment

import android.os.Bundle
import android.view.View
import java.text.DateFormat
import cz.jalmevel.cityguide.model.SectionBrief

/**
 * Block cleaning of a section: each street or block (item) with the dates it is cleaned.
 */
class BlockCleaningFragment : BaseDynamicWidgetFragmentV2() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An item with no start dates still gets its heading. The lambda adds widgets to the list
        // that showSectionFromDb builds.
        showSectionFromDb(argSection) { items ->
            items.forEach { item ->
                add(headingWidget(item.title))
                // Null start dates are dropped before sorting. The sort is by date value, so 3 May
                // is listed before 10 May whatever order the item stores them in.
                item.dates.mapNotNull { it.startDate }.sorted().forEach {
                    // getDateInstance() uses the default locale and medium style, so the text
                    // follows the device's language.
                    add(textWidget(DateFormat.getDateInstance().format(it)))
                }
            }
        }
    }

    companion object {
        /**
         * The section goes into the arguments, which the system keeps when it recreates the
         * fragment.
         */
        fun newInstance(section: SectionBrief): BlockCleaningFragment = BlockCleaningFragment().apply {
            arguments = sectionArguments(section)
        }
    }
}
