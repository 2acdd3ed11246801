/*
 * Shows the app's sections as a grid of tiles, and an edit variant lets the user reorder them by
 * dragging. The provider w sets up the grid, and its loadData calls showData. showData sorts
 * sections by the positions saved in CityguidePrefs, fills viewModel.newCountMap through
 * loadItemCount, cuts the configured background into one piece per tile and hands the tiles to the
 * adapter. The options menu adds toolbar items from the view model's action-bar lists, except in
 * DashboardEditFragment. DashboardEditFragment writes a new guid-to-position map after every drag
 * step, and showData reads that map the next time it runs.
 */
package cz.jalmevel.cityguide.fragment

import android.graphics.Bitmap
import android.graphics.Color
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import cz.jalmevel.cityguide.BackgroundImageCut
import cz.jalmevel.cityguide.Icon
import cz.jalmevel.cityguide.MainActivity
import cz.jalmevel.cityguide.NavigationController
import cz.jalmevel.cityguide.R
import cz.jalmevel.cityguide.c
import cz.jalmevel.cityguide.constant.ControlType
import cz.jalmevel.cityguide.model.SectionBrief
import cz.jalmevel.cityguide.preparator.Section
import cz.jalmevel.cityguide.preparator.SectionWithControls
import cz.jalmevel.cityguide.App
import cz.jalmevel.cityguide.utils.CityguidePrefs
import cz.jalmevel.cityguide.utils.CityguidePrefsCache
import cz.jalmevel.cityguide.utils.DashboardLayoutUtils
import cz.jalmevel.cityguide.widgets.BasicDashboardWidget
import cz.jalmevel.et_kutils.DevPrefs
import cz.jalmevel.et_kutils.appContext
import cz.jalmevel.et_kutils.etColor
import cz.jalmevel.et_kutils.getDp
import cz.jalmevel.et_kutils.observeOnce
import cz.jalmevel.et_kutils.widgetBase.BaseWidgetProvider2
import cz.jalmevel.et_kutils.widgetBase.MyDynamicWidgetListModel
import cz.jalmevel.et_kutils.widgetBase.MyDynamicWidgetRecyclerAdapter
import cz.jalmevel.et_kutils.widgetBase.MyMapperContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

open class DashboardFragment : BaseDynamicWidgetFragmentV2() {

    /**
     * Both the grid setup and showData take the column count from this one object.
     */
    var dashboarLayoutUtils = DashboardLayoutUtils()


    override val w: BaseWidgetProvider2 = object : BaseWidgetProvider2() {

        // activity!! throws if the fragment has no activity when the adapter is created.
        override fun createAdapter(): MyDynamicWidgetRecyclerAdapter = MyDynamicWidgetRecyclerAdapter(activity!!, MyMapperContext())

        override fun loadData() {
            super.loadData()
            // Data is shown only after the base load has run.
            showData()
        }

        override fun initAdditional() {
            recyclerView?.setOverScrollMode(View.OVER_SCROLL_NEVER)

            rootView?.setBackgroundColor(Color.WHITE)

            recyclerView?.apply {
                val dp = getDp(8)
                setPadding(dp, dp, dp, dp)
            }

            // This column count must match the one showData lays out tiles and background pieces
            // for; both come from numberOfComlumns().
            layoutManager = GridLayoutManager(this@DashboardFragment.context, dashboarLayoutUtils.numberOfComlumns())

            // Runs last, after padding and layout manager are set, so a subclass such as
            // DashboardEditFragment attaches to a ready recyclerView.
            addToInitAdditional(this)
        }

    }

    /**
     * Empty by default; DashboardEditFragment overrides it to add dragging.
     */
    open fun addToInitAdditional(w: BaseWidgetProvider2) {

    }


    /**
     * Toolbar type 1 uses the big toolbar's tint; every other type uses the regular toolbar tint.
     */
    private val toolbarItemColor = if (c.toolbarType == 1) appContext.etColor(R.color.bigtoolbarMenuItemTint) else appContext.etColor(R.color.toolbarMenuItemTint)

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)



        // The edit dashboard gets none of these navigation items, only what the superclass adds.
        if (this !is DashboardEditFragment) {

            if (DevPrefs.isDevOrDebug())
                handleDevMenuItems()

            observeOnce(viewModel.controlsRootActionBar) {
                it.forEach {
                    // A control without an icon URL becomes a text-only item; a null value becomes
                    // an empty title.
                    if (it.iconUrl.isNullOrBlank())
                        createCapitalTextMenuItem(it.value ?: "") { navigator.openControl(it) }
                    else
                        createMenuItem(it.value ?: "", Icon(it.iconUrl, toolbarItemColor).getDrawable(), it.value ?: "") { navigator.openControl(it) }
                }
            }

            observeOnce(viewModel.sectionsActionBar) {
                // A null sections list adds no section items.
                it?.forEach {
                    createMenuItem(it.title ?: "", Icon(it.iconUrl, toolbarItemColor).getDrawable()) { navigator.openSection(it) }
                }
            }


        }


    }


    fun handleDevMenuItems() {


    }


    /**
     * Shows the big toolbar when it is configured for the dashboard only,
     * otherwise uses the default navigation.
     */
    override fun prepareNavigation(activity: FragmentActivity) {
        // Whichever branch runs, bottom navigation handling is switched on afterwards.
        if (c.bigToolbarOnlyDashboard) {
            (activity as? MainActivity)?.showBigToolbar(
                title = sectionTitle,
                showBack = false,
                height = getDp(c.toolbarSize),
                topImageDrawable = if (c.toolbarType == 3) null else R.drawable.bigtoolbar_image
            )
            // The status bar is recoloured only when a dark section colour is set.
            sectionColorDark?.let { activity.window.statusBarColor = it }
            (activity as? MainActivity)?.hideStatusBar(false)
        } else
            super.prepareNavigation(activity)

        (activity as? MainActivity)?.handleBottomNavigation(true)
    }



    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * An override that skips super also skips filling newCountMap, so tiles get only counts stored
     * earlier.
     */
    open fun additionalFunToShowData(sections: List<SectionBrief>) {
        loadItemCount(sections)
    }

    override fun showData() {
        observeOnce(viewModel.sectionsDashboard) {sections ->

            val dashboardParamsMap = CityguidePrefs.loadDashboardMap()
            // Puts every unsaved section after every saved one: with saved positions {a:0, b:1,
            // c:2} the offset is 3, so an unsaved section with sortIndex 5 sorts at 8 and one
            // without an index at 1003. With no saved map the offset is 1.
            val sortOffset = (dashboardParamsMap.values.maxOrNull() ?: 0) + 1

            // Sections with a saved position keep it, the others follow ordered by their sort index
            val newSections = sections.sortedBy {
                // sortedBy is stable, so sections with equal keys keep the order the view model
                // delivered.
                if (dashboardParamsMap.containsKey(it.guid))
                    dashboardParamsMap[it.guid]
                else
                    (it.sortIndex ?: 1000) + sortOffset
            }

            // Runs before the tiles are built, because loadItemCount blocks until newCountMap
            // holds the counts read below.
            additionalFunToShowData(newSections)

            val numberOfComlumns = dashboarLayoutUtils.numberOfComlumns()
            val tileWidth = dashboarLayoutUtils.tileWidth(numberOfComlumns)

            // Ceiling division: 7 sections in 3 columns give 2 full rows plus 1, so 3 rows.
            val rows = newSections.size / numberOfComlumns + if (newSections.size % numberOfComlumns != 0) 1 else 0

            // Without a configured background bitmap, cut stays null and every tile gets a null
            // background.
            val cut = c.tileBackgroundBitmapRes?.let { BackgroundImageCut(it, numberOfComlumns, rows) }

            // Edit-mode tiles get no click listener, so dragging them opens nothing.
            val isClickable = this !is DashboardEditFragment
            val model = MyDynamicWidgetListModel().apply {
                // Tile i takes the piece at column i % columns and row i / columns; with 3
                // columns, tile 4 takes column 1, row 1.
                newSections.forEachIndexed { index, section ->
                    add(dashboarLayoutUtils.getWidget(section, navigator, numberOfComlumns, tileWidth, viewModel.newCountMap?.get(section.guid), cut?.get(index % numberOfComlumns, index / numberOfComlumns), isClickable))
                }
            }
            // If the adapter does not exist yet, the model is dropped.
            w.adapter?.updateData(model)
        }
    }

    /**
     * Counts new items of the sections that show a bubble count
     */
    fun loadItemCount(sections: List<SectionBrief>) : Job {
        // runBlocking returns only after the launched child finishes, so the caller waits for the
        // database counts even though they run on Dispatchers.Default; the returned Job is already
        // complete.
        return runBlocking {
            launch(Dispatchers.Default) {

                // The map is created once and kept on the view model; later calls overwrite counts
                // per guid and keep entries for sections no longer passed.
                if (viewModel.newCountMap == null)
                    viewModel.newCountMap = HashMap()
                sections.forEach { section ->
                    if (section.controls.any { it.type == ControlType.BUBBLE_COUNT.value}) {
                        // Only sections with a BUBBLE_COUNT control get an entry, counted from the
                        // read time CityguidePrefsCache holds for that section.
                        viewModel.newCountMap?.put(
                            section.guid,
                            App.database.itemDao().getNewItemCount(section.guid, CityguidePrefsCache.sectionReadAt(section.guid)))
                    }
                }
            }
        }
    }

}

// The dashboards' tiles: they open their section through the navigator.
/** A tile of the grid's [tileWidth]; clickable ones open the section. */
fun DashboardLayoutUtils.getWidget(
    section: SectionBrief, navigator: NavigationController, numberOfColumns: Int, tileWidth: Int,
    newCount: Int?, backgroundBitmap: Bitmap?, isClickable: Boolean
): BasicDashboardWidget = getWidget(section, tileWidth, newCount, backgroundBitmap,
    if (isClickable) View.OnClickListener { navigator.navigate(section) } else null)

/** A tile of this grid's width, opening the section. */
fun DashboardLayoutUtils.getWidget(section: SectionWithControls, navigator: NavigationController, newCount: Int?): BasicDashboardWidget {
    // A missing section is drawn as a default Section.
    val s = section.section ?: Section()
    // Takes the tile width from this object's own column count and gives the tile no background
    // piece.
    return getWidget(s, tileWidth(numberOfComlumns()), newCount, null, View.OnClickListener { navigator.navigate(section.section) })
}

/**
 * The dashboard whose tiles the user drags into his own order (kept in CityguidePrefs' dashboard
 * map, which DashboardFragment sorts by); its tiles open nothing.
 */
class DashboardEditFragment : DashboardFragment() {

    companion object {
        fun newInstance(): DashboardEditFragment = DashboardEditFragment()
    }

    override fun addToInitAdditional(w: BaseWidgetProvider2) {
        // All four directions allow dragging across a grid; swipe directions of 0 turn swiping
        // off, which is why onSwiped is empty.
        val dirs = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(dirs, 0) {
            override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
                // Without an adapter or model, the move is refused.
                val model = w.adapter?.model ?: return false
                val from = viewHolder.adapterPosition
                val to = target.adapterPosition
                // Removing and then inserting shifts the tiles in between: moving from 4 to 1 puts
                // the tile at 1 and pushes the old 1..3 to 2..4.
                model.add(to, model.removeAt(from))
                // Reports the move the model has already made, so the list view stays in step with
                // it.
                w.adapter?.notifyItemMoved(from, to)
                // The whole order is saved on each move step, not once at the drop. i counts every
                // model item, so an item that is not a BasicDashboardWidget still takes up an
                // index. showData later sorts by these values.
                CityguidePrefs.saveDashboardMap(model.mapIndexedNotNull { i, tile ->
                    (tile as? BasicDashboardWidget)?.let { it.section.guid to i }
                }.toMap())
                // true tells ItemTouchHelper the move was applied.
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
        }).attachToRecyclerView(w.recyclerView)
    }
}
