/*
 * Called before a closed chip's text leaves a ChipsWidget.
 */
package cz.jalmevel.cityguide.widgets

interface IChipsDelegate{
    fun beforeChipsClosed(text: String, w: ChipsWidget)
}
