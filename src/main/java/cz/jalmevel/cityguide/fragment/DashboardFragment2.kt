/*
 * Shows the dashboard as a two-column grid of section tiles and adds toolbar items for search,
 * settings and action-bar sections. The anonymous provider w creates the adapter, sets up the
 * grid, and calls showData after the base data load. showData observes
 * viewModel.dashboardSections, sorts the sections by sortIndex, and wraps each in a
 * DashboardWidgetV3 whose padding depends on its grid position. It then pushes the built model
 * into w's adapter. When the host is MainActivity, prepareNavigation also sets the action bar
 * title and hides the home and up buttons.
 */
package cz.jalmevel.cityguide.fragment

import android.graphics.Color
import android.view.Menu
import android.view.MenuInflater
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager

import cz.jalmevel.cityguide.Icon
import cz.jalmevel.cityguide.MainActivity
import cz.jalmevel.cityguide.R
import cz.jalmevel.cityguide.widgets.DashboardWidgetV3
import cz.jalmevel.et_kutils.appContext
import cz.jalmevel.et_kutils.getDp
import cz.jalmevel.et_kutils.getETColor
import cz.jalmevel.et_kutils.observeOnce
import cz.jalmevel.et_kutils.widgetBase.BaseWidgetProvider2
import cz.jalmevel.et_kutils.widgetBase.MyDynamicWidgetRecyclerAdapter
import cz.jalmevel.et_kutils.widgetBase.MyMapperContext
import cz.jalmevel.et_kutils.widgetBase.MyDynamicWidgetListModel

class DashboardFragment2 : BaseDynamicWidgetFragmentV2() {


    companion object {
        fun newInstance(): DashboardFragment2 = DashboardFragment2()
    }

    override val w = object : BaseWidgetProvider2() {

        override fun createAdapter(): MyDynamicWidgetRecyclerAdapter {
            // activity!! throws if the fragment is not attached when the adapter is created.
            return MyDynamicWidgetRecyclerAdapter(activity!!, MyMapperContext())
        }

        override fun loadData() {
            super.loadData()

            showData()
        }

        override fun initAdditional() {
            recyclerView?.overScrollMode = View.OVER_SCROLL_NEVER
            // The padding math in showData assumes this two-column span.
            layoutManager = GridLayoutManager(context, 2)

            rootView?.setBackgroundColor(Color.WHITE)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        createMenuItem("Vyhledávání", Icon("assets://search", getETColor(appContext, R.color.toolbarMenuItemTint)).drawable, {
            navigator.navigateToSearch()
        })

        createMenuItem("Nastavení", Icon("assets://settings", getETColor(appContext, R.color.toolbarMenuItemTint)).drawable, {
            navigator.navigateToSettings()
        })

        // Section menu items are added only inside this callback, after the view model delivers a
        // non-null list.
        viewModel.dashboardActionBarSections.observeOnce(Observer {
            if (it != null) {
                it.forEach {
                    val title =     it.section?.title ?: ""
                    val iconDrawable = Icon(it.section?.iconUrl, getETColor(appContext, R.color.toolbarMenuItemTint)).drawable

                    createMenuItem(title, iconDrawable, {
                        // Here it is the forEach element, so the item navigates to its own
                        // section.
                        navigator.navigate(it)
                    })
                }
            }
        })
    }

    override fun prepareNavigation(activity: FragmentActivity) {
        super.prepareNavigation(activity)

        if (activity is MainActivity) {
            activity.supportActionBar?.setDisplayShowHomeEnabled(false)
            activity.supportActionBar?.setHomeButtonEnabled(false)
            activity.supportActionBar?.setDisplayHomeAsUpEnabled(false)

            activity.supportActionBar?.title = "Příbram v mobilu"

            activity.handleBottomNavigation(true)
        }
    }

    override fun showData()  {
        // Each emission rebuilds the whole model and replaces the adapter data.
        viewModel.dashboardSections.observe(this, Observer {
            val model = MyDynamicWidgetListModel()

            // sortedBy places sections with a null sortIndex first.
            it.sortedBy { it.section?.sortIndex }.forEachIndexed { i, sectionWithControls ->
                val iColumn = i % 2
                val iColumnNext = (i+1) % 2

                // iLastRow is the number of tiles in the last row. For 5 items it is 1, so only i
                // = 4 is last; for 4 items it is 2, so i = 2 and 3 are.
                val iLastRow = (it.size + 1) % 2 + 1
                val isLastRow = (i + iLastRow >= it.size)

                val isFirstRow = (i < 2)

                val w = DashboardWidgetV3()

                sectionWithControls.section?.iconUrl?.let { w.icon = Icon(it) }

                // Cells on the outer edges of the two-column grid get double padding.
                w.paddingLeftPx = 8.getDp() + (8.getDp() * iColumnNext)
                w.paddingRightPx = 8.getDp() + (8.getDp() * iColumn)

                // Only the first two tiles get the extra top padding.
                w.paddingTopPx = 8.getDp() + (if (isFirstRow) 8.getDp() else 0)
                w.paddingBottomPx = 8.getDp() + (if (isLastRow) 8.getDp() else 0)

                w.setOnClickListener {
                    navigator.navigate(sectionWithControls)
                }

                model.add(w)
            }

            // Here w is the provider property, because the tile w is scoped to the loop lambda; a
            // null adapter leaves the grid unchanged.
            w.adapter?.updateData(model)
        })
    }

}
