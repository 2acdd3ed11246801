/*
 * Binds one radio option row from the widget's own fields each time it is bound, and resets every
 * view it touches because a reused view may still hold another option's state. The checked state
 * lives in the widget. A tap writes it back to checked before onCheckedChanges runs, so a later
 * rebind shows what the user picked.
 */
package cz.jalmevel.cityguide.widget

import android.content.res.ColorStateList
import android.widget.CompoundButton
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatRadioButton
import cz.jalmevel.cityguide.Icon
import cz.jalmevel.cityguide.R
import cz.jalmevel.et_kutils.visible
import cz.jalmevel.et_kutils.widgetBase.widgets.MyDynamicWidget
import cz.jalmevel.et_kutils.widgetBase.widgets.MyNoIdDynamicWidget

/** One option of a filter tree where exactly one may be chosen. */
class FilterRadioButtonWidget : MyNoIdDynamicWidget<MyDynamicWidget.DynamicViewHolder>() {
    override val viewLayoutId = R.layout.widget_filter_radio

    var rowText: String = ""
    var checked: Boolean = false
    var tintColor: Int = 0
    var rowIcon: Icon? = null
    var onCheckedChanges: ((CompoundButton, Boolean) -> Unit)? = null

    override fun bind(holder: MyDynamicWidget.DynamicViewHolder) {
        val view = holder.itemView
        view.findViewById<ImageView>(R.id.filterRadioIcon).apply {
            visible(rowIcon != null)
            // The Icon is rebuilt from rowIcon's url with tintColor, so any tint rowIcon itself
            // carries is not used.
            setImageDrawable(rowIcon?.let { Icon(it.url, tintColor).drawable })
        }
        view.findViewById<AppCompatRadioButton>(R.id.filterRadioButton).apply {
            // The listener is detached first so that setting isChecked on a reused button does not
            // fire the listener left by an earlier bind.
            setOnCheckedChangeListener(null)
            text = rowText
            isChecked = checked
            buttonTintList = ColorStateList.valueOf(tintColor)
            setOnCheckedChangeListener { button, isChecked ->
                checked = isChecked
                onCheckedChanges?.invoke(button, isChecked)
            }
        }
    }
}
