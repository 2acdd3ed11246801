/*
 * Shows one section as a scrolling list of widgets, built from the section's own items and its
 * child sections. The section's controls decide which extra widgets, toolbar actions and
 * behaviours are set up: search, a header picker, a date range, filter chips, sorting, refresh
 * from a URL, a map switch and swipe-to-hide. showData runs the control handlers first, then
 * builds the static widgets once and observes the filtered sections from SectionViewModel. Each
 * emission of that data replaces the row widgets in the shared model and pushes the result to the
 * adapter by diff.
 */
package cz.jalmevel.cityguide.fragment

import android.graphics.Color
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.ItemTouchHelper
import com.google.android.material.snackbar.Snackbar
import cz.jalmevel.cityguide.App
import cz.jalmevel.cityguide.Icon
import cz.jalmevel.cityguide.ListItem
import cz.jalmevel.cityguide.ListItemResolver
import cz.jalmevel.cityguide.R
import cz.jalmevel.cityguide.constant.ControlType
import cz.jalmevel.cityguide.constant.SectionType
import cz.jalmevel.cityguide.filters.FilterHelper
import cz.jalmevel.cityguide.model.ControlFull
import cz.jalmevel.cityguide.model.SectionFull
import cz.jalmevel.cityguide.preparator.CityguidePreparatorRepository
import cz.jalmevel.cityguide.preparator.Option
import cz.jalmevel.cityguide.utils.CityguidePrefsCache
import cz.jalmevel.cityguide.utils.ifFirst
import cz.jalmevel.cityguide.utils.withFirst
import cz.jalmevel.cityguide.viewModel.SectionViewModel
import cz.jalmevel.cityguide.widget.BusinessCardWidget
import cz.jalmevel.cityguide.widget.ListItemWidgetHeader
import cz.jalmevel.cityguide.widget.ListItemWidgetV2
import cz.jalmevel.cityguide.widget.W
import cz.jalmevel.cityguide.widgets.ChipsWidget
import cz.jalmevel.cityguide.widgets.SearchWidget
import cz.jalmevel.et_kutils.DevPrefs
import cz.jalmevel.et_kutils.VectorUtils
import cz.jalmevel.et_kutils.appContext
import cz.jalmevel.et_kutils.dp
import cz.jalmevel.et_kutils.etColor
import cz.jalmevel.et_kutils.etDrawable
import cz.jalmevel.et_kutils.getETColor
import cz.jalmevel.et_kutils.observeOnce
import cz.jalmevel.et_kutils.widgetBase.MyDynamicWidgetListModel
import cz.jalmevel.et_kutils.widgetBase.MyDynamicWidgetRecyclerAdapter
import cz.jalmevel.et_kutils.widgetBase.widgets.SpaceWidget
import cz.jalmevel.et_kutils.widgetBase.widgets.TextPickerWidget
import cz.jalmevel.et_kutils.widgetBase.widgets.TextWidget
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

open class ListFragmentFinal : SectionWidgetFragment() {
    private val model = MyDynamicWidgetListModel() // type of widgets, not data

    /**
     * Scoped to this fragment, so the search, sort, filter and header-limit values posted by the
     * handlers below all reach the same filteredSecEag pipeline.
     */
    val sectionViewModel by lazy {
        ViewModelProviders.of(this).get(
            SectionViewModel::class.java
        )
    }
    /**
     * Open so that a subclass can feed a different list of sections into the same filtering and
     * map switch.
     */
    open val sectionsLiveData: LiveData<List<SectionFull>> get() = sectionViewModel.sections

    private var badgeMenuItem : MenuItem? = null
    /**
     * These widgets stay null until their control handler creates them, and null means the control
     * is absent. showData adds only the non-null ones to the model.
     */
    private var searchWidget: SearchWidget? = null
    private var chipsWidget: ChipsWidget? = null
    private var headerSelectorWidget: TextPickerWidget<String, String>? = null
    private var dateRange: EventsDateRange? = null

    /**
     * handleControls must run before the model is built, because it creates the search,
     * header-picker and date-range widgets that are added just below.
     */
    override fun showData() {
        handleControls(section.controls)

        // After the first build the model is not empty, so a later call only re-applies the
        // controls and keeps the existing observer and rows.
        if (model.size>0) return // no need to reload

        w.showLoading()

        sectionViewModel.sectionGuid.postValue(section.guid)

        // The order of static widgets is search, then a full-width separator, then the header
        // selector, then the date range. Section rows are appended after them later in the observer.
        model.clear()
        searchWidget?.let {
            model += it
            model += W.separatorWidget().also { separator ->
                separator.marginLeftPx = 0
                separator.marginRightPx = 0
            }
        }
        headerSelectorWidget?.let { model += it}
        dateRange?.let { model += it.widget }

        // Control types that fromInt cannot map are dropped, and duplicates collapse into the set.
        val controlTypes = section.controls.mapNotNull { ControlType.fromInt(it.type) }.toSet()
        sectionViewModel.filteredSecEag(controlTypes, sectionsLiveData)
            ?.observe(this, Observer { filteredSections ->

                if (filteredSections==null) return@Observer

                w.showLoading()

                val thisRows = arrayListOf<ListItem>()
                // add current section's own items first
                val currentSection = filteredSections.find { it.guid == section.guid }
                currentSection?.let {
                    currentSection.items?.forEach {
                        item -> thisRows += ListItem(item, currentSection)
                    }
                }
                // Only the direct children of the displayed section become rows; deeper sections
                // are reached through their header parent below.
                val rows = filteredSections.filter {
                    it.sectionSection == section.guid
                }


                // HEADER SELECTOR
                headerSelectorWidget?.let {

                    // The picker is filled only once, from the first emission. The blank key
                    // stands for all headers, and every other key is a header guid as a string,
                    // e.g. "42" to its title.
                    if (it.texts.isNullOrEmpty()) {
                        var preparedHeaders = listOf<Pair<String, String>>()
                        preparedHeaders += Pair("", "Vše")
                        preparedHeaders += rows.filter { it.type == SectionType.HEADER.value }.map { it.guid.toString() to (it.title ?: "?") }

                        it.texts = preparedHeaders.toMap()
                        it.selectedItem = ""

                        w.adapter?.updateWidget(it)
                    }
                }

                // rows to widgets
                rows.forEach {
                        // A non-header row gets null subrows. A header row collects its child
                        // sections and then its own items as subrows, all with the header as
                        // parent.
                        row: SectionFull ->

                    val preparedSubrows: MutableList<ListItem>? = if (row.type != SectionType.HEADER.value) null else {
                        // headers
                        val tempRows = ArrayList<ListItem>()
                        filteredSections.toList().filter {
                            it.sectionSection == row.guid
                        }.forEach {

                            val rowTemp = it

                            // This checks the displayed section's type, not the child's. When the
                            // displayed section is a HEADER, children are skipped, and dev or
                            // debug builds throw instead.
                            if (section.type != SectionType.HEADER.value) {
                                tempRows.add(ListItem(rowTemp, row))
                            } else {
                                if (DevPrefs.isDevOrDebug()) throw IllegalStateException("SectionType.HEADER cannot nest another SectionType.HEADER")
                            }
                        }
                        tempRows.addAll(
                            row.items.map {
                            ListItem(it, row)
                        })
                        tempRows
                    }
                    thisRows.add(ListItem(row, preparedSubrows, parentSection = currentSection))
                }

                // Widgets of these row types from the previous emission are removed, so each
                // emission replaces the rows instead of appending to them. Widgets of other types
                // stay in place.
                model.removeAll { it is ListItemWidgetHeader || it is SpaceWidget || it is ListItemWidgetV2 || it is BusinessCardWidget || it is TextWidget }

                // A small top gap is added only when no search or chips widget sits above the
                // rows.
                if (searchWidget == null && chipsWidget==null) {
                    model += SpaceWidget().also { it.heightPx = 8.dp }
                }

                model += ListItemResolver.resolve(
                    thisRows,
                    navigator,
                    activity
                )

                // Only card-type widgets count. When none are present, the EMPTY_TEXT control's
                // value is shown, or the default text if that control is missing.
                val countCards = model.count {   it is ListItemWidgetHeader || it is ListItemWidgetV2 || it is BusinessCardWidget }

                if (countCards<1) {
                    val emptyText = section.controls.firstOrNull { it.type == ControlType.EMPTY_TEXT.value }?.value ?: appContext.getString(R.string.no_items_found)
                    model += W.baseTextWidget(emptyText)
                }

                // The diff update keeps static widgets in place, and the list then returns to the
                // top after a search, filter or sort change.
                w.adapter?.updateDataUsingDiff(model)
                w.recyclerView?.scrollToPosition(0)

                w.hideLoading()
            })
    }

    override fun handleControlsToolbar(controls: List<ControlFull>) {
        super.handleControlsToolbar(controls)

        controls.withFirst(ControlType.MAP_SWITCH) { control ->
            VectorUtils.etDrawable(R.drawable.ic_map_black_24dp, controls.etColor(R.color.toolbarMenuItemTint))?.let {
                createMenuItem(
                    control.value ?: appContext.getString(R.string.map),
                    it
                ) {
                    switchToMap()
                }
            }
        }
        // The filter and sort items both write badgeMenuItem, so when both controls exist it ends
        // up holding the sort item. The filter action does nothing until handleFilters has set
        // showFilterDialog on the tree.
        controls.withFirst(ControlType.FILTER) { control ->
            badgeMenuItem = createBadgedMenuItem(
                control.value ?: appContext.getString(R.string.filter),
                Icon("assets://filter", appContext.getETColor(R.color.toolbarMenuItemTint)).drawable){
                sectionViewModel.filterTree.value?.showFilterDialog?.invoke()
            }
        }
        controls.withFirst(ControlType.SORT) { control ->
            if (control.options.size>1) {
                badgeMenuItem = createBadgedMenuItem(
                    control.value ?: appContext.getString(R.string.sorting),
                    Icon("assets://hodiny", appContext.getETColor(R.color.toolbarMenuItemTint)).drawable){
                    this@ListFragmentFinal.showSortDialog(control.options)
                }
            }
        }
    }

    /**
     * True when the section has an UPDATE control.
     */
    private fun hasUpdateNewsStack() = !(section.controls.find { it.type == ControlType.UPDATE.value }==null)

    /**
     * withFirst passes the matching control to a one-argument handler, and ifFirst calls a handler
     * that takes no arguments. Several handlers check for an existing widget, so this can run on
     * every showData.
     */
    protected open fun handleControls(controls: List<ControlFull>) {
        controls.withFirst(ControlType.UPDATE, this::prepareUpdate)
        controls.ifFirst(ControlType.FILTER, this::handleFilters)
        controls.ifFirst(ControlType.BUBBLE_COUNT, this::handleUnreadBubble)
        controls.ifFirst(ControlType.SEARCH, this::showSearch)
        controls.ifFirst(ControlType.SWIPE_TO_DELETE, this::setupSwipeToDelete)
        controls.ifFirst(ControlType.FROM_TO_FILTER, this::showFilterFromTo)
        controls.withFirst(ControlType.SORT, this::handleSort)
        controls.ifFirst(ControlType.HEADER_SELECT, this::handleHeaderSelect)
    }

    fun handleUnreadBubble() {
        CityguidePrefsCache.setSectionReadNow(section.guid)
    }

    fun handleHeaderSelect() {
        if (headerSelectorWidget==null) {
            headerSelectorWidget = TextPickerWidget()
            headerSelectorWidget?.let {
                it.title = appContext.getString(R.string.shown)
                it.paddingTopPx = 32.dp
                it.paddingLeftPx = 16.dp
                it.paddingRightPx = 16.dp
                it.paddingBottomPx = 0.dp
                // A blank key clears the limit. Any other key becomes a one-element guid list,
                // e.g. "42" gives [42], and a non-numeric key gives an empty list.
                it.onSelected = { item ->
                    sectionViewModel.limitedSectionGuids.value = if (item.isBlank()) null else listOf(item.toLongOrNull()).filterNotNull()
                }
            }
        }
    }

    fun showSearch() {
        if (searchWidget==null) {
            searchWidget = W.searchWidget({ searchText ->
                sectionViewModel.searchText.value = searchText
            }, sectionColor)
            // Posts an empty query so the search input starts with a defined value.
            sectionViewModel.searchText.postValue("")
        }
    }

    fun showFilterFromTo() {
        sectionViewModel.filterFromTo.postValue(true)
        if (dateRange == null) dateRange = EventsDateRange(this, sectionViewModel)
    }

    fun handleSort(sortControl: ControlFull) {
        // With no options, the return runs before postValue, so sortType keeps its previous value.
        sectionViewModel.sortType.postValue(sortControl.options.getOrNull(0)?.type ?: return)
    }

    fun handleFilters() {
        // Bound to the view lifecycle, so the observer ends when the view is destroyed. Each
        // emission re-renders the chips, reusing the existing chips widget.
        sectionViewModel.filterTree.observe(this.viewLifecycleOwner, Observer {
            it.showFilterDialog = {
                FilterHelper.showFilterDialog(section.guid, sectionColor, childFragmentManager)
            }

            chipsWidget = it.renderToChips(chipsWidget)

            if (it.activeFiltersGrouped.isEmpty()) {
                model.remove(chipsWidget!!)
            } else {
                if (model.contains(chipsWidget!!)) return@Observer
                // Chips go to index 0, above the search widget. When the widget is already in the
                // model, the observer returns before the adapter update.
                model.add(0,chipsWidget!!)
            }

            w.adapter?.updateDataUsingDiff(model)
            w.recyclerView?.scrollToPosition(0)
        })
    }

    fun prepareUpdate(updateControl: ControlFull) {
        // Without a URL, neither pull-to-refresh nor the first import is set up.
        updateControl.url?.let { url ->
            w.swipeToRefresh { importNewData(url) }
            importNewData(url)
        }
    }

    private fun importNewData(url: String) {
        w.swipeLayout?.isRefreshing = true
        // The first callback clears the refresh indicator and is moved onto the main thread for
        // that.
        CityguidePreparatorRepository().importCustomUrl(url, requireActivity(), { _, _ ->
            GlobalScope.launch(Dispatchers.Main) {
                w.swipeLayout?.isRefreshing = false
            }
        }, { })
    }

    fun switchToMap() {
        // Takes a single value of the sections and flattens the items of all of them into one list
        // for the map.
        sectionsLiveData.observeOnce(Observer { sections ->
            navigator?.navigateToSectionMapFragment(ArrayList(sections.flatMap { it.items }), sectionTitle = sectionTitle, sectionColor = sectionColor)
        })
    }

    fun showSortDialog(options: List<Option>) {
        val builder = AlertDialog.Builder(requireActivity())

        // The index of the tapped entry picks the option, because the labels keep the order of
        // options.
        builder.setItems(options.map { it.value }.toTypedArray()) { _, which ->
            sectionViewModel.sortType.postValue(options[which].type)
        }

        builder.show()
    }

    fun setupSwipeToDelete() {
        // Without an adapter no swipe handling is attached, so this needs the adapter to exist
        // when the controls are handled.
        val adapter: MyDynamicWidgetRecyclerAdapter = w.adapter ?: return

        val itemTouchHelper = ItemTouchHelper(SwipeToDeleteCallback { viewHolder, _ ->
            val pos = viewHolder.adapterPosition
            // Only ListItemWidgetV2 rows can be hidden; swipes on any other widget are ignored.
            val widget = adapter.model[pos] as? ListItemWidgetV2 ?: return@SwipeToDeleteCallback
            // The hidden flag is written off the main thread, and the row is removed from the
            // adapter at once without waiting for the write.
            GlobalScope.launch {
                App.database.itemDao().setHidden(widget.id, true)
            }
            adapter.model.removeAt(pos)
            adapter.notifyItemRemoved(pos)
            showUndoSnackbar(adapter, widget, pos, null)
        })
        itemTouchHelper.attachToRecyclerView(w.recyclerView)
    }

    fun showUndoSnackbar(adapter: MyDynamicWidgetRecyclerAdapter,
                         widget: ListItemWidgetV2,
                         pos: Int,
                         separatorWidget: SpaceWidget?) {
        activity?.let {
            // Needs a CoordinatorLayout with id coordinator in the activity; without one the row
            // stays hidden and no undo is offered.
            val view = it.findViewById<CoordinatorLayout>(R.id.coordinator) ?: return@let
            val snackbar = Snackbar.make(view,R.string.snack_bar_text, Snackbar.LENGTH_LONG)
            snackbar.setActionTextColor(Color.parseColor("#D0A93A"))

            snackbar.setAction(R.string.snack_bar_undo) {
                GlobalScope.launch {
                    App.database.itemDao().setHidden(widget.id, false)
                }
                // The row goes back at its old position, which is right only if the list has not
                // changed since the swipe. A given separator is placed directly after it.
                adapter.model.add(pos, widget)
                adapter.notifyItemInserted(pos)

                if (separatorWidget != null) {
                    adapter.model.add(pos+1,separatorWidget)
                    adapter.notifyItemInserted(pos+1)
                }
            }
            snackbar.show()
        }
    }

}
