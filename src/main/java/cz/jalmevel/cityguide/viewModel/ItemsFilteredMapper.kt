package cz.jalmevel.cityguide.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import cz.jalmevel.cityguide.constant.AttributeType
import cz.jalmevel.cityguide.model.ItemFull

/**
 * The loaded events narrowed by the view model's filters and by its section's date range, redone
 * whenever one of them changes. Each filter group with chosen values keeps the items with a TAG
 * value among them; a group with none chosen keeps all.
 */
internal class ItemsFilteredMapper(private val vm: NewEventsViewModel) : (List<ItemFull>?) -> LiveData<List<ItemFull>> {

    override fun invoke(items: List<ItemFull>?): LiveData<List<ItemFull>> {
        val result = MediatorLiveData<List<ItemFull>>()
        // The argument is ignored; each run reads the current filters and range afresh.
        val update = { _: Any? ->
            val groups = vm.filters.value?.values.orEmpty().filter { it.isNotEmpty() }
            val tagged = items.orEmpty().filter { item ->
                val tags = item.attributes.filter { it.type == AttributeType.TAG.value }
                    .flatMap { it.value.orEmpty().split(",") }.map { it.trim() }
                // With groups {a, b} and {c}, an item tagged "a, c" stays, while one tagged "a"
                // alone is dropped.
                groups.all { group -> tags.any { it in group } }
            }
            result.value = DateRangeFilter(vm.sectionVM.filterFrom.value, tagged).invoke(vm.sectionVM.filterTo.value)
        }
        result.addSource(vm.filters, update)
        result.addSource(vm.sectionVM.filterFrom, update)
        result.addSource(vm.sectionVM.filterTo, update)
        // This runs once at the start, so the result holds a value before any source emits.
        update(null)
        return result
    }
}
