package cz.jalmevel.et_kutils.widgetBase

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerViewAccessibilityDelegate
import cz.jalmevel.et_kutils.widgetBase.accessibility.EtAccessibilityDelegate
import cz.jalmevel.et_kutils.widgetBase.widgets.MyDynamicWidget
import cz.jalmevel.et_kutils.widgetBase.widgets.MyDynamicWidget.DynamicViewHolder

/**
 * Shows the widgets of a [MyDynamicWidgetListModel] in a RecyclerView, in the model's order: each
 * row inflates its widget's layout and is bound by the widget.
 */
class MyDynamicWidgetRecyclerAdapter(
    private val context: Context,
    private val mapperContext: MyMapperContext
) : RecyclerView.Adapter<DynamicViewHolder>() {

    /** The widgets shown; after changing it in place, tell the adapter (notifyItem… or updateWidget). */
    var model: MyDynamicWidgetListModel = MyDynamicWidgetListModel()
        private set

    /**
     * Whether a screen reader announces the rows as a list ("item 2 of 5"); only widgets with
     * accessibilityListCountable are counted.
     */
    var accessibilityIsList: Boolean = true

    /**
     * Which widget each holder shows now. fitWeight uses it to tell weighted rows apart, and
     * onViewRecycled uses it to reach the widget that bound the holder.
     */
    private val boundWidgets = HashMap<DynamicViewHolder, MyDynamicWidget<DynamicViewHolder>>()

    /** Shows [model] instead of the current widgets, all rows rebound. */
    fun updateData(model: MyDynamicWidgetListModel) {
        this.model = model
        notifyDataSetChanged()
    }

    /**
     * Shows [model] instead of the current widgets, moving, inserting and removing only the rows
     * that differ. Rows are the same widget when they are of one class and have the same id (or
     * idStr); widgets without either match only themselves. A matched row is rebound in its own view unless both
     * widgets give the same non-null hash. The adapter keeps a copy of [model]: the caller may go on
     * changing its list and hand it in again.
     */
    fun updateDataUsingDiff(model: MyDynamicWidgetListModel) {
        val old = this.model
        val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = model.size

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val a = old[oldItemPosition]
                val b = model[newItemPosition]
                return when {
                    a === b -> true
                    a.javaClass != b.javaClass -> false
                    // An id of 0 or more on either side decides: 5 and -1 differ, and 5 and 5
                    // match.
                    a.id >= 0 || b.id >= 0 -> a.id == b.id
                    // idStr is compared only when neither widget has an id.
                    a.idStr.isNotEmpty() || b.idStr.isNotEmpty() -> a.idStr == b.idStr
                    else -> false
                }
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                // A null hash never matches, so such rows are always rebound.
                val hash = old[oldItemPosition].getHash()
                return hash != null && hash == model[newItemPosition].getHash()
            }

            // A payload keeps the row's view holder: it is rebound in place, so a field keeps what is typed in it.
            override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any = model[newItemPosition]
        })
        // A copy, so later changes to the caller's list don't alter what is shown. It is set
        // before dispatching, so the rebinds read the new widgets.
        this.model = MyDynamicWidgetListModel().apply { addAll(model) }
        result.dispatchUpdatesTo(this)
    }

    /** Rebinds the row of [widget], after the widget's values changed; nothing if it isn't shown. */
    fun updateWidget(widget: MyDynamicWidget<*>) {
        // -1 when the widget isn't in the list, and then nothing is rebound.
        val index = model.indexOf(widget)
        if (index >= 0) notifyItemChanged(index)
    }

    override fun getItemCount(): Int = model.size

    /**
     * onCreateViewHolder maps the type back through the same mapperContext, so both calls must use
     * this one instance.
     */
    override fun getItemViewType(position: Int): Int = mapperContext.viewTypeOf(model[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DynamicViewHolder =
        DynamicViewHolder(LayoutInflater.from(context).inflate(mapperContext.layoutOf(viewType), parent, false))

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: DynamicViewHolder, position: Int) {
        val widget = model[position] as MyDynamicWidget<DynamicViewHolder>
        // Replaces the entry of a holder that is rebound in place.
        boundWidgets[holder] = widget

        // Position among countable rows only. With a non-countable header first, the row at
        // position 2 gets index 1.
        val listIndex = if (accessibilityIsList && widget.accessibilityListCountable)
            model.subList(0, position).count { it.accessibilityListCountable } else null
        // Set on every bind, because the holder may have shown a different widget before.
        ViewCompat.setAccessibilityDelegate(
            holder.itemView,
            EtAccessibilityDelegate(widget.accessibilityClickText, widget.accessibilityIsHeader, listIndex)
        )

        // bindDefault runs first, so bind can override the row's padding, background or click
        // listener, as ButtonWidget does.
        widget.bindDefault(holder)
        widget.bind(holder)

        // Posted, so it runs after layout has measured the rows.
        if (widget.weight != null) holder.itemView.post { fitWeight(holder.itemView, widget) }
    }

    override fun onViewRecycled(holder: DynamicViewHolder) {
        // remove gives null for a holder that was never bound, and then nothing is called.
        boundWidgets.remove(holder)?.onViewRecycled(holder)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        recyclerView.setAccessibilityDelegateCompat(object : RecyclerViewAccessibilityDelegate(recyclerView) {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                // The count is the countable rows, in one column. Null removes the list
                // announcement.
                info.setCollectionInfo(
                    if (accessibilityIsList)
                        AccessibilityNodeInfoCompat.CollectionInfoCompat.obtain(
                            model.count { it.accessibilityListCountable }, 1, false
                        )
                    else null
                )
            }
        })
    }

    /**
     * Stretches a weighted row over its share of the height the unweighted rows leave free;
     * nothing when the rows already fill the list.
     */
    private fun fitWeight(view: View, widget: MyDynamicWidget<*>) {
        // The row may have been recycled and detached before the posted call ran.
        val recyclerView = view.parent as? RecyclerView ?: return
        val weight = widget.weight ?: return
        // Rows off the screen aren't measured: then the rows don't fit, and nothing is free.
        if (recyclerView.childCount < model.size) return
        // Example: a 1000 px list with no padding and unweighted rows of 300 and 100 px leaves 600
        // px free.
        var free = recyclerView.height - recyclerView.paddingTop - recyclerView.paddingBottom
        for (i in 0 until recyclerView.childCount) {
            val child = recyclerView.getChildAt(i)
            val holder = recyclerView.getChildViewHolder(child) as? DynamicViewHolder ?: continue
            if (boundWidgets[holder]?.weight == null) {
                val lp = child.layoutParams as? ViewGroup.MarginLayoutParams
                free -= child.height + (lp?.topMargin ?: 0) + (lp?.bottomMargin ?: 0)
            }
        }
        // Weights of every widget in the model, not only those on screen. A widget without a
        // weight counts as 0.
        val totalWeight = model.sumOf { it.weight ?: 0 }
        if (free <= 0 || totalWeight <= 0) return
        // Integer division: with 600 px free and weight 1 of a total of 3, the row gets 200 px.
        val share = free * weight / totalWeight
        // Rows only grow. A share smaller than the row's own height leaves the row as it is.
        if (share > view.height) {
            view.layoutParams = view.layoutParams.apply { height = share }
        }
    }
}
