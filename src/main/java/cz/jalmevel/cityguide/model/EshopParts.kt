package cz.jalmevel.cityguide.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import java.util.Date

// The e-shop's (city fees') parts that EshopItem, EshopRes, BuyData and NiaPrefs read.

/**
 * A fee's category; parcelled inline inside EshopItem, so writeToParcel and CREATOR stay in step.
 */
data class EshopCategory(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?
) : Parcelable {
    /**
     * No file descriptors are written, hence 0.
     */
    override fun describeContents() = 0

    /**
     * Fields are written in the order CREATOR reads them, id then name; a change to one must
     * follow in the other.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EshopCategory> {
            override fun createFromParcel(parcel: Parcel) = EshopCategory(parcel.readString(), parcel.readString())
            override fun newArray(size: Int) = arrayOfNulls<EshopCategory>(size)
        }
    }
}

/**
 * One payment of a fee; parcelled inline inside EshopItem.
 */
data class EshopPayment(
    @Json(name = "id") val id: String?,
    @Json(name = "amount") val amount: Double?,
    @Json(name = "refund_amount") val refundAmount: Double?,
    @Json(name = "state") val paymentState: PaymentState?,
    @Json(name = "create_date") val createDate: Date?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // writeValue and readValue keep a null amount null, rather than turning it into 0.0.
        parcel.writeValue(amount)
        parcel.writeValue(refundAmount)
        // The state travels as its enum name; valueOf throws on a name the enum no longer has.
        parcel.writeString(paymentState?.name)
        // The date travels as epoch milliseconds in a Long, and null stays null.
        parcel.writeValue(createDate?.time)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EshopPayment> {
            override fun createFromParcel(parcel: Parcel) = EshopPayment(
                parcel.readString(),
                parcel.readValue(Double::class.java.classLoader) as Double?,
                parcel.readValue(Double::class.java.classLoader) as Double?,
                parcel.readString()?.let { PaymentState.valueOf(it) },
                (parcel.readValue(Long::class.java.classLoader) as Long?)?.let { Date(it) }
            )

            override fun newArray(size: Int) = arrayOfNulls<EshopPayment>(size)
        }
    }
}

/**
 * The item a purchase is for: the e-shop's item under the name BuyData gives it.
 */
typealias ShopItem = EshopItem

/**
 * The answer to a purchase: the payment page to open.
 */
data class EshopBuyRes(@Json(name = "data") val data: BuyData?)

/**
 * The NIA registration the app keeps once the user signed in through the national identity.
 */
data class NiaRegisterRes(@Json(name = "client_id") val clientId: String?)

/**
 * The e-shop's token for the signed-in citizen, with the citizen's profile.
 */
data class EshopTokenRes(
    @Json(name = "token") val token: String?,
    @Json(name = "user") val user: NiaUser?
)

/**
 * The citizen's profile from EshopTokenRes; dateOfBirth is kept as the server's string, not
 * parsed.
 */
data class NiaUser(
    @Json(name = "name") val name: String?,
    @Json(name = "email") val email: String?,
    @Json(name = "date_of_birth") val dateOfBirth: String?,
    @Json(name = "address") val address: NiaAddress?
)
