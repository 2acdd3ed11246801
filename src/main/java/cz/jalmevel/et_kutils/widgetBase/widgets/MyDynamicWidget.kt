package cz.jalmevel.et_kutils.widgetBase.widgets

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import cz.jalmevel.et_kutils.Defaults

/**
 * One row of a widget list: it names the layout it inflates ([viewLayoutId]) and fills the
 * inflated view in [bind]. The adapter first applies the row properties in [bindDefault], then
 * calls [bind], so a widget's own settings win.
 *
 * [id] and [idStr] identify the row across list updates (see MyDynamicWidgetRecyclerAdapter
 * .updateDataUsingDiff); -1 and "" mean the widget has no identity of its own.
 */
abstract class MyDynamicWidget<H : MyDynamicWidget.DynamicViewHolder>(idLong: Long, idStr: String) :
    MyDynamicWidgetProperties() {

    val id: Long = idLong
    val idStr: String = idStr

    /**
     * Widgets with the same layout share a view type and reuse each other's holders, so bind must
     * set every view it uses.
     */
    @get:LayoutRes
    abstract val viewLayoutId: Int

    /**
     * Rows with a weight share the height the other rows leave free in the list, in proportion to
     * their weights; null keeps the row's own height.
     */
    open var weight: Int? = null

    /** Whether the row counts as an item when a screen reader announces the list. */
    open val accessibilityListCountable: Boolean = true

    /**
     * Applies the row properties: paddings (framework defaults when unset), margins, background,
     * click listener with its ripple, and the accessibility description and heading.
     */
    open fun bindDefault(holder: H) {
        val view = holder.itemView
        // Null paddings take Defaults, so a reused view never keeps another row's padding.
        view.setPadding(
            paddingLeftPx ?: Defaults.paddingLeft,
            paddingTopPx ?: Defaults.paddingTop,
            paddingRightPx ?: Defaults.paddingRight,
            paddingBottomPx ?: Defaults.paddingBottom
        )
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let { lp ->
            lp.setMargins(marginLeftPx ?: 0, marginTopPx ?: 0, marginRightPx ?: 0, marginBottomPx ?: 0)
            // Null margins become 0. Margins are applied only when the row's layout params support
            // them.
            view.layoutParams = lp
        }
        // A null background uses Defaults.backgroundColor.
        view.setBackgroundColor(ContextCompat.getColor(view.context, bgColorRes ?: Defaults.backgroundColor))

        view.setOnClickListener(onClickListener)
        // Clickable state and ripple are set only with a listener. A reused row loses both when
        // the new widget has no listener.
        view.isClickable = onClickListener != null
        view.foreground = if (onClickListener != null) {
            val outValue = TypedValue()
            // The theme's selectable background gives the ripple shown on a tap.
            view.context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
            ContextCompat.getDrawable(view.context, outValue.resourceId)
        } else null

        view.contentDescription = accessibilityContentDescription
        ViewCompat.setAccessibilityHeading(view, accessibilityIsHeader)
    }

    abstract fun bind(holder: H)

    /** Called when the row's view leaves the screen to be reused; undo here what bind attached. */
    open fun onViewRecycled(holder: H) {}

    /**
     * The row's content in one string: two rows with the same identity and equal non-null hashes
     * are shown as they are, without a rebind, when the list is updated by diff.
     */
    open fun getHash(): String? = null

    /**
     * One holder class for every widget; the widget finds its views in itemView.
     */
    open class DynamicViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
