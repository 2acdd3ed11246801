/*
 * Binds one filter option row (text, optional icon and switch) from the widget's fields on every
 * bind. Switch toggles are written back to checked and then passed to onCheckedChanges, so a
 * rebind keeps the user's choice.
 */
package cz.jalmevel.cityguide.widget

import android.content.res.ColorStateList
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import cz.jalmevel.cityguide.Icon
import cz.jalmevel.cityguide.R
import cz.jalmevel.et_kutils.visible
import cz.jalmevel.et_kutils.widgetBase.widgets.MyDynamicWidget
import cz.jalmevel.et_kutils.widgetBase.widgets.MyNoIdDynamicWidget

/**
 * One option of a filter tree with its switch. The icon is tinted with tintColor, except a map
 * layer's, which keeps its own colours as the map shows it.
 */
class FilterRowWidget : MyNoIdDynamicWidget<MyDynamicWidget.DynamicViewHolder>() {
    override val viewLayoutId = R.layout.widget_filter_row

    var rowText: String = ""
    var checked: Boolean = false
    var tintColor: Int = 0
    var rowIcon: Icon? = null
    var useMapIcon: Boolean = false
    var showSwitch: Boolean = true
    var onCheckedChanges: ((CompoundButton, Boolean) -> Unit)? = null

    override fun bind(holder: MyDynamicWidget.DynamicViewHolder) {
        val view = holder.itemView
        view.findViewById<TextView>(R.id.filterRowTextView).text = rowText
        view.findViewById<ImageView>(R.id.filterRowIcon).apply {
            visible(rowIcon != null)
            // When useMapIcon is true, the Icon is built with a null tint so the layer's own
            // colours stay. Otherwise tintColor is applied. The tint rowIcon itself carries is
            // ignored either way.
            setImageDrawable(rowIcon?.let { Icon(it.url, if (useMapIcon) null else tintColor).drawable })
        }
        view.findViewById<SwitchCompat>(R.id.filterRowSwitch).apply {
            // The listener is cleared before isChecked is set, so the programmatic change on a
            // reused switch is not reported to a listener from an earlier bind.
            setOnCheckedChangeListener(null)
            isChecked = checked
            thumbTintList = ColorStateList.valueOf(tintColor)
            // When showSwitch is false the switch is only hidden; it still gets its checked state,
            // tint and listener.
            visible(showSwitch)
            setOnCheckedChangeListener { button, isChecked ->
                checked = isChecked
                onCheckedChanges?.invoke(button, isChecked)
            }
        }
    }
}
