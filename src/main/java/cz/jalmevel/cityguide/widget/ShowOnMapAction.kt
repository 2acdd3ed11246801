package cz.jalmevel.cityguide.widget

import cz.jalmevel.et_kutils.IntentUtils
import cz.jalmevel.et_kutils.appContext
import cz.jalmevel.et_kutils.lets

/**
 * Opens a map app at the point; does nothing unless both coordinates are given.
 */
class ShowOnMapAction(
    private val latitude: Double?,
    private val longitude: Double?,
    private val label: String = ""
) : () -> Unit {
    override fun invoke() {
        // lets runs the block only when neither coordinate is null.
        lets(latitude, longitude) { lat, lon ->
            IntentUtils.startSafe(appContext, IntentUtils.showOnMap(lat, lon, label))
        }
    }
}
