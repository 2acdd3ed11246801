/*
 * Holds a ContainerProgress set before bind and draws it onto the shared progress layout after the
 * default binding.
 */
package cz.jalmevel.cityguide.widget

import android.widget.ProgressBar
import android.widget.TextView
import cz.jalmevel.cityguide.R
import cz.jalmevel.cityguide.model.ContainerProgress
import cz.jalmevel.et_kutils.widgetBase.widgets.MyDynamicWidget
import cz.jalmevel.et_kutils.widgetBase.widgets.MyNoIdDynamicWidget

/**
 * A container's emptying: the next emptying date over a bar of the period's days gone by.
 */
class ContainerProgressBarWidget : MyNoIdDynamicWidget<MyDynamicWidget.DynamicViewHolder>() {

    override val viewLayoutId: Int = R.layout.widget_detail_progress

    private var containerProgress: ContainerProgress? = null

    fun setContainerProgress(progress: ContainerProgress?) {
        containerProgress = progress
    }

    override fun bind(holder: MyDynamicWidget.DynamicViewHolder) {
        bindDefault(holder)
        val progress = containerProgress
        // The period arrives as text; a missing or non-numeric value counts as 0, which leaves the
        // bar empty.
        val period = progress?.period?.toIntOrNull() ?: 0
        val view = holder.itemView
        view.findViewById<TextView>(R.id.progressText).text = progress?.getNextEmptingDateString() ?: ""
        view.findViewById<ProgressBar>(R.id.progressBarHorizontal).apply {
            max = period
            // Progress counts the days gone: with period 14 and 3 days left the bar shows 11 of
            // 14. The !! holds because a period above 0 can only come from a non-null progress.
            this.progress = if (period > 0) period - progress!!.getDaysToNextEmpting() else 0
        }
    }
}
