package cz.jalmevel.cityguide.repository

import androidx.lifecycle.LiveData
import com.google.firebase.auth.FirebaseAuth
import cz.jalmevel.cityguide.RC
import cz.jalmevel.cityguide.model.MPItemResponse
import cz.jalmevel.cityguide.model.MPItemsResponse
import cz.jalmevel.cityguide.model.MpCommentReq
import cz.jalmevel.cityguide.model.MpCommentsRes
import cz.jalmevel.et_kutils.network.api.ApiResponse
import cz.jalmevel.et_kutils.network.util.asResource
import cz.jalmevel.et_kutils.network.vo.Resource
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The marketplace (MP): lists of items by their slug, an item's comments, reports, rating and removal,
 * under the online editor's URL of Remote Config (<editor_base_url>/mp).
 */
object MPItemsRepository {

    /**
     * Moshi writes it as a JSON object with a text field.
     */
    data class ReportReq(val text: String)

    data class RatingReq(val rating: Int)

    /** An item's fields changed by its editor. */
    data class MpItemEditReq(val title: String?, val text: String?, val price: Double?)

    /**
     * Every method takes its full URL, built from baseUrl when the call is made.
     */
    interface Api {
        /**
         * Retrofit leaves a null user out of the URL. fetchMpItems passes null unless isForUser,
         * and an empty user when nobody is signed in.
         */
        @GET
        fun items(@Url url: String, @Query("user") user: String?): LiveData<ApiResponse<MPItemsResponse>>

        @GET
        fun comments(@Url url: String): LiveData<ApiResponse<MpCommentsRes>>

        @POST
        fun sendComment(@Url url: String, @Body req: MpCommentReq): LiveData<ApiResponse<MpCommentsRes>>

        @POST
        fun report(@Url url: String, @Body req: ReportReq): LiveData<ApiResponse<MPItemResponse>>

        @POST
        fun rate(@Url url: String, @Body req: RatingReq): LiveData<ApiResponse<MPItemResponse>>

        @DELETE
        fun delete(@Url url: String): LiveData<ApiResponse<MPItemResponse>>

        @PUT
        fun update(@Url url: String, @Body req: MpItemEditReq): LiveData<ApiResponse<MPItemResponse>>
    }

    private val api by lazy { jsonRetrofit.create(Api::class.java) }

    /**
     * Read on every call, so a changed editor URL applies to the next request. A value ending in
     * '/' still gives '.../mp', not '...//mp'.
     */
    private val baseUrl get() = RC.editorBaseUrl.trimEnd('/') + "/mp"

    /** A list's items; for the user, only the signed-in user's own items. */
    fun fetchMpItems(slugname: String, isForUser: Boolean): LiveData<Resource<MPItemsResponse>> =
        api.items("$baseUrl/lists/$slugname", if (isForUser) FirebaseAuth.getInstance().currentUser?.email ?: "" else null).asResource()

    /**
     * The URL is used as given, without baseUrl or the user parameter.
     */
    fun fetchMpItemsCustomUrl(url: String): LiveData<Resource<MPItemsResponse>> = api.items(url, null).asResource()

    fun fetchComments(itemId: Long): LiveData<Resource<MpCommentsRes>> = api.comments("$baseUrl/items/$itemId/comments").asResource()

    /** Sends a comment; the answer is the item's comments with it. */
    fun sendComment(req: MpCommentReq): LiveData<Resource<MpCommentsRes>> = api.sendComment("$baseUrl/comments", req).asResource()

    /**
     * Reporting an item and reporting a comment share the request body and answer type; only the
     * path differs.
     */
    fun reportItem(itemId: Long, text: String): LiveData<Resource<MPItemResponse>> =
        api.report("$baseUrl/items/$itemId/report", ReportReq(text)).asResource()

    fun reportComment(commentId: Long, text: String): LiveData<Resource<MPItemResponse>> =
        api.report("$baseUrl/comments/$commentId/report", ReportReq(text)).asResource()

    /** Rates an item with 1 to 5 stars; the answer is the item with its new rating. */
    fun rateItem(itemId: Long, stars: Int): LiveData<Resource<MPItemResponse>> =
        api.rate("$baseUrl/items/$itemId/rating", RatingReq(stars)).asResource()

    fun deleteItem(itemId: Long): LiveData<Resource<MPItemResponse>> = api.delete("$baseUrl/items/$itemId").asResource()

    /** Saves an item's changed fields; the answer is the item as saved. */
    fun updateItem(itemId: Long, req: MpItemEditReq): LiveData<Resource<MPItemResponse>> =
        api.update("$baseUrl/items/$itemId", req).asResource()
}
