package cz.jalmevel.cityguide.fragment

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.MenuItemCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import cz.jalmevel.cityguide.viewModel.CityguideViewModel
import cz.jalmevel.et_kutils.widgetBase.BaseWidgetProvider2

/**
 * A screen that is a list of widgets: [showData] builds the widgets and hands them to
 * `w.adapter`. [w] holds the list; screens replace it to change how the list is made and loaded.
 *
 * @param accessibilityIsList the rows are announced to a screen reader as a list
 * @param showRefresh pulling the list down loads the data again
 */
abstract class BaseDynamicWidgetFragmentV2(
    val accessibilityIsList: Boolean = true,
    val showRefresh: Boolean = true
) : BaseFragment() {

    /**
     * Subclasses may replace w. Every load, including a refresh, calls showData after the
     * provider's own loading, so the widgets are rebuilt each time.
     */
    open val w: BaseWidgetProvider2 = object : BaseWidgetProvider2() {
        override fun loadData() {
            super.loadData()
            showData()
        }
    }

    /** The content this screen reads (sections, items, counts of new items). */
    val viewModel: CityguideViewModel by lazy { ViewModelProvider(this).get(CityguideViewModel::class.java) }

    /** The screen's colour, for the toolbar; the theme's primary colour until a screen sets it (0: none). */
    open var sectionColor: Int = 0

    /** The status bar colour; null keeps the activity's. */
    open var sectionColorDark: Int? = null

    /**
     * Held only between onCreateOptionsMenu and onDestroyView. While it is null, no menu items can
     * be added.
     */
    private var menu: Menu? = null

    /** Builds the screen's widgets and shows them in `w.adapter`. */
    open fun showData() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        setHasOptionsMenu(true)
        // 0 means no subclass set a colour. If the theme doesn't define colorPrimary either, it
        // stays 0 and the toolbar is not recoloured.
        if (sectionColor == 0) {
            val value = TypedValue()
            if (requireContext().theme.resolveAttribute(androidx.appcompat.R.attr.colorPrimary, value, true))
                sectionColor = value.data
        }
        // A refresh runs the same w.loadData as the first load, so showData runs again.
        if (showRefresh) w.swipeToRefresh { w.loadData() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        w.createView(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // accessibilityIsList is handed over only once the view exists.
        w.viewCreated(accessibilityIsList)
    }

    @Suppress("DEPRECATION")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Loads after the view is created, so showData has a list to fill.
        w.loadData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // w releases its views together with the fragment's views. The menu is dropped so that no
        // items are added to the menu of a destroyed view.
        w.destroyView()
        menu = null
    }

    /** Shows [sectionTitle] in the toolbar, coloured with [sectionColor], and [sectionColorDark] in the status bar. */
    override fun prepareNavigation(activity: FragmentActivity) {
        super.prepareNavigation(activity)
        // A colour of 0, or an activity without a support action bar, leaves the toolbar
        // unchanged.
        if (sectionColor != 0)
            (activity as? AppCompatActivity)?.supportActionBar?.setBackgroundDrawable(ColorDrawable(sectionColor))
        // The status bar colour is applied only when one is set, so a null keeps the activity's.
        sectionColorDark?.let { activity.window.statusBarColor = it }
    }

    @Suppress("DEPRECATION")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Kept so that items can also be added once data for them arrives.
        this.menu = menu
    }

    /** Adds a toolbar icon running [onClick], read out as [contentDescriptionText]; null while the screen has no menu. */
    fun createMenuItem(
        title: String,
        drawable: Drawable?,
        contentDescriptionText: String?,
        onClick: () -> Unit
    ): MenuItem? = addMenuItem(title, MenuItem.SHOW_AS_ACTION_IF_ROOM, onClick)?.apply {
        // Applied only to an item that was actually added. Without a menu, null is returned.
        icon = drawable
        // With no description given, the title is read out.
        MenuItemCompat.setContentDescription(this, contentDescriptionText ?: title)
    }

    /** Adds a toolbar icon running [onClick], read out as its title. */
    fun createMenuItem(title: String, drawable: Drawable?, onClick: () -> Unit): MenuItem? =
        createMenuItem(title, drawable, null, onClick)

    /**
     * requireContext throws when the fragment isn't attached.
     */
    fun createMenuItem(title: String, @DrawableRes drawableRes: Int, onClick: () -> Unit): MenuItem? =
        createMenuItem(title, ContextCompat.getDrawable(requireContext(), drawableRes), null, onClick)

    /** Adds a toolbar item shown as its title in capitals. */
    fun createCapitalTextMenuItem(title: String, onClick: () -> Unit): MenuItem? =
        addMenuItem(title.uppercase(), MenuItem.SHOW_AS_ACTION_ALWAYS or MenuItem.SHOW_AS_ACTION_WITH_TEXT, onClick)

    /** Adds a toolbar icon that always stays in the bar. */
    fun createBadgedMenuItem(title: String, drawable: Drawable?, onClick: () -> Unit): MenuItem? =
        addMenuItem(title, MenuItem.SHOW_AS_ACTION_ALWAYS, onClick)?.apply {
            // Like createMenuItem, except the item is always shown in the bar and its description
            // is always the title.
            icon = drawable
            MenuItemCompat.setContentDescription(this, title)
        }

    /**
     * generateViewId gives each item its own id. Menu.NONE for group and order keeps the items in
     * the order they were added.
     */
    private fun addMenuItem(title: String, showAsAction: Int, onClick: () -> Unit): MenuItem? =
        menu?.add(Menu.NONE, View.generateViewId(), Menu.NONE, title)?.apply {
            setShowAsAction(showAsAction)
            setOnMenuItemClickListener {
                onClick()
                // Returning true consumes the click, so onOptionsItemSelected is not called for
                // this item.
                true
            }
        }

    fun showLoading() = w.showLoading()

    fun hideLoading() = w.hideLoading()

    /** Pulling the list down loads the data again (after a failed load, for one). */
    fun registerRefreshObserver() = w.swipeToRefresh { w.loadData() }
}
