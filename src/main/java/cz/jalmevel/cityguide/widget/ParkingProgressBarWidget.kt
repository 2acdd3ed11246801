/*
 * Fills a text line and a horizontal bar from values given through the setters. The text uses
 * value and fullValue (or max), while the bar uses progress against max, so the two can differ.
 */
package cz.jalmevel.cityguide.widget

import android.widget.ProgressBar
import android.widget.TextView
import cz.jalmevel.cityguide.R
import cz.jalmevel.et_kutils.widgetBase.widgets.MyDynamicWidget
import cz.jalmevel.et_kutils.widgetBase.widgets.MyNoIdDynamicWidget

/**
 * A parking's places: the value shown as "value / full value postfix" (e.g. "28 / 40 obsazeno";
 * the full value is the max unless set) over a bar filled to progress of max.
 */
class ParkingProgressBarWidget : MyNoIdDynamicWidget<MyDynamicWidget.DynamicViewHolder>() {

    override val viewLayoutId: Int = R.layout.widget_detail_progress

    private var max = 0
    private var value = 0
    private var progress = 0
    private var fullValue: Int? = null
    private var postfixText = ""

    fun setMax(max: Int) { this.max = max }
    fun getMax() = max
    fun setValue(value: Int) { this.value = value }
    fun getValue() = value
    fun setProgress(progress: Int) { this.progress = progress }
    fun setFullValue(fullValue: Int) { this.fullValue = fullValue }
    fun setPostfixText(text: String) { postfixText = text }

    override fun bind(holder: MyDynamicWidget.DynamicViewHolder) {
        bindDefault(holder)
        val view = holder.itemView
        // For example, value 28, no fullValue, max 40 and postfix "obsazeno" give "28 / 40
        // obsazeno". An empty postfix is filtered out, so no trailing space is left.
        view.findViewById<TextView>(R.id.progressText).text =
            listOf("$value / ${fullValue ?: max}", postfixText).filter { it.isNotEmpty() }.joinToString(" ")
        view.findViewById<ProgressBar>(R.id.progressBarHorizontal).apply {
            // max is set before progress because ProgressBar clamps progress to its current max.
            // In the other order, a progress above the old max would be cut.
            max = this@ParkingProgressBarWidget.max
            progress = this@ParkingProgressBarWidget.progress
        }
    }
}
