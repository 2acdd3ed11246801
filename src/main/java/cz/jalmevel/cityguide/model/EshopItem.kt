/*
 * Holds one shop item decoded from JSON through a Moshi-generated adapter, and lets it travel
 * inside an Android Parcel. writeToParcel and Creator.createFromParcel must mirror each other
 * field for field and in the same order. Every nullable non-string value is preceded by an int
 * flag: 0 for null, 1 for present. The nested category and payments use their own parcel code, and
 * the state enum travels as its constant name.
 */
package cz.jalmevel.cityguide.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EshopItem(@Json(name = "account_number") var accountNumber: String?,
                     @Json(name = "category") var category: EshopCategory?,
                     @Json(name = "claim_type") var claimType: Int?,
                     @Json(name = "constant_symbol") var constantSymbol: String?,
                     @Json(name = "description") var description: String?,
                     @Json(name = "icon_url") var iconUrl: String?,
                     @Json(name = "id") var id: String?,
                     @Json(name = "name") var name: String?,
                     @Json(name = "payment") var payment: Int?,
                     @Json(name = "price") var price: Double?,
                     @Json(name = "saldo") var saldo: Double?,
                     @Json(name = "total_saldo") var total_saldo: Double?,
                     @Json(name = "specific_symbol") var specificSymbol: String?,
                     @Json(name = "variable_symbol") var variableSymbol: String?,
                     @Json(name = "payments") var payments: List<EshopPayment>?,
                     @Json(name = "state_text") var stateText: String?,
                     @Json(name = "state") var state: EshopItemState?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EshopItem> = Creator()
    }

    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountNumber)
        // The 0/1 flag lets createFromParcel decide whether to read a nested EshopCategory at all.
        // Without it, a null category could not be told apart from the following data.
        if (category == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The same flags are passed on so the nested object is written under the same
            // conditions.
            category!!.writeToParcel(parcel, flags)
        }
        if (claimType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(claimType!!)
        }
        // Strings get no flag because Parcel.writeString records null by itself and readString
        // returns it.
        parcel.writeString(constantSymbol)
        parcel.writeString(description)
        parcel.writeString(iconUrl)
        parcel.writeString(id)
        parcel.writeString(name)
        if (payment == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(payment!!)
        }
        // Example: price 12.5 writes int 1 then double 12.5. A null price writes only int 0, so
        // the reader must skip readDouble in that case.
        if (price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(price!!)
        }
        if (saldo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(saldo!!)
        }
        if (total_saldo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(total_saldo!!)
        }
        parcel.writeString(specificSymbol)
        parcel.writeString(variableSymbol)


        // The list is written as a flag, then its size, then each payment in order. An empty list
        // writes 1 and 0, so it comes back as an empty list rather than null.
        if (payments == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            val pp = payments!!
            parcel.writeInt(pp.size)
            for (pay in pp) {
                pay.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(stateText)
        if (state == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            val s = state!!
            // Only the constant's name is stored. The reader turns it back with valueOf, so the
            // name must match a constant of EshopItemState.
            parcel.writeString(s.name)
        }

    }

    class Creator : Parcelable.Creator<EshopItem> {
        /**
         * Reads values in exactly the order writeToParcel wrote them. Adding or moving a field
         * means changing both methods the same way.
         */
        override fun createFromParcel(parcel: Parcel): EshopItem {
            val accountNumber = parcel.readString()
            val category: EshopCategory? = if (parcel.readInt() == 0) null else (EshopCategory.CREATOR).createFromParcel(parcel)
            val claimType: Int? = if (parcel.readInt() == 0) null else (parcel.readInt())
            val constantSymbol = parcel.readString()
            val description = parcel.readString()
            val iconUrl = parcel.readString()
            val id = parcel.readString()
            val name = parcel.readString()
            val payment: Int? = if (parcel.readInt() == 0) null else (parcel.readInt())
            val price: Double? = if (parcel.readInt() == 0) null else (parcel.readDouble())
            val saldo: Double? = if (parcel.readInt() == 0) null else (parcel.readDouble())
            val total_saldo: Double? = if (parcel.readInt() == 0) null else (parcel.readDouble())
            val specificSymbol = parcel.readString()
            val variableSymbol = parcel.readString()
            // Reads the stored count, then that many payments, into a list presized to that count.
            val payments: ArrayList<EshopPayment>? = if (parcel.readInt() == 0) null else {
                val length = parcel.readInt()
                val ppp = ArrayList<EshopPayment>(length)
                for (i2 in 0 until length) {
                    ppp.add((EshopPayment.CREATOR).createFromParcel(parcel))
                }
                ppp
            }
            val stateText = parcel.readString()

            // The !! relies on writeToParcel always following flag 1 with a non-null constant
            // name.
            val state: EshopItemState? = if (parcel.readInt() == 0) null else EshopItemState.valueOf(parcel.readString()!!)

            // Arguments are positional and must follow the constructor's parameter order.
            return EshopItem(accountNumber,
                    category,
                    claimType,
                    constantSymbol,
                    description,
                    iconUrl,
                    id,
                    name,
                    payment, price,
                    saldo,
                    total_saldo,
                    specificSymbol,
                    variableSymbol,
                    payments,
                    stateText,
                    state
            )
        }

        /**
         * Returns an array of nulls of the requested size, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int): Array<EshopItem?> {
            return arrayOfNulls(size)
        }
    }
}
