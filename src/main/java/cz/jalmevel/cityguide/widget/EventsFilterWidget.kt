/*
 * Shows an active filter as a clickable card with a title, an optional count and an optional
 * cancel button. bindDefault styles the container and the card: background, padding, and click
 * handling with a ripple that depends on onClickListener. bind fills in the text, the cancel
 * button and the accessibility descriptions from title, count and cancelOnClick. The caller sets
 * these fields before binding, and each bind rewrites the views they drive, so a reused holder
 * matches the current filter.
 */
package cz.jalmevel.cityguide.widget

import android.os.Build
import android.util.TypedValue
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import cz.jalmevel.cityguide.R
import cz.jalmevel.et_kutils.Defaults
import cz.jalmevel.et_kutils.getAppContext
import cz.jalmevel.et_kutils.getDp
import cz.jalmevel.et_kutils.widgetBase.widgets.MyDynamicWidget

class EventsFilterWidget(
    idStr : String
) : MyDynamicWidget<MyDynamicWidget.DynamicViewHolder>(idLong = -1, idStr = idStr){
    var title : String? = null
    var count : Int? = null
    var cancelOnClick : View.OnClickListener? = null

    override val accessibilityListCountable: Boolean = false

    @LayoutRes
    override val viewLayoutId: Int = R.layout.widget_events_filter

    override fun bindDefault(holder: DynamicViewHolder) {
        // The color resource comes from the widget's settings or the default. Only the list's
        // default color is used, so any state-specific colors in it are ignored.
        holder.itemView.setBackgroundColor(AppCompatResources.getColorStateList(holder.itemView.context, getBgColorRes() ?: Defaults.backgroundColor).defaultColor)
        // Each side is reduced by 4dp, likely to offset the card's own margin.
        holder.itemView.setPadding(
            (getPaddingLeftPx() ?: Defaults.paddingLeft) -getDp(4),
            (getPaddingTopPx() ?: Defaults.paddingTop) -getDp(4),
            (getPaddingRightPx() ?: Defaults.paddingRight) -getDp(4),
            (getPaddingBottomPx() ?: Defaults.paddingBottom) -getDp(4))

        holder.itemView.findViewById<CardView>(R.id.cardView).setOnClickListener(onClickListener)

        // On API 23 and later the ripple is set or cleared to match whether a click listener
        // exists, so a reused card does not keep a stale ripple.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (onClickListener != null) {
                val outValue = TypedValue()
                holder.itemView.findViewById<CardView>(R.id.cardView).context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
                holder.itemView.findViewById<CardView>(R.id.cardView).foreground =
                    ContextCompat.getDrawable(holder.itemView.context, outValue.resourceId)
            } else
                holder.itemView.findViewById<CardView>(R.id.cardView).foreground = null
        }
    }

    override fun bind(holder: DynamicViewHolder) {
        val view = holder.itemView

        view.findViewById<TextView>(R.id.titleTextView).text = title
        view.findViewById<TextView>(R.id.countTextView).text = count?.toString()
        view.findViewById<ImageButton>(R.id.cancelButton).setOnClickListener(cancelOnClick)
        // INVISIBLE rather than GONE keeps the button's space in the layout when cancelling is
        // unavailable.
        if (cancelOnClick == null)
            view.findViewById<ImageButton>(R.id.cancelButton).visibility = View.INVISIBLE
        else
            view.findViewById<ImageButton>(R.id.cancelButton).visibility = View.VISIBLE

        // The plural form is picked from count, with null treated as 0, and title and count are
        // passed as format arguments. For example, count 3 selects the form for 3 and fills in 3.
        view.findViewById<CardView>(R.id.cardView).contentDescription = getAppContext().resources.getQuantityString(R.plurals.access_filter_button_with_count, count ?: 0, title, count)
        // Without a cancel listener, the button is hidden from accessibility services, matching
        // its INVISIBLE state above.
        if (cancelOnClick != null) {
            view.findViewById<ImageButton>(R.id.cancelButton).contentDescription = getAppContext().getString(R.string.access_filter_button_delete)
            view.findViewById<ImageButton>(R.id.cancelButton).setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES)
        } else
            view.findViewById<ImageButton>(R.id.cancelButton).setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO)
    }
}
