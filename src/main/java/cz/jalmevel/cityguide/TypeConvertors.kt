package cz.jalmevel.cityguide

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import cz.jalmevel.cityguide.model.ContainerProgress
import cz.jalmevel.cityguide.model.EshopTokenRes
import cz.jalmevel.cityguide.model.MplaError
import cz.jalmevel.cityguide.model.NiaRegisterRes
import cz.jalmevel.cityguide.model.QrPayment
import cz.jalmevel.cityguide.model.SmsPayment

/**
 * Values kept or received as JSON text and read back. A null text, or one that isn't the JSON
 * asked for, reads as null.
 */
class TypeConvertors {
    /**
     * Blank text is answered before Moshi is called, because Moshi throws on empty input. The
     * catch turns malformed JSON or a type mismatch into null. JSON null also reads as null.
     */
    private fun <T> JsonAdapter<T>.read(json: String?): T? =
        if (json.isNullOrBlank()) null else try {
            fromJson(json)
        } catch (e: Exception) {
            null
        }

    fun niaRegisterResToJson(res: NiaRegisterRes): String = moshi.adapter(NiaRegisterRes::class.java).toJson(res)

    fun niaRegisterResFromJson(json: String?): NiaRegisterRes? = moshi.adapter(NiaRegisterRes::class.java).read(json)

    fun niaTokenResToJson(res: EshopTokenRes): String = moshi.adapter(EshopTokenRes::class.java).toJson(res)

    fun niaTokenResFromJson(json: String?): EshopTokenRes? = moshi.adapter(EshopTokenRes::class.java).read(json)

    /** The parking server's error body, e.g. {"error": "Neznámé parkovací místo"}. */
    fun mplaErrorFromJson(json: String?): MplaError? = moshi.adapter(MplaError::class.java).read(json)

    /** A container's emptying, e.g. {"start_date": "01.01.2024", "period": "14"}. */
    fun containerProgressFromJson(json: String?): ContainerProgress? = moshi.adapter(ContainerProgress::class.java).read(json)

    fun paymentFromJson(json: String?): QrPayment? = moshi.adapter(QrPayment::class.java).read(json)

    fun smsFromJson(json: String?): SmsPayment? = moshi.adapter(SmsPayment::class.java).read(json)

    companion object {
        // A single Moshi instance for every conversion, built on first use.
        // KotlinJsonAdapterFactory reads Kotlin classes by reflection, keeping their nullability
        // and default values. Moshi caches adapters, so asking for one per call is cheap.
        private val moshi: Moshi by lazy { Moshi.Builder().add(KotlinJsonAdapterFactory()).build() }
    }
}
