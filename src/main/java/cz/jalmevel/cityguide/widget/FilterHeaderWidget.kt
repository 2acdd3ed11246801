/*
 * The caller sets the text, colour, switch state and change callback; bind copies them to the view
 * and keeps checked in step with the user's toggles.
 */
package cz.jalmevel.cityguide.widget

import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import cz.jalmevel.cityguide.R
import cz.jalmevel.et_kutils.visible
import cz.jalmevel.et_kutils.widgetBase.widgets.MyDynamicWidget
import cz.jalmevel.et_kutils.widgetBase.widgets.MyNoIdDynamicWidget

/** The header of a filter group: its name on backgroundColor, and a switch that checks the whole group. */
class FilterHeaderWidget : MyNoIdDynamicWidget<MyDynamicWidget.DynamicViewHolder>() {
    override val viewLayoutId = R.layout.widget_filter_header

    var headerText: String = ""
    var checked: Boolean = false
    var backgroundColor: Int = 0
    var showSwitch: Boolean = true
    var onCheckedChanges: ((CompoundButton, Boolean) -> Unit)? = null

    override fun bind(holder: MyDynamicWidget.DynamicViewHolder) {
        val view = holder.itemView
        view.findViewById<android.view.View>(R.id.filterHeaderLayout).setBackgroundColor(backgroundColor)
        view.findViewById<TextView>(R.id.filterHeaderTextView).text = headerText
        view.findViewById<SwitchCompat>(R.id.filterHeaderSwitch).apply {
            // The old listener is removed before isChecked is set, otherwise the callback left on
            // a recycled view would fire for this header's restored state.
            setOnCheckedChangeListener(null)
            isChecked = checked
            // With showSwitch false the switch is hidden but still gets its state and listener.
            visible(showSwitch)
            // The new state is kept on the widget, so a later rebind shows what the user chose
            // before the callback runs.
            setOnCheckedChangeListener { button, isChecked ->
                checked = isChecked
                onCheckedChanges?.invoke(button, isChecked)
            }
        }
    }
}
