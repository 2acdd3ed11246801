package cz.jalmevel.cityguide.widgets

import androidx.appcompat.widget.SwitchCompat

import cz.jalmevel.cityguide.R
import cz.jalmevel.et_kutils.getAppContext
import cz.jalmevel.et_kutils.getETColor
import cz.jalmevel.et_kutils.widgetBase.widgets.MyDynamicWidget
import cz.jalmevel.et_kutils.widgetBase.widgets.MyNoIdDynamicWidget

class SwichWidget() : MyNoIdDynamicWidget<MyDynamicWidget.DynamicViewHolder>() {
    override val viewLayoutId: Int = R.layout.widget_switch
    var onCheckedChange: ((Boolean) -> Unit)? = null
    var isChecked = false
    var title: String = ""
    var holder: MyDynamicWidget.DynamicViewHolder? = null


    override fun bind(holder: MyDynamicWidget.DynamicViewHolder) {
        // The holder is kept so setCheckedFun can update the switch later, until that view is
        // recycled.
        this.holder = holder
        val itemView = holder.itemView


        //region Navstavení UI
        itemView.findViewById<SwitchCompat>(R.id.switchCompact).setText(title)
        itemView.findViewById<SwitchCompat>(R.id.switchCompact).setTextColor(getAppContext().getETColor(R.color.black))
        //endregion


        //region Navstavení událostí
        itemView.findViewById<SwitchCompat>(R.id.switchCompact).setOnCheckedChangeListener(null)
        itemView.findViewById<SwitchCompat>(R.id.switchCompact).isChecked = isChecked

        itemView.findViewById<SwitchCompat>(R.id.switchCompact).setOnCheckedChangeListener { compoundButton, b ->
            isChecked = b

            onCheckedChange?.invoke(b)
        }
        //endregion
    }

    fun setCheckedFun(checked: Boolean) {
        isChecked = checked

        if (holder != null) {
            // Because the bind listener is still attached, this change also runs onCheckedChange
            // if the switch's state actually changes.
            holder?.itemView?.findViewById<SwitchCompat>(R.id.switchCompact)?.isChecked = isChecked
        }
    }

    override fun onViewRecycled(holder: MyDynamicWidget.DynamicViewHolder) {
        // The recycled view now belongs to another row, so setCheckedFun no longer flips it.
        if (this.holder === holder) this.holder = null
        super.onViewRecycled(holder)
    }
}
