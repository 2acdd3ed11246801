package cz.jalmevel.cityguide

import android.app.IntentService
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.os.Parcelable
import android.os.ResultReceiver

import java.io.IOException
import java.util.Locale

class FetchAddressIntentService : IntentService("FetchAddressIntentService") {


    var receiver: ResultReceiver? = null

    /**
     * Tries to get the location address using a Geocoder. If successful, sends an address to a
     * result receiver. If unsuccessful, sends an error message instead.
     *
     * This service calls this method from the default worker thread with the intent that started
     * the service. When this method returns, the service automatically stops.
     */
    override fun onHandleIntent(intent: Intent?) {
        if (intent == null) { return }

        // Addresses are requested in Czech, so the returned lines are in Czech.
        val geocoder = Geocoder(this, Locale("cs", "CZ"))

        // Get the location passed to this service through an extra.
        val location = intent.getParcelableExtra<Parcelable>(Constants.LOCATION_DATA_EXTRA) as Location

        this.receiver = intent.getParcelableExtra(Constants.RECEIVER)



        var errorMessage = ""

        // Get the address list the Geocoder returns.
        // In most cases, you only require a single address.
        val addresses: List<Address> =
                try {
                    // One result is requested because only the first address is ever delivered.
                    geocoder.getFromLocation(location.latitude, location.longitude, 1) ?: emptyList()
                } catch (ioException: IOException) {
                    // Catch network or other I/O problems.
                    errorMessage = "service_not_available"
                    emptyList()
                } catch (illegalArgumentException: IllegalArgumentException) {
                    // Catch invalid latitude or longitude values.
                    errorMessage = "invalid_lat_long_used"
                    emptyList()
                }

        // Handle case where no address was found.
        if (addresses.isEmpty()) {
            // Only when no exception has already set a message; an empty result with no error
            // means nothing was found.
            if (errorMessage.isEmpty()) {
                errorMessage = "no_address_found"
            }
            deliverResultToReceiver(Constants.FAILURE_RESULT, errorMessage)
        } else {
            val address = addresses[0]

            // When the address has no lines, maxAddressLineIndex is -1, so the range is empty and
            // an empty string is sent.
            val addressFragments = (0..address.maxAddressLineIndex).map { address.getAddressLine(it) }

            deliverResultToReceiver(Constants.SUCCESS_RESULT, addressFragments.joinToString(separator = "\n"))
        }
    }

    private fun deliverResultToReceiver(resultCode: Int, message: String) {
        val bundle = Bundle()
        bundle.putString(Constants.RESULT_DATA_KEY, message)
        // If the starting intent carried no receiver, the result is dropped without any notice.
        receiver?.send(resultCode, bundle)
    }


}
