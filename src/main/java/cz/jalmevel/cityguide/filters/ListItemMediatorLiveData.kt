/*
 * Filters and sorts a LiveData list of sections into a second MediatorLiveData, result, which
 * getFiltered wires up and returns. A change of the source list, filter tree, search text, date
 * bounds or header limit re-runs combineAll, which copies the sections, narrows them step by step
 * and then sorts them. A change of sort type only re-sorts what result already holds.
 * procesSectionPojo is the shared step that rewrites each section's items and decides which
 * sections survive. For distance sorting, one location value is read from LiveDataRepository and
 * then that source is dropped.
 */
package cz.jalmevel.cityguide.filters

import android.location.Location

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import cz.jalmevel.cityguide.constant.OptionType
import cz.jalmevel.cityguide.constant.SectionType
import cz.jalmevel.cityguide.model.ItemFull
import cz.jalmevel.cityguide.model.SectionFull
import cz.jalmevel.cityguide.preparator.Date
import cz.jalmevel.cityguide.preparator.LiveDataRepository
import cz.jalmevel.cityguide.utils.DatesComparator
import cz.jalmevel.cityguide.utils.ItemUtils
import cz.jalmevel.cityguide.viewModel.sectionignoreHiddenAndPassed
import cz.jalmevel.et_kutils.FormatterUtils.LOCALE
import cz.jalmevel.et_kutils.normalize

import java.util.Calendar

import org.joda.time.LocalDateTime

class ListItemMediatorLiveData(private val orig: LiveData<List<SectionFull>>,
                               val searchText: LiveData<String>?, private val dateFrom: LiveData<Calendar>?,
                               private val dateTo: LiveData<Calendar>?,
                               private val limitedHeaderSectionGuids: LiveData<List<Long>>?,
                               private val sortType: LiveData<Int>,
                               private val filterTree: LiveData<FilterTree>? = null) :
        MediatorLiveData<List<SectionFull>>() {
    /**
     * The LiveData that getFiltered returns; combineAll, performSort's callers and the location
     * observer all write to it, and a sort-type change re-sorts its current value.
     */
    val result: MediatorLiveData<List<SectionFull>> = MediatorLiveData()

    /**
     * Meant to run once, because MediatorLiveData.addSource throws IllegalArgumentException when a
     * source is added again with a new observer, and each call here creates new lambdas. Optional
     * sources that are null are simply not observed.
     */
    fun getFiltered(): LiveData<List<SectionFull>> {
        result.addSource(orig) { list ->
            combineAll(orig = orig)
        }

        if (filterTree != null) {
            result.addSource(filterTree) { filter ->
                combineAll(filterTree = filterTree)
            }
        }

        if (searchText != null) {
            result.addSource(searchText) { text ->
                combineAll(searchText = searchText)
            }
        }

        if (dateFrom != null) {
            result.addSource(dateFrom) { from ->
                combineAll(dateFrom = dateFrom)
            }
        }

        if (limitedHeaderSectionGuids != null) {
            result.addSource(limitedHeaderSectionGuids) { limitList ->
                combineAll(limitedHeaderSectionGuids = limitedHeaderSectionGuids)
            }
        }

        if (dateTo != null) {
            result.addSource(dateTo) { to ->
                combineAll(dateTo = dateTo)
            }
        }

        // A sort change skips filtering and re-sorts result.value. The lambda parameter shadows
        // the field, hence this.sortType on the next line.
        result.addSource(sortType) { sortType ->
            handleObserveLocation(sortType)
            result.value = performSort(this.sortType.value)
        }

        return result
    }

    private fun combineAll(orig: LiveData<List<SectionFull>> = this.orig,
                           searchText: LiveData<String>? = this.searchText,
                           dateFrom: LiveData<Calendar>? = this.dateFrom,
                           dateTo: LiveData<Calendar>? = this.dateTo,
                           limitedHeaderSectionGuids: LiveData<List<Long>>? = this.limitedHeaderSectionGuids,
                           sortType: LiveData<Int> = this.sortType,
                           filterTree: LiveData<FilterTree>? = this.filterTree) {
        // Output is set to null until orig has a value and so does each non-null filterTree or
        // searchText source; date bounds and the header limit may still be unset.
        if (!(orig.value != null && (filterTree == null || filterTree.value != null)
                        && (searchText == null || searchText.value != null))) {
            result.value = null
            return
        }

        // Copy sections into new objects
        val resultList = ArrayList(orig.value?.map {
            // procesSectionPojo later reassigns items on these sections, so fresh SectionFull
            // objects with their own item lists keep orig's sections unchanged; the ItemFull
            // objects themselves are still shared with orig.
            val section = SectionFull()

            section.updateFrom(it)
            section.guid = it.guid
            section.controls = it.controls
            val listOfItems = ArrayList<ItemFull>()
            listOfItems.addAll(it.items)
            section.items = listOfItems
            section
        })

        var result = sectionignoreHiddenAndPassed(resultList)
        // An unset or empty list means no limit; otherwise only HEADER sections whose guid is
        // listed remain, which drops every non-header section as well.
        if (limitedHeaderSectionGuids?.value != null && limitedHeaderSectionGuids.value!!.isNotEmpty()) {
            val resultList = ArrayList<SectionFull>()
            resultList.addAll(result.filter { it.type == SectionType.HEADER.value && limitedHeaderSectionGuids.value!!.contains(it.guid) })
            result = resultList
        }

        // Skipped entirely when the tree reports noFiltered.
        if (filterTree?.value != null && !filterTree.value!!.noFiltered()) {
            result = procesSectionPojo(result) { items ->
                items.filter { item -> filterTree.value?.shouldShowItem(item) ?: true }
            }
        }

        if (searchText?.value != null && searchText.value!!.isNotBlank()) {
            // Normalize the search string only when it is not blank
            val normalizedSearchString = searchText.value!!.lowercase(LOCALE).normalize() ?: ""
            result = procesSectionPojo(result) { items ->
                items.filter { item ->
                    item.title?.normalize()?.contains(normalizedSearchString, true) == true ||
                            item.description?.normalize()?.contains(normalizedSearchString, true) == true
                }
            }
        }

        // Date filters
        if (dateFrom?.value != null || dateTo?.value != null) {
            // Bounds compare calendar days only, year first and then dayOfYear, so time of day is
            // ignored. Example: dateFrom on day 70 at 18:00 keeps an item whose last relevant end
            // date is day 70 at 08:00 and drops one ending on day 69.
            val dateTimeFrom = if (dateFrom?.value != null) LocalDateTime.fromCalendarFields(dateFrom.value) else null
            val dateTimeTo = if (dateTo?.value != null) LocalDateTime.fromCalendarFields(dateTo.value) else null
            result = procesSectionPojo(result) {
                it
                        .filter { item ->
                            val itemTime = ItemUtils.getRelevantDates(item.dates)?.lastOrNull()?.endDate?.let{LocalDateTime.fromDateFields(it)}
                            when {
                                // While any bound is set, an item with no relevant dates, or no
                                // endDate on the last one, is always dropped.
                                itemTime == null -> false
                                dateTimeFrom != null && (itemTime.year < dateTimeFrom.year || (itemTime.year == dateTimeFrom.year && itemTime.dayOfYear < dateTimeFrom.dayOfYear)) -> false
                                dateTimeTo != null && (itemTime.year > dateTimeTo.year || (itemTime.year == dateTimeTo.year && itemTime.dayOfYear > dateTimeTo.dayOfYear)) -> false
                                else -> true
                            }
                        }
            }
        }

        // No position is passed, so a distance sort here reuses each item's previously stored
        // distance.
        this.result.value = performSort(sortType.value, result)
    }

    /**
     * Applies the item transform to every section and returns the survivors in input order,
     * reassigning items on the passed sections rather than copying them.
     */
    private fun procesSectionPojo(origList: List<SectionFull>, predicateItems: (List<ItemFull>) -> List<ItemFull>): List<SectionFull> {
        val resultList = ArrayList<SectionFull>()
        origList.forEach {
            val resultItems = predicateItems(it.items)
            if (it.type == SectionType.HEADER.value) {
                // A header whose items all vanish is still kept while some section in origList
                // names it via sectionSection; non-header sections are kept even when empty.
                if (resultItems.isEmpty()) {
                    // Add header only if there is any section with this header
                    if (origList.any { section2 -> section2.sectionSection == it.guid }) {
                        it.items = resultItems
                        resultList.add(it)
                    }

                } else {
                    it.items = resultItems
                    resultList.add(it)
                }
            } else {
                it.items = resultItems
                resultList.add(it)
            }

        }
            return resultList
    }

    /**
     * Attaches a location observer only for DISTANCE_SORT; any other sort detaches it.
     */
    private fun handleObserveLocation(sort: Int) {
        if (sort == OptionType.DISTANCE_SORT.value) {
            try {
                // While an earlier observer is still attached, addSource with this new lambda
                // throws IllegalArgumentException, which is swallowed and leaves the earlier
                // observer in place.
                result.addSource(LiveDataRepository.locationLiveData) { sortPosition ->
                    result.value = performSort(sort, result.value, sortPosition.second)
                    // Removing itself after the first emission makes this a one-shot read, so
                    // later location updates do not re-sort.
                    result.removeSource(LiveDataRepository.locationLiveData)
                }
            } catch (ignored: IllegalArgumentException) {// Source already added with another observer
            }
        } else {
            result.removeSource(LiveDataRepository.locationLiveData)
        }
    }

    internal fun List<ItemFull>.calculateDistances(loc: Location) {
        this
                .forEach {
                    // Location.distanceTo returns meters; items without coordinates get
                    // Float.MAX_VALUE, so a distance sort puts them last.
                    it.distance = if (it.latitude != null && it.longitude != null) {
                        val location = Location("Preparator")
                        location.latitude = it.latitude!!.toDouble()
                        location.longitude = it.longitude!!.toDouble()
                        loc.distanceTo(location)
                    } else {
                        Float.MAX_VALUE
                    }
                }
    }

    /**
     * Returns null for a null list. The defaults re-sort result.value, and position matters only
     * for DISTANCE_SORT.
     */
    private fun performSort(sort: Int?, list: List<SectionFull>? = result.value, position: Location? = null): List<SectionFull>? {
        if (list == null) {
            return null
        }

        return procesSectionPojo(list) {

            var resultItems = it

            // Unknown or null sort codes fall through to ordering by notNullSectionIsAfter, then
            // notNullUserSort, then title.
            when (sort) {
                OptionType.DATE_SORT.value -> {

                    // Dated items are ordered by DatesComparator and dateless items are appended
                    // in their previous order.
                    val (withStart, withoutStart) = resultItems.partition { it.dates.isNotEmpty() }

                    resultItems = withStart.sortedWith(DatesComparator) + withoutStart
                }

                // Items without dates are dropped from this ordering altogether.
                OptionType.DATE_SORT_STRAKONICE.value -> {
                    // Only items with some dates
                    val onlyWithStartDate = resultItems.filter { it.dates.isNotEmpty() }
                            .sortedWith(DatesComparator)

                    // Calculate "next upcoming" date for each item
                    val mapaObjektuADatChRonologicky = LinkedHashMap<Long, java.util.Date>()
                    // Each item's dates are sorted by startDate and then endDate, and the first
                    // start after the current time is stored; items with only past or null starts
                    // get no entry.
                    for (item in resultItems) {
                        // and remember only upcoming
                        for (date in item.dates.sortedWith(compareBy<Date> { it.startDate }.thenBy { it.endDate })) {
                            if (date.startDate != null && date.startDate!!.after(java.util.Date())) {
                                // Remember only earliest event
                                mapaObjektuADatChRonologicky[item.guid] = date.startDate!!
                                break
                            }
                        }
                    }
                    // Sort it by date
                    val mapaObjektuADatChRonologicckyList = mapaObjektuADatChRonologicky.toList().sortedBy { it.second }

                    // Take ids of the first 10 upcoming events
                    val bezeData: List<Long> = mapaObjektuADatChRonologicckyList.take(10).map { it.first }

                    // Upcoming events first, then the rest
                    val events = onlyWithStartDate.filter { bezeData.contains(it.guid) }

                    // The ten or fewer soonest items come first, but in DatesComparator order from
                    // onlyWithStartDate rather than by upcoming date. Example: with 12 items
                    // having future starts, the 10 soonest lead, and the other two follow among
                    // the rest in DatesComparator order.
                    resultItems = events + (onlyWithStartDate.minus(events))
                }

                OptionType.DISTANCE_SORT.value -> {
                    // Without a position, distances stored on the items earlier are reused.
                    if (position != null) {
                        resultItems.calculateDistances(position)
                    }

                    resultItems = resultItems.sortedBy { it.distance }
                }

                OptionType.RELEASE_DATE_SORT.value -> {
                    // Items without a releaseDate are dropped, and the rest are ordered newest
                    // first.
                    resultItems = resultItems.filter { item -> item.releaseDate != null }
                            .sortedByDescending { it.releaseDate }
                }
                else ->
                    resultItems = resultItems.sortedWith(compareBy<ItemFull>({ it.notNullSectionIsAfter }, { it.notNullUserSort }, { it.title }))
            }
            resultItems
        }
    }
}
