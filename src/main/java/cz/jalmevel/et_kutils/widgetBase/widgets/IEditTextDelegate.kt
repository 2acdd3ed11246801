package cz.jalmevel.et_kutils.widgetBase.widgets

/**
 * Called only from the watcher, so programmatic text set while binding does not reach it.
 */
interface IEditTextDelegate {
    /**
     * Delegate for text changed events
     * @param textNew current text after change
     * @param valid true if no validator is set or the validator returned no error message, false otherwise
     * */
    fun afterTextChanged(textNew: String, valid: Boolean)
}
