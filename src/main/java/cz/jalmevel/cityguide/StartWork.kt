package cz.jalmevel.cityguide

import android.Manifest
import cz.jalmevel.cityguide.preparator.CityguidePreparatorRepository
import cz.jalmevel.cityguide.preparator.CityguidePreparatorResponse
import cz.jalmevel.et_kutils.network.api.ApiSuccessResponse
import pub.devrel.easypermissions.EasyPermissions

// The parts of the start that MainActivity runs off its main thread.

/**
 * The promo is content made for this user (read from RC.promoUrl): it is saved into the database
 * like the rest of the content, and the screens showing it update.
 */
fun handlePromoWork(response: ApiSuccessResponse<*>, activity: MainActivity) {
    (response.body as? CityguidePreparatorResponse)?.let { CityguidePreparatorRepository().saveResponseToDB(it) }
}

/**
 * Geofencing needs the location permission: without it, it is asked for (request 1006, which
 * calls MainActivity.requestLocationPermissionForGeofencing again once it is granted).
 */
fun requestGeofencingPermissionWork(activity: MainActivity) {
    // Geofencing needs fine location. Coarse location alone is not accepted here.
    val perms = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
    // When the permission is already granted, nothing is done here.
    if (!EasyPermissions.hasPermissions(activity, *perms)) {
        // requestPermissions shows UI, so it must run on the UI thread; this function runs off it.
        activity.runOnUiThread {
            // 1006 must match the request code MainActivity checks when the result comes back.
            EasyPermissions.requestPermissions(activity, activity.getString(R.string.location_rationale), 1006, *perms)
        }
    }
}
