/*
 * Builds the switch list anew on each bind from pushCategoryGroup and subscribed, then wires each
 * switch either to the OneSignal push toggle or to a segment tag. The expanded flag lives on the
 * widget, so the folded state survives rebinding.
 */
package cz.jalmevel.cityguide.widget

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.edit
import com.onesignal.OneSignal
import cz.jalmevel.cityguide.R
import cz.jalmevel.cityguide.config.Notifications
import cz.jalmevel.cityguide.utils.OneSignalHandler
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

/**
 * A group of OneSignal segments ("notifikace_new2") under its name, folded by a tap on the name:
 * one switch per segment, on when the segment's tag in [subscribed] is "1"; "\$all" is the global
 * push switch, kept in the activity's preferences as in NotificationUtils.
 */
class ExpandableNotificationWidget : MyNoIdDynamicWidget<MyDynamicWidget.DynamicViewHolder>() {
    override val viewLayoutId: Int
        get() = R.layout.widget_expandable_notification
    var pushCategoryGroup: Notifications.PushCategoryGroup? = null
    var subscribed: Map<String, String>? = null
    var expanded = true

    override fun bind(holder: MyDynamicWidget.DynamicViewHolder) {
        val view = holder.itemView
        view.titleTextView.text = pushCategoryGroup?.groupName ?: ""
        // The layout's own group switch is always hidden; only the per-segment switches are shown.
        visible(view.allSwitch, false)
        // Removing the old children keeps a rebind of a recycled row from repeating the switches.
        view.contentLinearLayout.removeAllViews()
        // Null when the view's context is not an Activity; then the global switch shows as on and
        // its changes are not stored.
        val prefs = (view.context as? Activity)?.getPreferences(Context.MODE_PRIVATE)

        pushCategoryGroup?.pushCategories?.filterNotNull()?.forEach { category ->
            val switch = SwitchCompat(view.context)
            switch.text = category.name ?: ""
            switch.setPadding(getDp(16), 0, getDp(16), 0)
            switch.height = getDp(60)
            switch.setBackgroundColor(getETColor(appContext, R.color.white))
            // With nothing stored yet, the global switch starts on.
            switch.isChecked = if (category.id == "\$all") {
                prefs?.getBoolean("cz.jalmevel.OPT_OUT_NOTIFICATIONS", true) ?: true
            } else {
                // Any value other than "1", or no tag at all, shows the switch off.
                subscribed?.get(category.id) == "1"
            }
            // The listener is attached after isChecked is set, so restoring the state does not
            // send a change.
            switch.setOnCheckedChangeListener { _, isChecked ->
                if (category.id == "\$all") {
                    // The switch means push enabled, so disablePush gets its opposite; the stored
                    // boolean is the switch state itself.
                    OneSignal.disablePush(!isChecked)
                    prefs?.edit { putBoolean("cz.jalmevel.OPT_OUT_NOTIFICATIONS", isChecked) }
                } else {
                    // The segment's tag is written as "1" when switched on and "0" when off.
                    OneSignalHandler.subscribeStringSegment(category.id ?: "", if (isChecked) "1" else "0")
                }
            }
            view.contentLinearLayout.addView(switch)

            // A 1 dp line follows every switch, the last one included.
            val separator = View(view.context)
            separator.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getDp(1))
            separator.setBackgroundColor(getETColor(appContext, R.color.separatorColor))
            view.contentLinearLayout.addView(separator)
        }

        // Applies the kept state without animation, so a rebound row shows at once as it was left.
        showExpanded(view, false)
        view.titleLinearLayout.setOnClickListener {
            // The flag is flipped first because showExpanded reads it.
            expanded = !expanded
            showExpanded(view, true)
        }
    }

    private fun showExpanded(view: View, animate: Boolean) {
        // The arrow points up while expanded and down while folded.
        view.arrowAppCompactImageView.setImageDrawable(getETDrawable(appContext, if (expanded) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down))
        when {
            // Only a tap animates; a bind sets the visibility directly.
            animate && expanded -> view.contentLinearLayout.expand()
            animate -> view.contentLinearLayout.collapse()
            else -> view.contentLinearLayout.visibility = if (expanded) View.VISIBLE else View.GONE
        }
    }
}
