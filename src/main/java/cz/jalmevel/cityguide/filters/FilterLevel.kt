package cz.jalmevel.cityguide.filters

/** The depth of a filter in its tree; order is part of each filter's widget id. */
enum class FilterLevel(val order: Int) { FIRST(1), SECOND(2), THIRD(3) }
