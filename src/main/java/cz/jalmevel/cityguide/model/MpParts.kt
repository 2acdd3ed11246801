package cz.jalmevel.cityguide.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import cz.jalmevel.cityguide.preparator.Date

// The marketplace's (MP) parts: an item's creator, rating, files, contacts, place and dates, the
// list's configuration (actions offered, category filter) and the comments.

/** The marketplace's JSON: dates as RFC 3339. */
val mpMoshi: Moshi = Moshi.Builder()
    .add(java.util.Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
    .add(KotlinJsonAdapterFactory())
    .build()

/**
 * The item creator's display name.
 */
data class Creator(@Json(name = "name") val name: String?)

data class MpRating(
    @Json(name = "currentValue") val currentValue: Double?,
    @Json(name = "voteNumber") val voteNumber: Int?
)

data class MpFile(
    @Json(name = "id") val id: Long?,
    @Json(name = "url") val url: String?
)

data class MpContact(
    @Json(name = "name") val name: String?,
    @Json(name = "email") val email: String?,
    @Json(name = "phone") val phone: String?
)

data class Location(
    @Json(name = "latitude") val latitude: Double?,
    @Json(name = "longitude") val longitude: Double?,
    @Json(name = "place") val place: String?
)

/**
 * An item's date: the content's Date (startDate, endDate), so the date helpers take it as they are.
 */
class MpDates : Date()

/** The list (category) an item belongs to. */
data class MpParent(@Json(name = "slug") val slug: String?)

/**
 * The JSON names are the wire strings; Moshi rejects a string not listed here and fails the whole
 * response.
 */
enum class MPActionType {
    @Json(name = "comment") COMMENT,
    @Json(name = "rating") RATING,
    @Json(name = "report") REPORT,
    @Json(name = "remove") REMOVE,
    @Json(name = "modify") MODIFIE
}

/**
 * How an action may be used: by anyone, or only after logging in.
 */
enum class MPAuthorizationType {
    @Json(name = "none") NONE,
    @Json(name = "login_required") LOGIN_REQUIRED
}

data class MPAction(
    @Json(name = "actionType") val actionType: MPActionType?,
    @Json(name = "authorizationType") val authorizationType: MPAuthorizationType?
)

/**
 * What a list offers on its items. Parcelled as its JSON.
 */
data class BasicConf(@Json(name = "actionsAvailable") val actionsAvailable: List<MPAction>?) : Parcelable {
    override fun describeContents() = 0
    /**
     * Written as one JSON string through mpMoshi; CREATOR parses it back with the same adapter, so
     * both sides follow the class's JSON names.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(mpMoshi.adapter(BasicConf::class.java).toJson(this))

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BasicConf> {
            // Throws when the parcel holds no string or the JSON parses to null.
            override fun createFromParcel(parcel: Parcel) = mpMoshi.adapter(BasicConf::class.java).fromJson(parcel.readString()!!)!!
            override fun newArray(size: Int) = arrayOfNulls<BasicConf>(size)
        }
    }
}

/** A category of the filter, checked when the list shows its items. */
data class Cat(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "checked") var checked: Boolean = false
)

/** A top-level category with its subcategories. */
data class Category(
    @Json(name = "main") val main: Cat?,
    @Json(name = "subCategories") val subCategories: List<Cat>?
)

/**
 * The list's category filter. Parcelled as its JSON.
 */
data class FilterConf(@Json(name = "categories") val categories: List<Category>?) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(mpMoshi.adapter(FilterConf::class.java).toJson(this))

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FilterConf> {
            // Throws when the parcel holds no string or the JSON parses to null.
            override fun createFromParcel(parcel: Parcel) = mpMoshi.adapter(FilterConf::class.java).fromJson(parcel.readString()!!)!!
            override fun newArray(size: Int) = arrayOfNulls<FilterConf>(size)
        }
    }
}

/** A list's items with its configuration; errorCode is set when the server refused. */
data class MPItemsResponse(
    @Json(name = "basicConf") val basicConf: BasicConf?,
    @Json(name = "filterConf") val filterConf: FilterConf?,
    @Json(name = "items") val items: List<MPItem>?,
    @Json(name = "errorCode") val errorCode: Int? = null
)

/**
 * One item's answer; errorCode, like the list's, is null unless the server refused.
 */
data class MPItemResponse(
    @Json(name = "item") val item: MPItem?,
    @Json(name = "errorCode") val errorCode: Int? = null
)

data class MpComment(
    @Json(name = "id") val id: Long?,
    @Json(name = "text") val text: String?,
    @Json(name = "createDate") val createDate: java.util.Date?
)

/** A comment with the reactions to it. */
data class MpCommentThread(
    @Json(name = "main") val main: MpComment?,
    @Json(name = "commentReactions") val commentReactions: List<MpComment>?
)

/**
 * errorCode defaults to null, so it is absent from the JSON unless the server refused.
 */
data class MpCommentsRes(
    @Json(name = "commentThreads") val commentThreads: List<MpCommentThread>?,
    @Json(name = "errorCode") val errorCode: Int? = null
)

/** What a comment answers: an item (a new thread) or a thread's main comment (a reaction). */
data class Parent(
    @Json(name = "commentId") val commentId: Long?,
    @Json(name = "itemId") val itemId: Long?
)

/**
 * parent has no default, so a request always names what the comment answers.
 */
data class MpCommentReq(
    @Json(name = "text") val text: String?,
    @Json(name = "parent") val parent: Parent
)
