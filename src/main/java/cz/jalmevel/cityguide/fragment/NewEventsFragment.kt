/*
 * Lists a section's events sorted by their earliest start date, narrowed by a date range and by
 * the section's filter tree. A SectionViewModel holds the range, the section guid and the filters.
 * NewEventsViewModel receives the chosen filters and the visible item guids from the database, and
 * its filtered list drives showEvents. Each list rebuild puts the date range widget first, then
 * the filter widget, then the event rows.
 */
package cz.jalmevel.cityguide.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import cz.jalmevel.cityguide.DB
import cz.jalmevel.cityguide.ListItem
import cz.jalmevel.cityguide.ListItemResolver
import cz.jalmevel.cityguide.R
import cz.jalmevel.cityguide.filters.FilterHelper
import cz.jalmevel.cityguide.filters.FilterTree
import cz.jalmevel.cityguide.model.ItemFull
import cz.jalmevel.cityguide.model.SectionBrief
import cz.jalmevel.cityguide.viewModel.NewEventsViewModel
import cz.jalmevel.cityguide.viewModel.SectionViewModel
import cz.jalmevel.cityguide.widget.EventsFilterWidget
import cz.jalmevel.cityguide.widget.W
import cz.jalmevel.et_kutils.ColorsUtils
import cz.jalmevel.et_kutils.widgetBase.MyDynamicWidgetListModel
import java.util.Calendar
import java.util.TreeMap

/**
 * The events of a section ([NewEventsViewModel]), the soonest first, narrowed by a date range
 * (from today until the user picks another) and by the section's filter; a row opens the event.
 */
class NewEventsFragment : BaseDynamicWidgetFragmentV2() {

    private val eventsViewModel by lazy { ViewModelProvider(this).get(NewEventsViewModel::class.java) }
    private lateinit var dateRange: EventsDateRange
    private val filterWidget = EventsFilterWidget("filter")
    private var filterTree: FilterTree? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a section argument nothing is observed and the list stays empty.
        val section = argSection ?: return
        sectionTitle = section.title ?: ""
        ColorsUtils.colorFromRGB(section.color)?.let { sectionColor = it }
        val sectionVM = ViewModelProvider(this).get(SectionViewModel::class.java)
        eventsViewModel.sectionVM = sectionVM
        // Both view models are scoped to this fragment, so a range the user picked survives a
        // rotation; only when neither bound is set does the range start now.
        if (sectionVM.filterFrom.value == null && sectionVM.filterTo.value == null) sectionVM.filterFrom.value = Calendar.getInstance()
        dateRange = EventsDateRange(this, sectionVM)
        filterWidget.title = getString(R.string.filter)
        // Reads sectionColor at click time, so the dialog uses the colour set from the section
        // above.
        filterWidget.setOnClickListener { FilterHelper.showFilterDialog(section.guid, sectionColor, childFragmentManager) }

        sectionVM.sectionGuid.value = section.guid
        sectionVM.filterTree.observe(viewLifecycleOwner) { tree ->
            filterTree = tree
            val chosen = tree.activeFiltersGrouped
            // Counts the chosen values across all groups; for example, groups with 1 and 3 chosen
            // values give 4.
            filterWidget.count = chosen.sumOf { it.second.size }
            // The cancel action exists only while something is chosen, and it unchecks every
            // chosen value in the tree.
            filterWidget.cancelOnClick = if (chosen.isEmpty()) null else View.OnClickListener {
                chosen.flatMap { it.second }.forEach { tree.setCheckedValue(it, false) }
            }
            // Hands the view model each group mapped to the set of its chosen values, with the
            // groups kept in sorted order.
            eventsViewModel.filters.value = TreeMap(chosen.associate { (group, filters) -> group to filters.map { it.value }.toSet() })
        }
        // Items whose hidden flag is null count as visible; a missing section gives an empty guid
        // list.
        DB.sectionDao().loadFullByGuid(section.guid).observe(viewLifecycleOwner) { full ->
            eventsViewModel.itemsGuids.value = full?.items?.filter { it.hidden != true }?.map { it.guid }.orEmpty()
        }
        eventsViewModel.itemsFiltered.observe(viewLifecycleOwner) { showEvents(it.orEmpty()) }
    }

    private fun showEvents(events: List<ItemFull>) {
        val model = MyDynamicWidgetListModel()
        model.add(dateRange.widget)
        // The filter widget appears only after the first filter tree has arrived.
        if (filterTree != null) model.add(filterWidget)
        // Events with no start date get a null key, which sortedBy places before all dated events.
        val sorted = events.sortedBy { event -> event.dates.mapNotNull { it.startDate }.minOrNull() }
        ListItemResolver.resolve(sorted.map { ListItem(it, null) }, navigator).let { model.addAll(it) }
        // The empty message comes after the range and filter widgets, so the user can still widen
        // the range or clear filters.
        if (events.isEmpty()) model.add(W.baseTextWidget(getString(R.string.no_items_found)))
        w.adapter?.updateData(model)
    }

    companion object {
        fun newInstance(section: SectionBrief): NewEventsFragment = NewEventsFragment().apply {
            arguments = sectionArguments(section)
        }
    }
}
