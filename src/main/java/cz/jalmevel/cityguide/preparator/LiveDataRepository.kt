package cz.jalmevel.cityguide.preparator

import cz.jalmevel.cityguide.lievdata.LocationLiveData
import cz.jalmevel.et_kutils.appContext

/**
 * LiveData shared by the whole app.
 */
object LiveDataRepository {
    /**
     * The user's position, while anything observes it.
     */
    val locationLiveData: LocationLiveData by lazy { LocationLiveData(appContext) }
}
