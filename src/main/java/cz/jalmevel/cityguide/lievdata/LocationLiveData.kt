/*
 * Publishes the device position to observers as a pair tagged with its origin. LAST marks the
 * cached fix fetched when observers become active, and REGULAR marks each fix from periodic
 * high-accuracy updates. Updates run only while there are active observers, and onInactive
 * unregisters the callback. Nothing is requested when location is disabled.
 */
package cz.jalmevel.cityguide.lievdata

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Looper

import androidx.lifecycle.LiveData

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices

import cz.jalmevel.cityguide.permissions.PermissionUtils

@SuppressLint("MissingPermission")
class LocationLiveData(val context: Context) : LiveData<Pair<LocationType, Location>>() {

    private val locationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(context)
    }
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            locationResult?.lastLocation?.let { location ->
                value = LocationType.REGULAR to location
            }
        }
    }

    override fun onActive() {
        super.onActive()
        if (PermissionUtils.isLocationDisabled(context)) return
        locationProviderClient.lastLocation.addOnSuccessListener { location: Location? ->
            location?.let {
                value = LocationType.LAST to location
            }
        }
        locationProviderClient.requestLocationUpdates(
            createLocationRequest(),
            locationCallback,
            Looper.myLooper()
        )
    }

    private fun createLocationRequest(): LocationRequest {
        return LocationRequest().apply {
            // Asks for a fix about every 5 s but accepts them as often as every 2 s.
            interval = 5000
            fastestInterval = 2000
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
    }

    override fun onInactive() {
        locationProviderClient.removeLocationUpdates(locationCallback)
    }
}
