/*
 * Turns a flat list of Option records into a tree of Filter objects up to three levels deep, then
 * reads sets of filter values from that tree. parse walks the options once, keeps the latest
 * first- and second-level filters as attachment points, and calls toFilter to build each node. The
 * two set helpers call parse on a control's options and read values from the second or third
 * level.
 */
package cz.jalmevel.cityguide.filters

import cz.jalmevel.cityguide.Icon
import cz.jalmevel.cityguide.constant.OptionType
import cz.jalmevel.cityguide.model.ControlFull
import cz.jalmevel.cityguide.preparator.Option
import cz.jalmevel.et_kutils.FormatterUtils.LOCALE

object FilterParser {

    private fun toFilter(option: Option): Filter {
        // A blank name falls back to the value, so the name is only missing when both are absent.
        val optName = if (option.name.isNullOrBlank()) {
            option.value ?: FilterHelper.err("?", "No option name and value")
        } else {
            option.name!!
        }
        val optValue = option.value ?: FilterHelper.err("?", "No option value")
        val optIcon = option.iconUrl?.let { Icon(it) }
        val optPredicate = option.iosPredicate?.toLowerCase(LOCALE)
        // Only "and" yields AND; any other text, and a missing predicate, yield OR.
        val optionPredicate = when (optPredicate) {
            "or" -> FilterType.OR
            "and" -> FilterType.AND
            else -> FilterType.OR
        }

        val level = when (option.type) {
            OptionType.FIRST_LEVEL_FILTER.value -> FilterLevel.FIRST
            OptionType.SECOND_LEVEL_FILTER.value -> FilterLevel.SECOND
            // Mapbox style URLs sit at the second level, which matches where parse attaches them
            // under a root.
            OptionType.MAPBOX_STYLE_URL.value -> FilterLevel.SECOND
            OptionType.THIRD_LEVEL_FILTER.value -> FilterLevel.THIRD
            else -> FilterHelper.err(FilterLevel.THIRD, "Invalid OptionType")
        }
        return Filter(optName, optValue, optIcon, optionPredicate, level)
    }

    fun parse(options: List<Option>): List<Filter> {
        val filters = mutableListOf<Filter>()
        // These hold the latest first- and second-level filters. A first-level filter is added to
        // the result only when the next one replaces it, so options F(a), S(b), T(c), F(d) give [a
        // with child b with child c, d].
        var filter1: Filter? = null
        var filter2: Filter? = null

        // Options come in tree order, so each second-level option attaches to the first-level
        // filter before it and each third-level option to the second-level filter before it.
        options.forEach { opt ->

            when(opt.type) {
                OptionType.FIRST_LEVEL_FILTER.value -> {
                    if (filter1 != null) {
                        filters.add(filter1!!)
                    }
                    filter1 = toFilter(opt)
                }
                OptionType.SECOND_LEVEL_FILTER.value -> {
                    filter2 = toFilter(opt)
                    filter1?.children?.add(filter2!!)
                }
                OptionType.THIRD_LEVEL_FILTER.value -> {
                    filter2?.children?.add(toFilter(opt))
                }
                OptionType.MAPBOX_STYLE_URL.value -> {
                    // Mapbox styles without a first-level parent get a synthetic root
                    if (filter1 == null) {
                        filter1 = Filter("Root Mapbox Style", "mapboxStyle", null, FilterType.NONE, FilterLevel.FIRST)
                    }
                    filter1?.children?.add(toFilter(opt))
                }
            }
        }
        // Adds the last open root, which no later first-level option pushed; the membership check
        // avoids adding it twice.
        if (filter1 != null ) {
            val f = filter1!!
            if (f !in filters) {
                filters.add(f)
            }
        }
        return filters
    }

    fun allAsDefaults2And3(control: ControlFull, lowercase: Boolean = false): Set<String> {
        val filters = parse(control.options)
        return (filters
            .flatMap { it.children.orEmpty() }
            .map { if (lowercase) it.valueLowerCase else it.value } +
                filters
                    .flatMap { it.children.orEmpty() }
                    .flatMap { it.children.orEmpty() }
                    .map { if (lowercase) it.valueLowerCase else it.value }).toSet()
    }

    fun last2(control: ControlFull, lowercase: Boolean = false): Set<String> {
        // Keeps only the value of the very last second-level child across all roots, so roots
        // A{x,y} and B{z} give {z}; no children at all gives an empty set.
        return setOfNotNull(parse(control.options).flatMap { it.children.orEmpty() }
            .map { if (lowercase) it.valueLowerCase else it.value }.lastOrNull())
    }
}
