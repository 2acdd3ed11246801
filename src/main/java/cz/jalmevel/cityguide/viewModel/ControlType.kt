/*
 * Defines control kinds, each carrying a fixed integer code v.
 */
package cz.jalmevel.cityguide.viewModel

enum class ControlType(val v: Int)
{
    MAP_SWITCH(1),
    FILTER(2),
    SORT(3),
    HIDE_SWIPE(4),
    SEARCH(5),
    /**
     * Codes skip 6, so v is not always ordinal plus one.
     */
    FROM_TO(7)
}
