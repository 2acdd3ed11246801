/*
 * Holds an optional, mutable list of OptionType9 filter entries, initially null.
 */
package cz.jalmevel.cityguide.models

data class FilterGroup(
        var optionType9List: ArrayList<OptionType9>? = null
)
