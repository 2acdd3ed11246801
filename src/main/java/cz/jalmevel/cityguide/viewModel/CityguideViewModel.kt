/*
 * Holds the LiveData the city guide screens read. Mutable key holders for a section, an item, an
 * item list, a URL list and a second section drive switchMap chains that reload rows from the
 * database DAOs whenever a key is set. When the key is null (or, for URLs, empty), the chain uses
 * an AbsentLiveData source instead. Every property is lazy, so a query chain is built only when a
 * screen first reads it. Reading a derived property such as a filter tree also builds the chain it
 * depends on. One searchText drives two parameterized LIKE queries, over items and over sections,
 * and a MediatorLiveData merges both results into one list sorted by title.
 */
package cz.jalmevel.cityguide.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.sqlite.db.SimpleSQLiteQuery

import cz.jalmevel.cityguide.App
import cz.jalmevel.cityguide.DB
import cz.jalmevel.cityguide.ListItem
import cz.jalmevel.cityguide.constant.ControlType
import cz.jalmevel.cityguide.constant.SectionType
import cz.jalmevel.cityguide.filters.FilterTree
import cz.jalmevel.cityguide.filters.FilterTreeSettings
import cz.jalmevel.cityguide.fragment.Booking
import cz.jalmevel.cityguide.model.ItemFull
import cz.jalmevel.cityguide.model.SectionBrief
import cz.jalmevel.cityguide.model.SectionFull
import cz.jalmevel.cityguide.preparator.Control
import cz.jalmevel.cityguide.preparator.QueryHelper
import cz.jalmevel.cityguide.preparator.SectionWithControls
import cz.jalmevel.et_kutils.normalize
import cz.jalmevel.et_kutils.network.util.AbsentLiveData

class CityguideViewModel: ViewModel() {

    /***** Section ******/

    val sectionGuid: MutableLiveData<Long?> by lazy { createSectionGuid() }

    /**
     * Each new sectionGuid value makes switchMap drop the previous DAO source and observe
     * loadFullPre21 for the new guid; a null guid yields an AbsentLiveData source instead of a
     * query.
     */
    @Suppress("unused")
    val sectionsEager: LiveData<List<SectionFull>> by lazy { Transformations.switchMap(sectionGuid) { sectionGuid -> if (sectionGuid == null) AbsentLiveData.create() else App.database.sectionDao().loadFullPre21(sectionGuid) } }

    /**
     * Uses the same key as sectionsEager but loads rows through loadFullByQuery with the query
     * from QueryHelper.getSectionsForSection, so both can follow one guid at once.
     */
    @Suppress("unused")
    val sectionsEagerForProtravel: LiveData<List<SectionFull>?> by lazy { Transformations.switchMap(sectionGuid) { sectionGuid ->
            if (sectionGuid == null) AbsentLiveData.create() else App.database.sectionDao().loadFullByQuery(QueryHelper.getSectionsForSection(sectionGuid)) } }

    /***** Item ******/

    val itemGuid: MutableLiveData<Long?> by lazy { createItemGuid() }

    /**
     * Setting itemGuid to null switches to AbsentLiveData rather than keeping the previous item's
     * source attached.
     */
    val itemEager : LiveData<ItemFull?> by lazy { Transformations.switchMap(itemGuid) { guid -> if(guid == null) AbsentLiveData.create() else App.database.itemDao().loadByGuid(guid) } }

    val itemsGuid: MutableLiveData<List<Long>?> by lazy { createItemsGuid() }

    /**
     * The whole guid list goes to loadByGuids in one call; only null counts as absent, so an empty
     * list still reaches the DAO.
     */
    @Suppress("unused")
    val itemsEager : LiveData<List<ItemFull>?> by lazy { Transformations.switchMap(itemsGuid) { guid -> if(guid == null) AbsentLiveData.create() else App.database.itemDao().loadByGuids(guid) } }

    /***** Sections ******/

    val sectionsDashboard: LiveData<List<SectionBrief>> by lazy { createSectionsDashboard() }

    val sectionsTabbar: LiveData<List<SectionBrief>> by lazy { createSectionsTabbar() }

    /***** ActionMenu ******/

    val sectionsActionBar: LiveData<List<SectionBrief>> by lazy { createSectionsActionBar() }

    val controlsRootActionBar: LiveData<List<Control>> by lazy{ createControlsRootActionBar() }

    // The same with their controls, as the older dashboards read them.
    val dashboardSections: LiveData<List<SectionWithControls>> by lazy { App.database.sectionDao().loadWithControlsByType(SectionType.DASHBOARD.value) }

    /**
     * Same DAO call as dashboardSections but with the ACTION_BAR type value; neither depends on a
     * key, so the query starts on first read.
     */
    val dashboardActionBarSections: LiveData<List<SectionWithControls>> by lazy { App.database.sectionDao().loadWithControlsByType(SectionType.ACTION_BAR.value) }


    /***** Pinpointed ******/

    @Suppress("unused")
    @Deprecated("urcite jde lip")
    val pinpointMsg: LiveData<List<ItemFull>> by lazy { createPinpointMsg() }

    @Suppress("unused")
    @Deprecated("urcite jde lip")
    val pinpointEvents: LiveData<List<ItemFull>> by lazy { createPinpointEvents() }

    val dashboardEvents: LiveData<List<ItemFull>> by lazy { createDashboardEvents() }

    /***** Filter trees ******/

    // sections without hidden and passed ones; no tree when nothing is left
    @Suppress("unused")
    val layerFilterTree: LiveData<FilterTree> by lazy { Transformations.switchMap(sectionsEager) { s ->
            val visible = sectionignoreHiddenAndPassed(s)
            // Reading this property first builds sectionsEager, so the tree follows sectionGuid;
            // each new section list is rebuilt into a tree with the layer-filter control type and
            // settings.
            if (visible.isEmpty()) AbsentLiveData.create() else FilterTree.asLiveData(visible, ControlType.MAPBOX_LAYER_FILTER, FilterTreeSettings.mapboxLayer) } }

    @Suppress("unused")
    val styleFilterTree: LiveData<FilterTree> by lazy { Transformations.switchMap(sectionsEager) { s ->
            val visible = sectionignoreHiddenAndPassed(s)
            // Same pipeline as layerFilterTree over the same visible sections, differing only in
            // the style-change control type and style settings.
            if (visible.isEmpty()) AbsentLiveData.create() else FilterTree.asLiveData(visible, ControlType.MAPBOX_STYLE_CHANGE, FilterTreeSettings.mapboxStyle) } }

    /********************* Search ***************************/

    val searchText = MutableLiveData<String>()

   val searchListItems: LiveData<List<ItemFull>?> by lazy {
       Transformations.switchMap(searchText) {
           text ->

           if (text == null)
               return@switchMap AbsentLiveData.create<List<ItemFull>>()

           // Null and empty text both end in an absent source, so clearing the search field
           // detaches the previous query.
           if (text.isEmpty())
               return@switchMap AbsentLiveData.create<List<ItemFull>>()

           // where collects one placeholder clause per word, and words holds the matching bound
           // patterns in the same order.
           var where: String? = ""
           val words = mutableListOf<Any>()

           // every word of the text has to be contained in searchText
           text.split(" ").forEach {
               where += "AND Item.searchText LIKE ? "
               // For the text "old town", where becomes "AND Item.searchText LIKE ? AND
               // Item.searchText LIKE ? " and words becomes "%old%", "%town%". A double space
               // splits into an empty word whose pattern %% matches any searchText.
               words.add("%$it%")
           }

           val norm = text.normalize()
           // The first bound argument fills the titleNormalized placeholder; the word patterns
           // follow, filling the clauses appended after searchText <> '' in split order.
           val query = SimpleSQLiteQuery("SELECT * from Item WHERE (Item.titleNormalized <> '' AND Item.titleNormalized LIKE ?) OR (Item.searchText <> '' $where)",
                   (listOf<Any>("%$norm%") + words).toTypedArray())

           return@switchMap DB.itemDao().loadBySearchTextRaw(query)
       }
   }

   val searchListSections: LiveData<List<SectionFull>?> by lazy {
        Transformations.switchMap(searchText) {
            text ->

            if (text == null)
                return@switchMap AbsentLiveData.create<List<SectionFull>?>()

            if (text.isEmpty())
                return@switchMap AbsentLiveData.create<List<SectionFull>?>()

            var where: String? = ""
            val words = mutableListOf<Any>()

            // every word of the text has to be contained in searchText
            text.split(" ").forEach {
                where += "AND Section.searchText LIKE ? "
                words.add("%$it%")
            }

            val norm = text.normalize()
            // Only Section rows with type 4 are searched; the normalized text is matched against
            // Section.title, and the word patterns follow it as in the item query.
            val query = SimpleSQLiteQuery("SELECT * from Section WHERE Section.type = 4 AND ((Section.title <> '' AND Section.title LIKE ?) OR (Section.searchText <> '' $where))",
                    (listOf<Any>("%$norm%") + words).toTypedArray())

            return@switchMap DB.sectionDao().loadBySearchTextRaw(query)
        }
    }

 /** Merges found items and sections into one list sorted by title */
 val mediatorLiveData: MediatorLiveData<List<ListItem?>?> by lazy {

    val data = MediatorLiveData<List<ListItem?>?>()

    // Each callback rebuilds the whole list from its own fresh value plus the other source's last
    // value, so whichever query emits first is shown alone until the other arrives.
    data.addSource(searchListItems) {

        val i = (it?.map { ListItem(item = it, section = null) } ?: mutableListOf()).toMutableList()
        // If the section source has not emitted yet or holds null, its side counts as empty.
        val s = searchListSections.value?.map { ListItem(item = null, section = it) } ?: emptyList()

        i.addAll(s)

        // The sort key is the item title, else the section title; entries with a null title sort
        // first.
        data.value = i.toList().sortedBy { it.item?.title ?: it.section?.title }
    }

    data.addSource(searchListSections) {

        val i = (it?.map { ListItem(item = null, section = it) } ?: mutableListOf()).toMutableList()
        val s = searchListItems.value?.map { ListItem(item = it, section = null) } ?: emptyList()

        i.addAll(s)

        // Same merge with the roles swapped, so the result does not depend on which source fired
        // last.
        data.value = i.toList().sortedBy { it.item?.title ?: it.section?.title }
    }

    return@lazy data
}

    val itemPoisUrls: MutableLiveData<List<String>?> by lazy { createItemPoisUrls() }

    /**
     * Both null and an empty URL list count as absent, so loadByUrls is never called with an empty
     * list.
     */
    val itemPois: LiveData<List<ItemFull>?> by lazy { Transformations.switchMap(itemPoisUrls) { urls -> if(urls == null || urls.isEmpty()) AbsentLiveData.create() else App.database.itemDao().loadByUrls(urls) } }

    val newMsgCount: LiveData<Int?> by lazy { createNewMsgCount() }

    /**
     * A plain field, not LiveData: changing it notifies no observer, and nothing in this class
     * assigns it.
     */
    var newCountMap: HashMap<Long, Int>? = null

    val section2Guid: MutableLiveData<Long?> by lazy { createSection2Guid() }

    /**
     * Separate from sectionGuid, so two section levels can be observed at once; rows come from the
     * query QueryHelper.getSections builds for the parent guid.
     */
    val sections2: LiveData<List<SectionFull>?> by lazy { Transformations.switchMap(section2Guid) { parentGuid -> if(parentGuid == null) AbsentLiveData.create()
                                                else App.database.sectionDao().loadFullByQuery(QueryHelper.getSections(parentGuid)) } }

    /************************************************************************************************************************ booking */

    val booking: Booking by lazy { createBooking() }
}
