/*
 * Loads the sections for the guid set in sectionGuid, builds a filter tree from them and keeps the
 * user's filter inputs as LiveData: search text, date range, header selection and sort type.
 * filteredSecEag combines a sections source with whichever of these inputs the enabled controls
 * need, using ListItemMediatorLiveData, into one filtered LiveData. The chain sectionGuid to
 * sections to filterTree is built lazily, on first access.
 */
package cz.jalmevel.cityguide.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import cz.jalmevel.cityguide.App
import cz.jalmevel.cityguide.constant.ControlType
import cz.jalmevel.cityguide.filters.FilterTree
import cz.jalmevel.cityguide.filters.ListItemMediatorLiveData
import cz.jalmevel.cityguide.model.SectionFull
import cz.jalmevel.cityguide.preparator.QueryHelper
import cz.jalmevel.et_kutils.network.util.AbsentLiveData
import java.util.Calendar

class SectionViewModel: ViewModel() {

    //guid of section whose contents to load
    val sectionGuid: MutableLiveData<Long> by lazy { MutableLiveData<Long>() }
    //loaded sections
    val sections: LiveData<List<SectionFull>> by lazy {
        // Each new guid swaps in a fresh database query, and the previous query's LiveData stops
        // feeding sections.
        Transformations.switchMap(sectionGuid) { guid ->
            if (guid == null) {
                AbsentLiveData.create<List<SectionFull>>()
            } else {
                // QueryHelper builds the query from the guid, and a null result becomes an empty
                // list.
                App.database
                    .sectionDao()
                    .loadFullByQuery(QueryHelper.getSections(guid)).map { it.orEmpty() }
            }
        }
    }
    val sectionsLoaded = MutableLiveData<List<SectionFull>>()
    //generated filter tree
    val filterTree: LiveData<FilterTree> by lazy {
        Transformations.switchMap(sections) { sec ->
            if (sec.isEmpty()) {
                AbsentLiveData.create<FilterTree>()
            } else {
                FilterTree.asLiveData(sec)
            }
        }
    }
    //<data>
    //filter from/to for special items - events etc...
    val filterFromTo: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    /**
     * filterFrom and filterTo reach the filtering only when FROM_TO_FILTER is among the controls.
     */
    val filterFrom: MutableLiveData<Calendar> by lazy { MutableLiveData<Calendar>() }
    val filterTo: MutableLiveData<Calendar> by lazy { MutableLiveData<Calendar>() }
    //</data>

    //limits section lists which to view
    val limitedSectionGuids: MutableLiveData<List<Long>> by lazy { MutableLiveData<List<Long>>() }
    //used for filtering in items - sections contains items
    val searchText = MutableLiveData<String>()
    /**
     * Unlike the other inputs, sortType is passed to the mediator whatever controls are given.
     */
    val sortType = MutableLiveData<Int>()

    /**
     * Caches the first filtered result for the life of this view model.
     */
    private var filteredStaff: LiveData<List<SectionFull>>? = null
    /**
     * Only the first call builds the mediator; later calls return the cached LiveData and ignore
     * their controls and sections arguments.
     */
    fun filteredSecEag(controls: Set<ControlType>, sections: LiveData<List<SectionFull>>): LiveData<List<SectionFull>>? {
        if (filteredStaff == null) {
            // Each input whose control is missing is passed as null.
            filteredStaff = ListItemMediatorLiveData(
                sections,
                if (controls.contains(ControlType.SEARCH)) searchText else null,
                if (controls.contains(ControlType.FROM_TO_FILTER)) filterFrom else null,
                if (controls.contains(ControlType.FROM_TO_FILTER)) filterTo else null,
                if (controls.contains(ControlType.HEADER_SELECT)) limitedSectionGuids else null,
                sortType,
                if (controls.contains(ControlType.FILTER)) filterTree else null
            ).getFiltered()
        }
        return filteredStaff
    }
}
