package cz.jalmevel.cityguide.fragment

import android.app.DatePickerDialog
import android.view.View
import androidx.fragment.app.Fragment
import cz.jalmevel.cityguide.R
import cz.jalmevel.cityguide.viewModel.SectionViewModel
import cz.jalmevel.cityguide.widget.EventsFilterWidget
import java.text.DateFormat
import java.util.Calendar

/**
 * The date range of a section's events ([SectionViewModel.filterFrom], [SectionViewModel.filterTo])
 * as an [EventsFilterWidget]: tapping it asks for the first day, then the last; its cross clears
 * the range. The widget shows the range it sets; the screen redraws it with the events the range
 * gives.
 */
internal class EventsDateRange(private val fragment: Fragment, private val vm: SectionViewModel) {

    /**
     * "dateRange" identifies this filter widget.
     */
    val widget = EventsFilterWidget("dateRange").apply {
        setOnClickListener {
            // The first picker opens on the current start, or today when none is set.
            pickDay(vm.filterFrom.value) { from ->
                pickDay(vm.filterTo.value?.takeIf { !it.before(from) } ?: from) { to -> set(from, to) }
            }
        }
    }

    init {
        // The widget reflects the range already in the view model when it is created.
        show(vm.filterFrom.value, vm.filterTo.value)
    }

    private fun set(from: Calendar?, to: Calendar?) {
        // The title is redrawn first. Then both view model values change, and the screen reloads
        // the events.
        show(from, to)
        vm.filterFrom.value = from
        vm.filterTo.value = to
    }

    private fun show(from: Calendar?, to: Calendar?) {
        val format = DateFormat.getDateInstance(DateFormat.SHORT)
        widget.title = if (from == null && to == null) fragment.getString(R.string.date_range_all)
            else fragment.getString(R.string.date_range, from?.let { format.format(it.time) } ?: "", to?.let { format.format(it.time) } ?: "")
        // The cross appears only while a range is set and clears both ends.
        widget.cancelOnClick = if (from == null && to == null) null else View.OnClickListener { set(null, null) }
    }

    private fun pickDay(shown: Calendar?, picked: (Calendar) -> Unit) {
        // With nothing set, the picker opens on today.
        val day = shown ?: Calendar.getInstance()
        DatePickerDialog(fragment.requireContext(), { _, year, month, dayOfMonth ->
            picked(Calendar.getInstance().apply { set(year, month, dayOfMonth) })
        }, day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH)).show()
    }
}
