/*
 * Tags a position as the cached last fix or a live update.
 */
package cz.jalmevel.cityguide.lievdata

enum class LocationType {
    LAST,
    REGULAR
}
