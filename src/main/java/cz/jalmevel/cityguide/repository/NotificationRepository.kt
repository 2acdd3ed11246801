/*
 * Loads this device's push-topic states and builds the call that changes them, both at a URL taken
 * from the preparator URL. notificationConfig goes through the LiveData call adapter and
 * asResource, then unwraps the response body, while updateTopicsCall hands back a Retrofit Call
 * that the caller must execute or enqueue. Both send CityguidePrefs.instanceIdToken.
 */
package cz.jalmevel.cityguide.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import cz.jalmevel.cityguide.c
import cz.jalmevel.cityguide.model.NotifBody
import cz.jalmevel.cityguide.model.NotifResponse
import cz.jalmevel.cityguide.model.NotifTopicsReq
import cz.jalmevel.cityguide.utils.CityguidePrefs
import cz.jalmevel.et_kutils.network.api.ApiResponse
import cz.jalmevel.et_kutils.network.util.asResource
import cz.jalmevel.et_kutils.network.vo.Resource
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The push topics of Settings at the notification server, beside the push-token upload (next to the
 * content file): the topics with this device's states, and the device's topic changes.
 */
class NotificationRepository {

    interface Api {
        @GET
        fun topics(@Url url: String, @Query("instance_id") instanceId: String?): LiveData<ApiResponse<NotifResponse>>

        @POST
        fun updateTopics(@Url url: String, @Body req: NotifTopicsReq): Call<NotifResponse>
    }

    private val api by lazy { jsonRetrofit.create(Api::class.java) }

    /**
     * The query is dropped, then the last path segment, e.g. "a/b/file.xml?x=1" becomes
     * "a/b/notifications/topics".
     */
    private val topicsUrl: String
        get() = c.preparatorUrl.substringBefore('?').substringBeforeLast('/') + "/notifications/topics"

    fun notificationConfig(): LiveData<Resource<NotifBody>> =
        Transformations.map(api.topics(topicsUrl, CityguidePrefs.instanceIdToken).asResource()) {
            // Keeps status, message and exception, and swaps the response for its body, which
            // stays null while loading or on error.
            Resource(it.status, it.data?.body, it.message, it.exception)
        }

    /**
     * Nothing is sent until the caller runs the returned Call.
     */
    fun updateTopicsCall(subscribe: List<String>, unsubscribe: List<String>): Call<NotifResponse> =
        api.updateTopics(topicsUrl, NotifTopicsReq(CityguidePrefs.instanceIdToken, subscribe, unsubscribe))
}
