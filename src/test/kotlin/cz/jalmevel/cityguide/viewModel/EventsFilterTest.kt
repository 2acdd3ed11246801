/*
 * Checks that the new-events filter keeps only events whose dates fall inside the range chosen on
 * the section view model.
 */
package cz.jalmevel.cityguide.viewModel

import cz.jalmevel.cityguide.model.ItemFull
import cz.jalmevel.cityguide.preparator.Date
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class EventsFilterTest {

    /**
     * A Calendar moved by whole days from now.
     */
    private fun inDays(days: Int) = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, days) }

    private fun event(title: String, days: Int) = ItemFull().apply {
        this.title = title
        // One date that starts and ends at the same moment.
        dates = listOf(Date().apply { startDate = inDays(days).time; endDate = startDate })
    }

    @Test
    fun eventsOutsideTheChosenRangeAreLeftOut() {
        val vm = NewEventsViewModel().apply { sectionVM = SectionViewModel() }
        vm.sectionVM.filterFrom.value = inDays(1)
        vm.sectionVM.filterTo.value = inDays(5)

        // With the range from day 1 to day 5, today at day 0 and later at day 20 fall outside,
        // leaving only soon at day 2.
        val events = ItemsFilteredMapper(vm).invoke(listOf(event("today", 0), event("soon", 2), event("later", 20)))
        events.observeForever {}

        assertEquals(listOf("soon"), events.value!!.map { it.title })
    }
}
