/*
 * Control kinds, each carrying a fixed integer code in v.
 */
package cz.jalmevel.cityguide.preparator

enum class ControlType(val v: Int) {
    MAP_SWITCH(1),
    FILTER(2),
    SORT(3),
    HIDE_SWIPE(4),
    SEARCH(5)
}
