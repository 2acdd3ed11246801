package cz.jalmevel.cityguide.constant

/**
 * The type of an Option, as the content XML gives it: the levels of a filter tree, a map style, or
 * the sorts a SORT control offers.
 */
enum class OptionType(val value: Int) {
    /**
     * value is the number used in the content XML. Adding or reordering entries must keep these
     * numbers.
     */
    FIRST_LEVEL_FILTER(1),
    SECOND_LEVEL_FILTER(2),
    THIRD_LEVEL_FILTER(3),
    MAPBOX_STYLE_URL(4),
    DATE_SORT(5),
    DISTANCE_SORT(6),
    RELEASE_DATE_SORT(7),
    DATE_SORT_STRAKONICE(8)
}
