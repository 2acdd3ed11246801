/*
 * Shows one notification group as a header row over a list of switches, one per non-null item,
 * where each switch's state drives the subscription to that item's push topic through
 * PushNotificationUtils. Each bind clears and rebuilds the content panel, styling rows by whether
 * the group is a checkable group. In a checkable group the all-switch copies its state onto every
 * item switch, and each switch's own listener then subscribes or unsubscribes its topic. The open
 * or closed state lives in the widget's expanded field: bind applies it directly, and a click on
 * the title of a foldable group animates it.
 */
package cz.jalmevel.cityguide.widget

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.SwitchCompat

import cz.jalmevel.cityguide.R
import cz.jalmevel.cityguide.model.NotifGroup
import cz.jalmevel.cityguide.utils.PushNotificationUtils
import cz.jalmevel.et_kutils.appContext
import cz.jalmevel.et_kutils.collapse
import cz.jalmevel.et_kutils.expand
import cz.jalmevel.et_kutils.getDp
import cz.jalmevel.et_kutils.getETColor
import cz.jalmevel.et_kutils.getETDrawable
import cz.jalmevel.et_kutils.visible
import cz.jalmevel.et_kutils.widgetBase.widgets.MyDynamicWidget
import cz.jalmevel.et_kutils.widgetBase.widgets.MyNoIdDynamicWidget

import kotlinx.android.synthetic.main.widget_expandable_notification.view.*

class ExpandableNotificationFBWidget : MyNoIdDynamicWidget<MyDynamicWidget.DynamicViewHolder>() {
    override val viewLayoutId: Int
        get() = R.layout.widget_expandable_notification
    // Title, header type, items and flags for every bind; when null, the title is empty, the
    // header stays visible, no switches are added and the arrow and all-switch are hidden.
    var pushCategoryGroup: NotifGroup? = null
    // A group starts expanded; the title click of a foldable group toggles it, and binds keep it.
    var expanded = true
    override fun bind(holder: MyDynamicWidget.DynamicViewHolder) {
        holder.itemView.titleTextView.text = pushCategoryGroup?.title ?: ""
        visible(holder.itemView.titleLinearLayout, pushCategoryGroup?.headerType != "none")


        // Bind adds views each time, so without this clear a recycled holder would gain a second
        // set of switches and separators.
        holder.itemView.contentLinearLayout?.removeAllViews()

        pushCategoryGroup?.notifItems?.forEach { i ->
            i?.let { item ->
                val switch = SwitchCompat(holder.itemView.context)
                // When item.value is null this block is skipped, so the switch keeps the
                // SwitchCompat default of unchecked even if a local topic state exists.
                item.value?.let { value ->
                    // The locally stored topic state takes precedence over the item's default value
                    switch.isChecked = item.topic?.let { topic -> PushNotificationUtils.isTopicCheckedLocally(topic) } ?: value
                }
                switch.text = item.title

                // Checkable groups get compact wrap-content rows on a transparent background;
                // other groups get fixed-height white rows.
                if (pushCategoryGroup?.groupWithCheck == true) {
                    switch.textSize = getDp(4f)
                    switch.height = LinearLayout.LayoutParams.WRAP_CONTENT
                    switch.setPadding(getDp(16), 0, getDp(16), 0)
                    switch.setBackgroundColor(getETColor(appContext, R.color.transparent))
                } else {
                    switch.setPadding(getDp(16), 0, getDp(16), 0)
                    switch.textSize = getDp(6f)
                    switch.height = getDp(60)
                    switch.setBackgroundColor(getETColor(appContext, R.color.white))
                }
                switch.elevation = getDp(3f)
                holder.itemView.contentLinearLayout.addView(switch)
                // The listener is attached after isChecked is set, so restoring the state during
                // bind does not call topicCheck; items without a topic only change visually.
                switch.setOnCheckedChangeListener { _, isChecked ->
                    item.topic?.let { it1 -> subscribeTopic(it1, isChecked) }
                }


                switch.setOnClickListener {
                    setGroupSwitch(holder)
                }

                // A full-width rule getDp(1) high, inset by the same getDp(16) as the switch
                // padding in checkable groups.
                val separatorView = View(holder.itemView.context)
                val separatorLayoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getDp(1))
                if (pushCategoryGroup?.groupWithCheck == true) {
                    separatorLayoutParams.setMargins(getDp(16), 0, getDp(16), 0)
                    // These panel settings run inside the item loop, so a group with no items
                    // keeps whatever background and bottom separator the layout already had.
                    holder.itemView.contentLinearLayout.setBackgroundColor(Color.parseColor("#fafafa"))
                    visible(holder.itemView.bottomSeparatorView, true)
                } else {
                    separatorLayoutParams.setMargins(0, 0, 0, 0)
                    holder.itemView.contentLinearLayout.setBackgroundColor(getETColor(appContext, R.color.transparent))
                    visible(holder.itemView.bottomSeparatorView, true)
                }
                separatorView.layoutParams = separatorLayoutParams


                separatorView.setBackgroundColor(getETColor(appContext, R.color.separatorColor))
                // No separator after the last item of a checkable group
                if (pushCategoryGroup?.notifItems?.last() != item || pushCategoryGroup?.groupWithCheck != true) {
                    holder.itemView.contentLinearLayout.addView(separatorView)
                }

            }

        }

        // The safe cast skips separator views; only switches whose state actually differs fire
        // their listeners, so toggling this updates just the topics not yet matching it.
        holder.itemView.allSwitch.setOnClickListener {
            val childCount = holder.itemView.contentLinearLayout?.childCount ?: 0
            for (i in 0..childCount) {
                val child = holder.itemView.contentLinearLayout?.getChildAt(i)
                (child as? SwitchCompat)?.apply {
                    isChecked = holder.itemView.allSwitch.isChecked
                }

            }
        }

        setGroupSwitch(holder)
        // Applies the stored flag without animation so a recycled holder shows this widget's
        // state; the closed state also sets the title backgrounds to white.
        if (expanded) {
            holder.itemView.apply {
                arrowAppCompactImageView.setImageDrawable(getETDrawable(appContext, R.drawable.ic_arrow_up))
                contentLinearLayout.visibility = View.VISIBLE
            }
        } else {
            holder.itemView.apply {
                titleTextView?.setBackgroundColor(getETColor(appContext, R.color.white))
                titleLinearLayout?.setBackgroundColor(getETColor(appContext, R.color.white))
                arrowAppCompactImageView.setImageDrawable(getETDrawable(appContext, R.drawable.ic_arrow_down))
                contentLinearLayout.visibility = View.GONE
            }
        }

        // A collapse done by the title click is kept by the next bind.
        if (pushCategoryGroup?.foldable == true) {
            visible(holder.itemView.arrowAppCompactImageView, true)

            // The flag is flipped before animating, so the arrow and the expand or collapse both
            // follow the new value.
            holder.itemView.titleLinearLayout.setOnClickListener {
                expanded = !expanded
                if (expanded) {
                    holder.itemView.arrowAppCompactImageView.setImageDrawable(getETDrawable(appContext, R.drawable.ic_arrow_up))

                    holder.itemView.contentLinearLayout.expand()
                } else {
                    holder.itemView.titleTextView?.setBackgroundColor(getETColor(appContext, R.color.white))
                    holder.itemView.titleLinearLayout?.setBackgroundColor(getETColor(appContext, R.color.white))

                    holder.itemView.arrowAppCompactImageView.setImageDrawable(getETDrawable(appContext, R.drawable.ic_arrow_down))
                    holder.itemView.contentLinearLayout.collapse()
                }
            }
        } else {
            // An empty listener replaces any one left on a recycled holder by a foldable group, so
            // this title does nothing when clicked.
            holder.itemView.titleLinearLayout.setOnClickListener { }
            visible(holder.itemView.arrowAppCompactImageView, false)

        }

        // The all-switch appears only for checkable groups, matching the compact row style chosen
        // above.
        visible(holder.itemView.allSwitch, pushCategoryGroup?.groupWithCheck == true)
    }

    fun setGroupSwitch(holder: MyDynamicWidget.DynamicViewHolder) {
    }

    // Called with the switch's new state for each change, including changes pushed by the
    // all-switch.
    fun subscribeTopic(topic: String, checked: Boolean) {
        PushNotificationUtils.topicCheck(topic, checked)
    }
}
