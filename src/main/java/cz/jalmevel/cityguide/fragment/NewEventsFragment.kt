package cz.jalmevel.cityguide.fragment

import android.os.Bundle
import android.view.View
import java.text.DateFormat
import cz.jalmevel.cityguide.model.SectionBrief

/**
 * The events of a section: each event with its first date and its description.
 */
class NewEventsFragment : BaseDynamicWidgetFragmentV2() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showSectionFromDb(argSection) { items ->
            items.forEach { item ->
                add(headingWidget(item.title))
                item.dates.firstOrNull()?.startDate?.let { add(textWidget(DateFormat.getDateTimeInstance().format(it))) }
                item.description?.let { add(textWidget(it)) }
            }
        }
    }

    companion object {
        fun newInstance(section: SectionBrief): NewEventsFragment = NewEventsFragment().apply {
            arguments = sectionArguments(section)
        }
    }
}
