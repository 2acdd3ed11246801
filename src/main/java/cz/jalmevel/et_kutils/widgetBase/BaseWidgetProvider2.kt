package cz.jalmevel.et_kutils.widgetBase

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cz.jalmevel.et_kutils.R

/**
 * The widget list of a screen: its views (a RecyclerView under a pull-to-refresh layout, with a
 * loading indicator, in a CoordinatorLayout for snackbars and buttons) and the adapter showing
 * the screen's widgets. Screens override [createAdapter], [initAdditional] and [loadData] to
 * shape it.
 */
open class BaseWidgetProvider2 : IBaseWidgetFragment {

    /**
     * Set by createView and cleared by destroyView, so it is null while no view exists; callers go
     * through ?. for that reason.
     */
    var rootView: View? = null
        private set
    var containerCoordinatorLayout: CoordinatorLayout? = null
        private set
    var swipeLayout: SwipeRefreshLayout? = null
        private set
    var recyclerView: RecyclerView? = null
        private set
    private var loadingView: View? = null

    /** Made once by [createAdapter] and kept when the view is made again, with its widgets. */
    var adapter: MyDynamicWidgetRecyclerAdapter? = null
        private set

    /**
     * Reads and writes go to the current RecyclerView. With no view, the setter does nothing and
     * the getter gives null.
     */
    var layoutManager: RecyclerView.LayoutManager?
        get() = recyclerView?.layoutManager
        set(value) {
            recyclerView?.layoutManager = value
        }

    /**
     * Read when the list is pulled, not when the listener is set, so a later swipeToRefresh
     * replaces the action.
     */
    private var refreshAction: (() -> Unit)? = null

    fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        val view = inflater.inflate(R.layout.fragment_dynamic_widget, container, false)
        rootView = view
        containerCoordinatorLayout = view.findViewById(R.id.containerCoordinatorLayout)
        swipeLayout = view.findViewById(R.id.swipeLayout)
        recyclerView = view.findViewById(R.id.recyclerView)
        loadingView = view.findViewById(R.id.progressBar)
        return view
    }

    /** Connects the list to its adapter once the view exists, then lets the screen adjust it. */
    fun viewCreated(accessibilityIsList: Boolean) {
        // Created only once, so the adapter and its widgets survive the view being made again.
        // createAdapter reads rootView, so createView must run first.
        if (adapter == null) adapter = createAdapter()
        adapter?.accessibilityIsList = accessibilityIsList
        // Set before initAdditional, so a screen can replace it there.
        recyclerView?.layoutManager = LinearLayoutManager(rootView?.context)
        recyclerView?.adapter = adapter
        // Pull-to-refresh stays off until swipeToRefresh gives an action, whether that call comes
        // before or after this one.
        swipeLayout?.isEnabled = refreshAction != null
        swipeLayout?.setOnRefreshListener { refreshAction?.invoke() }
        initAdditional()
    }

    fun destroyView() {
        // Detaching the adapter lets the old RecyclerView release its rows. The adapter itself is
        // kept for the next view.
        recyclerView?.adapter = null
        rootView = null
        containerCoordinatorLayout = null
        swipeLayout = null
        recyclerView = null
        loadingView = null
    }

    open fun createAdapter(): MyDynamicWidgetRecyclerAdapter =
        MyDynamicWidgetRecyclerAdapter(rootView!!.context, MyMapperContext())

    /** Screen-specific setup of the list (layout manager, paddings, background), after the adapter is set. */
    open fun initAdditional() {}

    /** Loads the screen's data; the base ends a pull-to-refresh in progress. */
    open fun loadData() {
        swipeLayout?.isRefreshing = false
    }

    /** Pulling the list down runs [action]; the screen ends the refresh indicator itself. */
    fun swipeToRefresh(action: () -> Unit) {
        refreshAction = action
        // Null before createView. viewCreated then enables the layout from refreshAction.
        swipeLayout?.isEnabled = true
    }

    override fun showLoading() {
        loadingView?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        loadingView?.visibility = View.GONE
    }
}
