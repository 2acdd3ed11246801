package cz.jalmevel.cityguide.model

import com.squareup.moshi.Json

// Parking payment (MPLA): the price offers for a place and plate, a payment and the server's error.

/** One offer: parking for this many minutes at this price. */
data class MplaPrice(
    @Json(name = "minutes") val minutes: Int?,
    @Json(name = "price") val price: Double?
)

/**
 * The offers for one place and plate; a chosen offer goes back as MPLAPaymentReq with the same
 * place and plate and that offer's minutes.
 */
data class MplaPriceRes(
    @Json(name = "place") val place: String?,
    @Json(name = "plate") val plate: String?,
    @Json(name = "list") val list: List<MplaPrice>?
)

/** Paying for one offer. */
data class MPLAPaymentReq(
    @Json(name = "place") val place: String?,
    @Json(name = "plate") val plate: String?,
    @Json(name = "minutes") val minutes: Int?
)

/** A payment as the server keeps it; state is "unpaid" until the payment gate pays it. */
data class MPLAPaymentRes(
    @Json(name = "id") val id: String?,
    @Json(name = "place") val place: String?,
    @Json(name = "plate") val plate: String?,
    @Json(name = "minutes") val minutes: Int?,
    @Json(name = "price") val price: Double?,
    @Json(name = "state") val state: String?
)

/** The error body the parking server answers with. */
data class MplaError(@Json(name = "error") val error: String?)
