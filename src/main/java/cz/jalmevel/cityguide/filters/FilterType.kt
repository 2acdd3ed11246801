package cz.jalmevel.cityguide.filters

/**
 * How a first-level filter combines with the others: an item must match every AND root and at least
 * one OR root. NONE marks a root that only groups options (map styles).
 */
enum class FilterType { OR, AND, NONE }
