/*
 * Callbacks keyed by a string: implementers must handle changed, while clickedPicker does nothing
 * unless overridden.
 */
package cz.jalmevel.cityguide.widgets

interface ITextPickerWidgetDelegate {
    fun changed(key: String)
    fun clickedPicker(key: String){}
}
