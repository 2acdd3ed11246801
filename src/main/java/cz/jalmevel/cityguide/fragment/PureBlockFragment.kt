/*
 * Shows a section as blocks of text: each visible item's bold title followed by its full text.
 * Loading and redrawing come from showSectionFromDb.
 */
package cz.jalmevel.cityguide.fragment

import android.os.Bundle
import android.view.View
import cz.jalmevel.cityguide.model.SectionBrief

/**
 * A section shown as its blocks of text: each item's title and whole text.
 */
class PureBlockFragment : BaseDynamicWidgetFragmentV2() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Prefers the item's text over its description, which is the reverse of addItems; an item
        // with neither gets only its heading.
        showSectionFromDb(argSection) { items ->
            items.forEach { item ->
                add(headingWidget(item.title))
                (item.text ?: item.description)?.let { add(textWidget(it)) }
            }
        }
    }

    companion object {
        fun newInstance(section: SectionBrief): PureBlockFragment = PureBlockFragment().apply {
            arguments = sectionArguments(section)
        }
    }
}
