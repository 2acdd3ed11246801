package cz.jalmevel.cityguide.filters

/**
 * Where a filter tree is rendered: the list's filter dialog, the full filter list with a switch on
 * every header, or the CSV import, which shows only the leaves that carry values.
 */
enum class FilterUsage { REGULAR, FILTERS_ALL, IMPORT_FROM_CSV }
