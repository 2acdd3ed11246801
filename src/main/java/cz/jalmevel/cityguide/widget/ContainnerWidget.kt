/*
 * Keeps the container types set by the caller and rebuilds one TextView per type into the layout's
 * lines container on each bind; an empty list leaves it empty.
 */
package cz.jalmevel.cityguide.widget

import android.graphics.drawable.GradientDrawable
import android.widget.LinearLayout
import android.widget.TextView
import cz.jalmevel.cityguide.R
import cz.jalmevel.cityguide.utils.ContainerType
import cz.jalmevel.et_kutils.dp
import cz.jalmevel.et_kutils.widgetBase.widgets.MyDynamicWidget
import cz.jalmevel.et_kutils.widgetBase.widgets.MyNoIdDynamicWidget

/**
 * The kinds of containers at a place, one line each: its colour as a dot and its name.
 */
class ContainnerWidget : MyNoIdDynamicWidget<MyDynamicWidget.DynamicViewHolder>() {

    override val viewLayoutId: Int = R.layout.widget_detail_lines

    private var containerTypes: List<ContainerType> = emptyList()

    fun setContainerTypes(types: List<ContainerType>) {
        containerTypes = types
    }

    override fun bind(holder: MyDynamicWidget.DynamicViewHolder) {
        bindDefault(holder)
        val lines = holder.itemView.findViewById<LinearLayout>(R.id.lines)
        // Rows are recycled, so without clearing first the lines of an earlier bind would stay and
        // be repeated.
        lines.removeAllViews()
        containerTypes.forEach { type ->
            lines.addView(TextView(lines.context).apply {
                // The type's title is a string resource id, resolved in the row's context.
                text = context.getString(type.title)
                compoundDrawablePadding = 8.dp
                // The dot is a 12 dp oval drawn in code, filled with the type's colour and placed
                // left of the text with an 8 dp gap.
                setCompoundDrawablesWithIntrinsicBounds(GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    setColor(type.color)
                    setSize(12.dp, 12.dp)
                }, null, null, null)
            })
        }
    }
}
