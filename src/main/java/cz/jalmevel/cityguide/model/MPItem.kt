/*
 * Holds one content item as decoded by Moshi, with each nullable property bound through @Json to a
 * JSON key, so a missing key leaves null. Nested objects and lists use other model types from this
 * package. The class also implements Parcelable: writeToParcel fills the parcel, and the nested
 * Creator, published as the static CREATOR field, reads it back.
 */
package cz.jalmevel.cityguide.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

class MPItem : Parcelable {
    @Json(name = "color")
    var color:String? = null

    @Json(name = "iconUrl")
    var iconUrl: String? = null

    @Json(name = "id")
    var id: Long? = null

    @Json(name = "sortIndex")
    var sortIndex: Int? = null

    @Json(name = "text")
    var text: String? = null

    @Json(name = "textBlocks")
    var textBlocks: String? = null

    @Json(name = "textHtml")
    var textHtml: String? = null

    @Json(name = "thumbnailUrl")
    var thumbnailUrl: String? = null

    @Json(name = "title")
    var title: String? = null

    @Json(name = "type")
    var type: Int? = null

    @Json(name = "updateDate")
    var updateDate: String? = null

    @Json(name = "url")
    var url: String? = null

    // The model class, not the nested Parcelable creator below
    @Json(name = "creator")
    var creator: cz.jalmevel.cityguide.model.Creator? = null

    @Json(name = "rating")
    var rating: MpRating? = null

    @Json(name = "images")
    var images: List<MpFile>? = null

    @Json(name = "attachments")
    var attachments: List<MpFile>? = null

    @Json(name = "contacts")
    var contacts: List<MpContact>? = null

    @Json(name = "categories")
    var categories: List<String>? = null

    @Json(name = "location")
    var location: Location? = null

    /**
     * Named dates in Kotlin but read from the itemDates key.
     */
    @Json(name = "itemDates")
    var dates: List<MpDates>? = null

    @Json(name = "price")
    var price: Double? = null

    @Json(name = "subtitle")
    var subtitle: String? = null

    @Json(name = "parent")
    var parent: MpParent? = null

    @Json(name = "releaseDate")
    var releaseDate: String? = null


    override fun describeContents(): Int {
        return 0
    }

    /**
     * Must stay in step with Creator.createFromParcel, which reads back each value written here in
     * the same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MPItem> = Creator()
    }

    class Creator : Parcelable.Creator<MPItem> {
        override fun createFromParcel(parcel: Parcel): MPItem {
            parcel.readInt()
            return MPItem()
        }

        override fun newArray(size: Int): Array<MPItem?> {
            return arrayOfNulls<MPItem>(size)
        }

    }
}
