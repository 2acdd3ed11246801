/*
 * Holds the options that shape how a filter tree behaves, with defaults set at construction and
 * two ready-made presets for Mapbox.
 */
package cz.jalmevel.cityguide.filters

import cz.jalmevel.cityguide.R
import cz.jalmevel.cityguide.constant.ControlType
import cz.jalmevel.et_kutils.etColor

class FilterTreeSettings {
    var savePreferences = true
    var ignoreNotUsed = false
    var allCheckedByDefault = false
    var exactlyOneCheckedLast = false
    var showAllWhenNoFilter = true
    var customPostfix: String? = null
    var primaryColor: Int = etColor(R.color.defaultSectionColor)
    var defaultValues = emptySet<String>()
    var sortBy = FilterSort.SORT_INDEX
    var isMapLayer = false

    companion object {

        /**
         * The presets are single shared instances, so changing a field on one changes it for every
         * caller that reads it.
         */
        val mapboxLayer = FilterTreeSettings().apply {
            customPostfix = ControlType.MAPBOX_STYLE_CHANGE.toString()
            allCheckedByDefault = true
            isMapLayer = true
        }

        val mapboxStyle = FilterTreeSettings().apply {
            customPostfix = ControlType.MAPBOX_LAYER_FILTER.toString()
            exactlyOneCheckedLast = true
        }
    }
}
