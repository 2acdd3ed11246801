/*
 * Data class keyed by guid with optional url, always taking Filter's default flags.
 */
package cz.jalmevel.cityguide.models

import androidx.room.PrimaryKey

data class OptionType9(
        @PrimaryKey val guid: Long,
        val url: String? = null
) : Filter()
