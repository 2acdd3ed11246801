package cz.jalmevel.cityguide.filters

/** The order of a filter tree's options, as a filter control's settings name it. */
enum class FilterSort { SORT_INDEX }
