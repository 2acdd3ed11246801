/*
 * Merges map items from several places into one map of item lists keyed by group: a section and a
 * guid list loaded from the database, and four network feeds (closure, custom, mhd, parking)
 * fetched when their URL LiveData is set. allItems is the hub. Each source copies the current map
 * and replaces only its own group's key. filters turns the section's filter control, the items'
 * tags and the stored unselected filters into option on/off states. filtredItems narrows allItems
 * to the items of enabled options. The four feeds also drive a shared refresh icon.
 */
package cz.jalmevel.cityguide.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import cz.jalmevel.cityguide.App
import cz.jalmevel.cityguide.constant.AttributeType
import cz.jalmevel.cityguide.constant.ControlType
import cz.jalmevel.cityguide.constant.OptionType
import cz.jalmevel.cityguide.fragment.refresIconDelegate
import cz.jalmevel.cityguide.model.ItemFull
import cz.jalmevel.cityguide.model.SectionFull
import cz.jalmevel.cityguide.preparator.Attribute
import cz.jalmevel.cityguide.preparator.CityguidePreparatorResponse
import cz.jalmevel.cityguide.preparator.EditorItemResponse
import cz.jalmevel.cityguide.preparator.Item
import cz.jalmevel.cityguide.preparator.Option
import cz.jalmevel.cityguide.repository.ClosureRepository
import cz.jalmevel.cityguide.repository.CustomRepository
import cz.jalmevel.cityguide.repository.MhdRepository
import cz.jalmevel.et_kutils.network.util.AbsentLiveData
import cz.jalmevel.et_kutils.network.vo.Resource
import cz.jalmevel.et_kutils.network.vo.Status

class MapViewModelNew : ViewModel() {


    /**
     * Started whenever any of the four network sources reports LOADING, and stopped when a
     * source's update leaves none of them loading; with no delegate set, the loading states are
     * simply ignored.
     */
    var refreshIconDelegate: refresIconDelegate? = null

    val sectionGuid: MutableLiveData<Long> by lazy {
        MutableLiveData<Long>()
    }
    /**
     * Re-queries the section DAO each time sectionGuid changes; a null guid maps to AbsentLiveData
     * instead of a query.
     */
    val section: LiveData<SectionFull?> by lazy {
        Transformations.switchMap(sectionGuid) { id ->
            id?.let {
                App.database.sectionDao().loadFullByGuid(it)
            } ?: AbsentLiveData.create()
        }
    }

    /**
     * Holds the last list that allItems classed as parking. The parking merge edits these same
     * item objects in place, so ITEMS_PARKING, which holds this list, sees the new attributes too.
     */
    val parkingItems: MutableLiveData<List<Item>> by lazy {
        MutableLiveData<List<Item>>()
    }

    /**
     * A group key is added here with true only the first time that group gets a list; an existing
     * entry, whatever its value, is never overwritten in this class.
     */
    val shouldZoomeMap = HashMap<String, Boolean>()

    /**
     * Being lazy lets this and the sources below refer to properties declared further down; each
     * chain is built on first access.
     */
    val filters: MediatorLiveData<HashMap<Option, Boolean>> by lazy {
        MediatorLiveData<HashMap<Option, Boolean>>().apply {
            value = hashMapOf()
            // Captured by the section callback, so it outlives a single emission and lets the next
            // section swap out the previous prefs source.
            var prefsSource: LiveData<*>? = null
            addSource(section) { full ->
                if (full != null) {
                    // The prefs source of the section emitted before is removed, so only the
                    // current section's prefs are observed.
                    prefsSource?.let { removeSource(it) }
                    prefsSource = NewFilterPrefs(full.guid).unSelectedFiltersLiveData
                    addSource(prefsSource!!) {
                        doFilters()
                    }
                }
                // Runs for a null section too; doFilters then posts nothing, so the previous
                // filter states stay.
                doFilters()
            }
            addSource(allItems) {
                doFilters()
            }
        }
    }

    /**
     * Recomputed when either the items or the filter states change, so a new item batch is
     * filtered with the current options without waiting for a filter change.
     */
    val filtredItems: MediatorLiveData<HashMap<String, List<Item>?>> by lazy {
        MediatorLiveData<HashMap<String, List<Item>?>>().apply {
            value = hashMapOf()
            addSource(allItems) {
                doFiltredItems()
            }
            addSource(filters) {
                doFiltredItems()
            }
        }
    }

    // Items from all sources, grouped by ITEMS_PARKING, ITEMS_OTHER and ITEMS_MHD
    val allItems: MediatorLiveData<HashMap<String, List<Item>>> by lazy {

        MediatorLiveData<HashMap<String, List<Item>>>().apply {
            value = hashMapOf()
            addSource(section) { full ->
                full?.let { f ->
                    val map = hashMapOf<String, List<Item>>()
                    // If even one item carries a PARKING attribute, the whole list is treated as
                    // parking: a section of 3 items with one parking item puts all 3 under
                    // ITEMS_PARKING and into parkingItems.
                    if (f.items.firstOrNull { item ->
                            item.attributes.firstOrNull { it.type == AttributeType.PARKING.value } != null
                        } != null) {
                        // Each key in the map is written on its own: the current value is copied
                        // and only this group's key is replaced, so the other groups stay. The map
                        // is set at once (sources emit on the main thread), so the next source
                        // copies it with this group in it.
                        map.putAll(value!!)
                        map[ITEMS_PARKING] = f.items
                        parkingItems.value = f.items
                        if(!shouldZoomeMap.containsKey(ITEMS_PARKING)) {
                            shouldZoomeMap[ITEMS_PARKING] = true
                        }
                        value = map
                    } else {
                        map.putAll(value!!)
                        map[ITEMS_OTHER] = f.items
                        if(!shouldZoomeMap.containsKey(ITEMS_OTHER)) {
                            shouldZoomeMap[ITEMS_OTHER] = true
                        }
                        value = map
                    }
                }
            }

            // Items loaded by guid follow the same parking rule and write the same keys as the
            // section, so whichever of the two emits last decides the group's list.
            addSource(itemsEager) { closureItems ->
                closureItems?.let { f ->
                    val map = hashMapOf<String, List<Item>>()
                    if (f.firstOrNull { item ->
                            item.attributes.firstOrNull { it.type == AttributeType.PARKING.value } != null
                        } != null) {
                        map.putAll(value!!)
                        map[ITEMS_PARKING] = f
                        parkingItems.value = f
                        if(!shouldZoomeMap.containsKey(ITEMS_PARKING)) {
                            shouldZoomeMap[ITEMS_PARKING] = true
                        }
                        value = map
                    } else {
                        map.putAll(value!!)
                        map[ITEMS_OTHER] = f
                        if(!shouldZoomeMap.containsKey(ITEMS_OTHER)) {
                            shouldZoomeMap[ITEMS_OTHER] = true
                        }
                        value = map
                    }
                }
            }

            addSource(closure) { editorResp ->

                if (editorResp.status == Status.LOADING) {
                    // All four network sources share one refresh icon. It stops only when none of
                    // them is loading any more.
                    refreshIconDelegate?.let {
                        it.startAnimation()
                    }
                } else if (listOf(closure, custom, mhd, parking).none { it.value?.status == Status.LOADING }) {
                    refreshIconDelegate?.let {
                        it.stopAnimation()
                    }
                }

                if (editorResp.status == Status.SUCCESS && editorResp.data != null) {
                    val resp = editorResp.data!!
                    // Null entries and entries whose conversion returns null are dropped, and a
                    // null list becomes empty, so a successful response without items clears
                    // ITEMS_OTHER.
                    val closureItems = resp.items?.mapNotNull { it?.toItemFullForClosure() } ?: listOf()
                    val map = hashMapOf<String, List<Item>>()
                    map.putAll(value!!)
                    // custom writes this same key, so the later successful response of closure or
                    // custom replaces the other's items.
                    map[ITEMS_OTHER] = closureItems
                    if(!shouldZoomeMap.containsKey(ITEMS_OTHER)) {
                        shouldZoomeMap[ITEMS_OTHER] = true
                    }
                    value = map
                }
            }

            addSource(custom) { editorResp ->
                if (editorResp.status == Status.LOADING) {
                    refreshIconDelegate?.let {
                        it.startAnimation()
                    }
                } else if (listOf(closure, custom, mhd, parking).none { it.value?.status == Status.LOADING }) {
                    refreshIconDelegate?.let {
                        it.stopAnimation()
                    }
                }
                if (editorResp.status == Status.SUCCESS && editorResp.data != null) {
                    val resp = editorResp.data!!
                    val customItems = resp.items?.mapNotNull { it?.toItemFullForClosure() } ?: listOf()
                    val map = hashMapOf<String, List<Item>>()
                    map.putAll(value!!)
                    map[ITEMS_OTHER] = customItems
                    if(!shouldZoomeMap.containsKey(ITEMS_OTHER)) {
                        shouldZoomeMap[ITEMS_OTHER] = true
                    }
                    value = map
                }
            }

            addSource(mhd) { mhdResp ->
                if (mhdResp.status == Status.LOADING) {
                    refreshIconDelegate?.let {
                        it.startAnimation()
                    }
                } else if (listOf(closure, custom, mhd, parking).none { it.value?.status == Status.LOADING }) {
                    refreshIconDelegate?.let {
                        it.stopAnimation()
                    }
                }
                if (mhdResp.status == Status.SUCCESS && mhdResp.data != null) {
                    val resp = mhdResp.data!!
                    // When no items can be extracted, the map is not published and the previous
                    // ITEMS_MHD list stays.
                    val mhdItems = resp.entities?.extractItemsFull()
                    val map = hashMapOf<String, List<Item>>()
                    mhdItems?.let {
                        map.putAll(value!!)
                        map[ITEMS_MHD] = it
                        if(!shouldZoomeMap.containsKey(ITEMS_MHD)) {
                            shouldZoomeMap[ITEMS_MHD] = true
                        }
                        value = map
                    }
                }
            }


            // Kept as one lambda because it must run both when a parking response arrives and when
            // parkingItems changes; either order of arrival ends with free spots merged.
            val onParking = { parkingResp: Resource<CityguidePreparatorResponse> ->
                if (parkingResp.status == Status.LOADING) {
                    refreshIconDelegate?.let {
                        it.startAnimation()
                    }
                } else if (listOf(closure, custom, mhd, parking).none { it.value?.status == Status.LOADING }) {
                    refreshIconDelegate?.let {
                        it.stopAnimation()
                    }
                }
                if (parkingResp.status == Status.SUCCESS && parkingResp.data != null) {
                    val entities = parkingResp.data?.entities
                    /* attribute mne nepredstavuje jednoznacne parkovaci hniezda.
                    Preto setujem do existujuceho zoznamu parkingovych itemov
                    atribut typu pocet volnych miest (resp. PARKING_FREE_SPOTS)
                     */
                    parkingItems.value?.let { items ->
                        items.forEach { item ->
                            val full = item as ItemFull
                            // An item is matched by comparing its guid with the response
                            // attribute's attributeItem field. Old PARKING_FREE_SPOTS attributes
                            // are dropped and the matching one is appended, so an item with [TAG,
                            // PARKING, FREE_SPOTS(old)] ends as [TAG, PARKING, FREE_SPOTS(new)]
                            // rather than with two counts.
                            entities?.attribute?.forEach { attributeItem ->
                                if (item.guid == attributeItem.attributeItem) {
                                    val atts = arrayListOf<Attribute>()
                                    full.attributes?.forEach { att ->
                                        if (att.type != AttributeType.PARKING_FREE_SPOTS.value) {
                                            atts.add(att)
                                        }
                                    }
                                    atts.add(attributeItem)
                                    full.attributes = atts
                                }
                            }
                        }
                    }

                    val map = hashMapOf<String, List<Item>>()
                    map.putAll(value!!)
                    // Free spots are merged only into items that parkingItems already holds. If
                    // this response comes before any parking item has been loaded, it is merged
                    // when they are set (the parkingItems source below).
                    parkingItems.value?.let {
                        map[ITEMS_PARKING] = it
                        if(!shouldZoomeMap.containsKey(ITEMS_PARKING)) {
                            shouldZoomeMap[ITEMS_PARKING] = true
                        }
                        value = map
                    }
                }
            }
            addSource(parking) { onParking(it) }
            // Replays the last parking response, if there is one, onto the newly set items.
            addSource(parkingItems) { parking.value?.let { onParking(it) } }
        }


    }

    val itemGuids: MutableLiveData<List<Long>> by lazy {
        MutableLiveData<List<Long>>()
    }

    /**
     * Loads the items for the current guid list and reloads whenever itemGuids is set; a null list
     * maps to AbsentLiveData.
     */
    val itemsEager: LiveData<List<ItemFull>> by lazy {
        Transformations.switchMap(itemGuids) { guids ->
            guids?.let {
                App.database.itemDao().loadByGuids(it)
            } ?: AbsentLiveData.create()
        }
    }

    var gpxPath = MutableLiveData<String?>()

    val mhdUrl: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }
    /**
     * mhd and parking call the same repository method but with separate URLs, so they load and
     * report their status on their own.
     */
    val mhd: LiveData<Resource<CityguidePreparatorResponse>> by lazy {
        Transformations.switchMap(mhdUrl) { url ->
            url?.let {
                MhdRepository.fetchMhd(url)
            } ?: AbsentLiveData.create()
        }
    }

    val closureUrl: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }

    val closure: LiveData<Resource<EditorItemResponse>> by lazy {
        Transformations.switchMap(closureUrl) { url ->
            url?.let {
                ClosureRepository.fetchEditor(url)
            } ?: AbsentLiveData.create()
        }
    }

    val parkingUrl: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }

    val parking: LiveData<Resource<CityguidePreparatorResponse>> by lazy {
        Transformations.switchMap(parkingUrl) { url ->
            url?.let {
                MhdRepository.fetchMhd(url)
            } ?: AbsentLiveData.create()
        }
    }




    val customUrl: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }
    val custom: LiveData<Resource<EditorItemResponse>> by lazy {
        Transformations.switchMap(customUrl) { url ->
            url?.let {
                CustomRepository.fetchEditor(url)
            } ?: AbsentLiveData.create()
        }
    }

    /**
     * Builds the state map from the section's first FILTER control, using only its
     * SECOND_LEVEL_FILTER options. An option is kept only if at least one item in any group has it
     * as its tag, and it is true unless its value is among the stored unselected filters. Example:
     * "bars" tags 2 items and is not unselected, so it becomes true; "museums" tags none, so it is
     * left out. The prefs are read for sectionGuid, or -1L when none is set.
     */
    fun doFilters() {
        val section = section.value
        val allItems = allItems.value?.values
        val unselectedFilters = NewFilterPrefs(sectionGuid.value?: -1L).getUnselectedFilters()
        section?.let { s ->
            val map = hashMapOf<Option, Boolean>()
            s.controls?.firstOrNull { it.type == ControlType.FILTER.value }?.options?.filter { it.type == OptionType.SECOND_LEVEL_FILTER.value }?.let { topOptions ->
                topOptions.forEach { o ->

                    val listOfItems = allItems?.flatten()
                    val count = getCountOfFilter(listOfItems, o)
                    if (count != 0) {
                        val r = unselectedFilters?.find {
                            it == o.value
                        }
                        map[o] = r == null
                    }
                }
            }
            // postValue delivers the map later on the main thread rather than during this call.
            filters.postValue(map)
        }
    }

    /**
     * Only an item's first TAG attribute counts. Items that are not ItemFull, or that have no TAG
     * attribute, give a null tag. A null list counts as 0.
     */
    fun getCountOfFilter(items: List<Item?>?, filter: Option): Int {
        return items?.filter { item ->
            val tag = (item as? ItemFull)?.attributes?.firstOrNull { attribute ->
                attribute.type == AttributeType.TAG.value
            }?.value
            tag == filter.value
        }?.count() ?: 0
    }


    // Keeps only the items whose tag matches one of the enabled filters
    fun doFiltredItems() {
        val map = filters.value
        val filItems = hashMapOf<String, List<Item>?>()
        // With no filter states, every group is passed through unfiltered, so items show before
        // the section's filters are known.
        if (map == null || map.isEmpty()) {
            allItems.value?.let {
                filItems.putAll(it)
            }
        } else {
            allItems.value?.let { items ->
                items.forEach { entry ->
                    val inner = hashMapOf<Option, Boolean>()
                    map.forEach {
                        if (it.value) {
                            inner[it.key] = it.value
                        }
                    }
                    // An item stays if its first TAG value equals the value of any enabled option.
                    // When every option is false, each group becomes an empty list rather than the
                    // full one.
                    val list = entry.value?.filter { item ->
                        val tag = (item as? ItemFull)?.attributes?.firstOrNull { attribute ->
                            attribute.type == AttributeType.TAG.value
                        }?.value
                        inner.keys.any { it.value == tag }
                    }
                    // Groups keep their keys even when nothing matches, so a group cleared by
                    // filtering still shows up as an empty list.
                    filItems[entry.key] = list
                }
            }
        }
        filtredItems.postValue(filItems)
    }





}
