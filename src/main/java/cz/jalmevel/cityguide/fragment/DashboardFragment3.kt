/*
 * Builds the home dashboard as a grid of section widgets and fills the action bar with menu items.
 * The widget provider sets up the grid, and its loadData calls showData. showData observes the
 * view model's sections once, computes new-item counts if none exist yet, sorts the sections and
 * hands the widgets to the adapter. The view model's newCountMap is shared state: loadItemCount
 * writes it and showData reads it. prepareNavigation hides the home and up buttons and turns on
 * bottom navigation.
 */
package cz.jalmevel.cityguide.fragment

import android.graphics.Color
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import cz.jalmevel.cityguide.App
import cz.jalmevel.cityguide.Icon
import cz.jalmevel.cityguide.MainActivity
import cz.jalmevel.cityguide.R
import cz.jalmevel.cityguide.constant.ControlType
import cz.jalmevel.cityguide.preparator.SectionWithControls
import cz.jalmevel.cityguide.utils.CityguidePrefs
import cz.jalmevel.cityguide.utils.DashboardLayoutUtils
import cz.jalmevel.et_kutils.getAppContext
import cz.jalmevel.et_kutils.getETColor
import cz.jalmevel.et_kutils.getDp
import cz.jalmevel.et_kutils.observeOnce
import cz.jalmevel.et_kutils.widgetBase.BaseWidgetProvider2
import cz.jalmevel.et_kutils.widgetBase.MyDynamicWidgetRecyclerAdapter
import cz.jalmevel.et_kutils.widgetBase.MyMapperContext
import cz.jalmevel.et_kutils.widgetBase.MyDynamicWidgetListModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import java.util.HashMap

class DashboardFragment3 : BaseDynamicWidgetFragmentV2() {

    var dashboarLayoutUtils: DashboardLayoutUtils = DashboardLayoutUtils()

    override val w: BaseWidgetProvider2 = object : BaseWidgetProvider2() {
        override fun createAdapter(): MyDynamicWidgetRecyclerAdapter {
            // The activity must be attached when the adapter is created, or the non-null assertion
            // throws.
            return MyDynamicWidgetRecyclerAdapter(this@DashboardFragment3.activity!!, MyMapperContext())
        }


        override fun loadData() {
            super.loadData()
            // Widgets are rebuilt after every base load, so a reload refreshes them.
            showData()
        }


        override fun initAdditional() {
            // get the recycle view and set over scroll to never - no glow on over scroll
            this.recyclerView?.overScrollMode = View.OVER_SCROLL_NEVER
            // set root view background color
            this.rootView?.setBackgroundColor(Color.WHITE)

            this.recyclerView?.setPadding(8.getDp(), 8.getDp(), 8.getDp(), 8.getDp())

            // The grid's column count comes from DashboardLayoutUtils rather than from a fixed
            // number.
            this.layoutManager = GridLayoutManager(this@DashboardFragment3.context, dashboarLayoutUtils.numberOfComlumns())
        }
    }

    companion object {
        fun newInstance(): DashboardFragment3 {
            return DashboardFragment3()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        // The profile item is added only when login types are configured.
        if (App.config.firebaseLoginTypes != null) {
            this.createMenuItem("Profil", Icon("assets://profile", getAppContext().getETColor(R.color.toolbarMenuItemTint)).getDrawable()) {
                navigator.navigateToProfile2()
            }
        }

        // One menu item is added for each delivered section, and a null list adds none.
        this.viewModel.dashboardActionBarSections.observeOnce(object : Observer<List<SectionWithControls>> {
            override fun onChanged(actionBarControls: List<SectionWithControls>?) {
                actionBarControls?.forEach {
                    // A section without a title gets an empty label.
                    this@DashboardFragment3.createMenuItem(it.section?.title ?: "", Icon(it.section?.iconUrl, getAppContext().getETColor(R.color.toolbarMenuItemTint)).getDrawable()) {
                        navigator.navigate(it.section)
                    }
                }
            }
        })

    }


    override fun prepareNavigation(activity: FragmentActivity) {
        super.prepareNavigation(activity)

        // hide all buttons on action bar
        ((activity as? MainActivity)?.supportActionBar)?.run {
            setDisplayShowHomeEnabled(false)
            setHomeButtonEnabled(false)
            setDisplayHomeAsUpEnabled(false)


            title = getAppContext().getString(R.string.app_name)
        }

        // enable show navigation on bottom
        (activity as? MainActivity)?.handleBottomNavigation(true)
    }


    override fun showData() {
        this.viewModel.dashboardSections.observeOnce(object : Observer<List<SectionWithControls>> {
            override fun onChanged(t: List<SectionWithControls>) {
                // Counts are computed only while the map is null, so later calls reuse the first
                // counts until something clears the map.
                if (this@DashboardFragment3.viewModel.newCountMap == null) {
                    loadItemCount(t)
                }

                val model = MyDynamicWidgetListModel()
                // sortedBy puts a null sortIndex first, so indices (null, 2, 1) give the order
                // null, 1, 2.
                t.sortedBy { it.section?.sortIndex }.forEach { section ->

                    val newCount = viewModel.newCountMap?.get(section.section?.guid ?: -1)
                    model.add(this@DashboardFragment3.dashboarLayoutUtils.getWidget(section, this@DashboardFragment3.navigator, newCount))
                }

                this@DashboardFragment3.w.adapter?.updateData(model)
            }
        })
    }

    // counts new items of every section that has a bubble count control
    fun loadItemCount(sections: List<SectionWithControls>): Job = runBlocking {
        // runBlocking waits for this child job, so the map is complete before loadItemCount
        // returns and before showData reads it.
        launch(Dispatchers.Default) {
            // The new map replaces any earlier counts.
            viewModel.newCountMap = HashMap()

            sections.forEach { sectionWithControls ->
                sectionWithControls.controls.forEach {
                    // Only bubble-count controls add a count, so a section without one stays out
                    // of the map.
                    if (it.control.type == ControlType.BUBBLE_COUNT.value) {
                        // Sections without a guid are skipped. Each count uses that section's show
                        // date from preferences.
                        sectionWithControls.section?.guid?.let { sectionGuid ->
                            this@DashboardFragment3.viewModel.newCountMap?.put(sectionGuid, App.database.itemDao().getNewItemCount(sectionGuid, CityguidePrefs.getItemCountShowDate(sectionGuid)))
                        }
                    }
                }
            }
        }
    }

}
