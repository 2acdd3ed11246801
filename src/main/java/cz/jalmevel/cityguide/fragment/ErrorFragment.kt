/*
 * Shows the error message as one red text widget, filling the base fragment's dynamic widget list
 * in place of normal content.
 */
package cz.jalmevel.cityguide.fragment

import cz.jalmevel.cityguide.R
import cz.jalmevel.et_kutils.appContext
import cz.jalmevel.et_kutils.widgetBase.MyDynamicWidgetListModel
import cz.jalmevel.et_kutils.widgetBase.widgets.TextWidget

class ErrorFragment : BaseDynamicWidgetFragmentV2() {


    override fun showData() {
        val model = MyDynamicWidgetListModel()

        model.add(TextWidget().also {
            it.text = appContext.getString(R.string.error)
            it.textColorRes = R.color.rotherRed
        })
        // If the adapter is still null, the update is skipped and this model is discarded.
        w.adapter?.updateData(model)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(): ErrorFragment {
            return ErrorFragment()
        }
    }
}
