package cz.jalmevel.cityguide.repository

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import cz.jalmevel.cityguide.RC
import cz.jalmevel.et_kutils.network.api.ApiResponse
import cz.jalmevel.et_kutils.network.util.asResource
import cz.jalmevel.et_kutils.network.vo.Resource
import cz.jalmevel.et_kutils.network.vo.Status
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The city's rating service, at Remote Config's rating_base_url: the ratings of a content by its ET
 * guid (<rating_base_url>/<guid>), their average, count and comments; a rating given is posted there.
 */
object RatingRepository {

    data class Comment(val rating: Int, val text: String?)

    data class Rating(val average: Double, val count: Int, val comments: List<Comment>?)

    data class RatingReq(val rating: Int, val text: String?)

    interface Api {
        @GET
        fun rating(@Url url: String): LiveData<ApiResponse<Rating>>

        @POST
        fun rate(@Url url: String, @Body req: RatingReq): LiveData<ApiResponse<Rating>>
    }

    private val api by lazy { jsonRetrofit.create(Api::class.java) }

    /**
     * Uri.encode escapes the guid so it stays one path segment, e.g. 'a/b' becomes 'a%2Fb'.
     */
    private fun url(guid: String) = RC.ratingBaseUrl.trimEnd('/') + "/" + Uri.encode(guid)

    /** The content's ratings, handed to [result] on the main thread (null when they can't be had). */
    fun rating(guid: String, result: (Rating?) -> Unit) = once(api.rating(url(guid)).asResource(), result)

    /** Sends a rating; [result] gets the content's ratings with it (null when it was not taken). */
    fun rate(guid: String, req: RatingReq, result: (Rating?) -> Unit) = once(api.rate(url(guid), req).asResource(), result)

    /**
     * observeForever must be called on the main thread, so rating and rate must be too. The
     * observer removes itself at the first status that isn't LOADING, so result is called once at
     * most.
     */
    private fun once(data: LiveData<Resource<Rating>>, result: (Rating?) -> Unit) {
        data.observeForever(object : Observer<Resource<Rating>> {
            override fun onChanged(it: Resource<Rating>) {
                if (it.status == Status.LOADING) return
                data.removeObserver(this)
                // Any status but SUCCESS gives null.
                result(if (it.status == Status.SUCCESS) it.data else null)
            }
        })
    }
}
