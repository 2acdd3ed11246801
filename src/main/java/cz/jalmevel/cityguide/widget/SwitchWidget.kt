/*
 * Binds a titled switch whose state lives in checked. The switch writes each toggle back to
 * checked before onCheckedChange is called, so a rebind keeps it.
 */
package cz.jalmevel.cityguide.widget

import android.content.res.ColorStateList
import android.graphics.Color
import androidx.appcompat.widget.SwitchCompat
import cz.jalmevel.cityguide.R
import cz.jalmevel.et_kutils.getAppContext
import cz.jalmevel.et_kutils.getETColor
import cz.jalmevel.et_kutils.widgetBase.widgets.MyDynamicWidget
import cz.jalmevel.et_kutils.widgetBase.widgets.MyNoIdDynamicWidget

/**
 * A settings row with a titled switch; backgroundColor (a colour, e.g. the section's) colours the
 * switch when it is on.
 */
class SwitchWidget : MyNoIdDynamicWidget<MyDynamicWidget.DynamicViewHolder>() {
    override val viewLayoutId: Int = R.layout.widget_switch
    var title: String = ""
    var checked = false
    var backgroundColor: Int? = null
    var onCheckedChange: ((Boolean) -> Unit)? = null

    override fun bind(holder: MyDynamicWidget.DynamicViewHolder) {
        val switch = holder.itemView.findViewById<SwitchCompat>(R.id.switchCompact)
        switch.text = title
        switch.setTextColor(getAppContext().getETColor(R.color.black))
        // Without backgroundColor the switch keeps whatever tint lists it already had.
        backgroundColor?.let { color ->
            val states = arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf())
            switch.thumbTintList = ColorStateList(states, intArrayOf(color, Color.WHITE))
            switch.trackTintList = ColorStateList(states, intArrayOf(color, Color.LTGRAY))
        }
        // The listener is cleared before isChecked is set, so the programmatic change does not
        // fire a listener from an earlier bind.
        switch.setOnCheckedChangeListener(null)
        switch.isChecked = checked
        switch.setOnCheckedChangeListener { _, isChecked ->
            checked = isChecked
            onCheckedChange?.invoke(isChecked)
        }
    }
}
