package cz.jalmevel.cityguide.model

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * A QR payment of an item (attribute QR_CODE's JSON): the account (IBAN or "number/bank"), amount,
 * currency, variable symbol and message of the Czech QR Platba.
 */
data class QrPayment(
    @Json(name = "account") val account: String? = null,
    @Json(name = "amount") val amount: String? = null,
    @Json(name = "currency") val currency: String? = null,
    @Json(name = "vs") val vs: String? = null,
    @Json(name = "message") val message: String? = null
) : Serializable

/** A payment by premium SMS (attribute SMS_PAYMENT's JSON): the text to send and the number. */
data class SmsPayment(
    @Json(name = "text") val text: String? = null,
    @Json(name = "phone") val phone: String? = null
) : Serializable
