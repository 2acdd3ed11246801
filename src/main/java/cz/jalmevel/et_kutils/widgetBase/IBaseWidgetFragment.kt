package cz.jalmevel.et_kutils.widgetBase

/**
 * What a screen may ask of its widget list while it loads: the loading indicator over the list.
 */
interface IBaseWidgetFragment {
    /**
     * Called around a load. In BaseWidgetProvider2, both do nothing while no view exists.
     */
    fun showLoading()
    fun hideLoading()
}
