/*
 * Holds the LiveData streams that a city guide screen observes, each one backed by a query on
 * App.database. The input holders (section ids, item id, POI URL list) feed switchMap
 * transformations. Posting a new key to one of them drops the previous DAO query and observes a
 * new one. A null or empty key switches to an AbsentLiveData stream instead. Filter, search and
 * sort holders are combined with sectionsEager by a mediator that filteredSecEag builds once and
 * caches. Observers get no section or item data until a key is posted.
 */
package cz.jalmevel.cityguide.preparator

import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import cz.jalmevel.cityguide.App
import cz.jalmevel.cityguide.FilterPrefs
import cz.jalmevel.cityguide.ListItemMediatorLiveData
import cz.jalmevel.cityguide.utils.CityguidePrefs
import cz.jalmevel.et_kutils.network.util.AbsentLiveData

class CityguideViewModel : ViewModel() {

    /*
    Section Eag
     */
    val sectionGuid: MutableLiveData<Long?> by lazy { MutableLiveData<Long?>() }
    val sectionsEager: LiveData<List<SectionPojo>> by lazy {
        // Each new sectionGuid value replaces the observed query, so emissions from an earlier
        // section stop.
        Transformations.switchMap(sectionGuid) {
            return@switchMap when {
                it == null -> AbsentLiveData.create()
                // On API 21 and above, QueryHelper builds the query from the id. Older versions
                // call a separate DAO method that takes the id itself.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP -> App.database.sectionDao()
                    .getSectionsWithItems(QueryHelper.getSectionsForSection(it))
                else -> App.database.sectionDao().getSectionsWithItemsPre21(it)
            }
        }
    }


    /*
     * ITEM EAG
     */
    val itemGuid: MutableLiveData<Long?> by lazy { MutableLiveData<Long?>() }
    val itemEager: LiveData<ItemPojo> by lazy {
        Transformations.switchMap(itemGuid) {
            return@switchMap when {
                it == null -> AbsentLiveData.create()
                else -> App.database.itemDao().load(it)
            }
        }
    }

    /**
     * SIMPLE
     */
    val dashboardSections by lazy { App.database.sectionDao().loadDashboard() }

    /**
     * SIMPLE
     */
    val pinpointMsg by lazy { App.database.itemDao().loadNewestMessages() }
    val pinpointEvents by lazy { App.database.itemDao().loadNewestEvents() }

    /**
     * SIMPLE
     */
    val dashboardEvents by lazy { App.database.itemDao().loadImportantEvents() }

    /**
     * Filters/Sorting
     */
    val filterPrefs: MutableLiveData<FilterPrefs> by lazy {
        MutableLiveData<FilterPrefs>()
    }
    val filterOptions: MutableLiveData<List<Option>> by lazy {
        MutableLiveData<List<Option>>()
    }
    val styleFilterPrefs: MutableLiveData<FilterPrefs> by lazy {
        MutableLiveData<FilterPrefs>()
    }
    val styleFilterOptions: MutableLiveData<List<Option>> by lazy {
        MutableLiveData<List<Option>>()
    }
    val dateFilterPrefs: MutableLiveData<FilterPrefs> by lazy {
        MutableLiveData<FilterPrefs>()
    }
    val dateFilterOptions: MutableLiveData<List<Option>> by lazy {
        MutableLiveData<List<Option>>()
    }

    /**
     * Unlike the lazy holders above, searchText and sortType are created eagerly along with the
     * ViewModel.
     */
    val searchText = MutableLiveData<String?>()
    val sortType = MutableLiveData<@SortType Int>()

    /**
     * URLs to process
     */
    val itemPoisUrls by lazy { MutableLiveData<List<String>>() }
    val itemPois by lazy {
        Transformations.switchMap(itemPoisUrls) {
            return@switchMap when {
                // A null or empty URL list runs no DAO query. For example, posting emptyList()
                // switches itemPois to AbsentLiveData.
                it.isNullOrEmpty() -> AbsentLiveData.create()
                else -> App.database.itemDao().loadAll(it)
            }
        }
    }

    /**
     * New messages count
     */
    val newMsgCount by lazy { App.database.itemDao().getNewMessagesCount(CityguidePrefs.lastMessageReleaseDate) }

    /**
     * Section 2 eag
     */
    val section2Guid by lazy { MutableLiveData<Long>() }
    val sections2: LiveData<List<SectionPojo>> by lazy {
        Transformations.switchMap(section2Guid) {
            when {
                it == null -> AbsentLiveData.create()
                else -> App.database.sectionDao().getSections2(QueryHelper.getSections(it))
            }
        }
    }


    /**
     * Caches the stream built by filteredSecEag; once it is set, later calls reuse it.
     */
    var filteredStaff: LiveData<List<SectionPojo>>? = null

    /**
     * The controls set picks which inputs the mediator watches: FILTER adds filterPrefs, SEARCH
     * adds searchText, and sortType is always passed. Only the first call's controls count. For
     * example, calling with {SEARCH} and then with {FILTER} still returns the search-only stream.
     */
    fun filteredSecEag(controls: Set<ControlType>) : LiveData<List<SectionPojo>>? {
        if (filteredStaff == null) {
            val merger = ListItemMediatorLiveData(
                sectionsEager,
                if (controls.contains(ControlType.FILTER)) filterPrefs else null,
                if (controls.contains(ControlType.SEARCH)) searchText else null,
                sortType
            )
            filteredStaff = merger.filtered
        }
        return filteredStaff
    }
}
