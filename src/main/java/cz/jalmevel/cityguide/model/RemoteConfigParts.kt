package cz.jalmevel.cityguide.model

import androidx.lifecycle.LifecycleOwner
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

// The parts of RemoteConfigModel. As in Ticketing, fields without a default must be present in
// their JSON object, or Moshi rejects the whole configuration.

@JsonClass(generateAdapter = true)
data class General(
    @Json(name = "name") val name: String,
    @Json(name = "def_location") val defLocation: DefLocation,
    @Json(name = "web_url") val webUrl: String
)

/**
 * No defaults: a missing lat or lng rejects the whole configuration.
 */
@JsonClass(generateAdapter = true)
data class DefLocation(
    @Json(name = "lat") val lat: Double,
    @Json(name = "lng") val lng: Double
)

/**
 * Booking endpoints, all under one base URL.
 */
@JsonClass(generateAdapter = true)
data class Reservation(
    @Json(name = "base_url") val baseUrl: String,
    @Json(name = "phone_required") val phoneRequired: Boolean
) {
    /**
     * trimEnd('/') keeps one slash whether or not base_url ends with one: both "a/b" and "a/b/"
     * give "a/b/days".
     */
    fun daysUrl() = "${baseUrl.trimEnd('/')}/days"
    fun termsUrl() = "${baseUrl.trimEnd('/')}/terms"
    fun sendUrl() = "${baseUrl.trimEnd('/')}/send"
}

@JsonClass(generateAdapter = true)
data class Profi(
    @Json(name = "close_on_comment") val closeOnComment: Boolean,
    @Json(name = "has_public_comments") val hasPublicComments: Boolean
)

/**
 * The old defect list, read as XML content; callers append the query.
 */
@JsonClass(generateAdapter = true)
data class OldTicketing(
    @Json(name = "base_url") val baseUrl: String = ""
) {
    /**
     * With the default empty base_url this returns "/list".
     */
    fun listUrl() = "${baseUrl.trimEnd('/')}/list"
}

/**
 * Both fields have defaults, so a nia object without them still parses.
 */
@JsonClass(generateAdapter = true)
data class Nia(
    @Json(name = "service_provider_base_url") val serviceProviderBaseUrl: String = "",
    @Json(name = "payments_mock") val paymentsMock: PaymentsMock = PaymentsMock()
)

/**
 * The test server's payment reset.
 */
@JsonClass(generateAdapter = true)
data class PaymentsMock(
    @Json(name = "delete_payments_url") val deletePaymentsUrl: String = ""
) {
    /** Sends the reset (HTTP DELETE) as a MockCall. */
    fun deletePayments(owner: LifecycleOwner) = MockCall(owner) {
        // With the default empty url, URL throws MalformedURLException here; MockCall passes it to
        // onError.
        val connection = URL(deletePaymentsUrl).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "DELETE"
            // Reading responseCode sends the request; any status outside 2xx, e.g. 404, becomes an
            // IOException for onError.
            if (connection.responseCode !in 200..299) throw IOException("HTTP ${connection.responseCode}")
        } finally {
            // Runs on success and on failure, so the connection is always released.
            connection.disconnect()
        }
    }
}

/**
 * Both URLs are required; a missing one rejects the whole configuration.
 */
@JsonClass(generateAdapter = true)
data class Mpla(
    @Json(name = "base_url") val baseUrl: String,
    @Json(name = "payment_url") val paymentUrl: String
)

/**
 * The values for building a shared link; all four must be present.
 */
@JsonClass(generateAdapter = true)
data class DynamicLink(
    @Json(name = "domain_uri_prefix") val domainUriPrefix: String,
    @Json(name = "link") val link: String,
    @Json(name = "android_package_name") val androidPackageName: String,
    @Json(name = "ios_bundle_id") val iosBundleId: String
)
