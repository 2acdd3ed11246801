package cz.jalmevel.cityguide.repository

import androidx.lifecycle.LiveData
import cz.jalmevel.cityguide.RC
import cz.jalmevel.cityguide.model.MPLAPaymentReq
import cz.jalmevel.cityguide.model.MPLAPaymentRes
import cz.jalmevel.cityguide.model.MplaCard
import cz.jalmevel.cityguide.model.MplaPriceRes
import cz.jalmevel.et_kutils.network.api.ApiResponse
import cz.jalmevel.et_kutils.network.util.asResource
import cz.jalmevel.et_kutils.network.vo.Resource
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Parking payment (MPLA), at Remote Config's MPLA URLs: the price offers for a place and plate and
 * the user's parking card under its base URL, the payments under its payment URL. An error's message
 * is the server's error body.
 */
object MPLARepository {

    /**
     * Every method takes a full URL, built when the call is made.
     */
    interface Api {
        /**
         * place and plate go as query parameters, which Retrofit URL-encodes.
         */
        @GET
        fun price(@Url url: String, @Query("place") place: String, @Query("plate") plate: String): LiveData<ApiResponse<MplaPriceRes>>

        @POST
        fun pay(@Url url: String, @Body req: MPLAPaymentReq): LiveData<ApiResponse<MPLAPaymentRes>>

        @GET
        fun payment(@Url url: String): LiveData<ApiResponse<MPLAPaymentRes>>

        @GET
        fun card(@Url url: String): LiveData<ApiResponse<MplaCard>>
    }

    private val api by lazy { jsonRetrofit.create(Api::class.java) }

    /**
     * Both URLs are read on each call and lose a trailing '/', so appended paths get exactly one
     * slash, e.g. '.../parking/' gives '.../parking/price'.
     */
    private val baseUrl get() = RC.mpla.baseUrl.trimEnd('/')
    private val paymentUrl get() = RC.mpla.paymentUrl.trimEnd('/')

    fun getPriceOnStreet(place: String, plate: String): LiveData<Resource<MplaPriceRes>> =
        api.price("$baseUrl/price", place, plate).asResource()

    /**
     * A payment is POSTed to the payment URL itself and read back under it by its id.
     */
    fun processMplaPayment(req: MPLAPaymentReq): LiveData<Resource<MPLAPaymentRes>> =
        api.pay(paymentUrl, req).asResource()

    fun getMplaPayment(id: String): LiveData<Resource<MPLAPaymentRes>> =
        api.payment("$paymentUrl/$id").asResource()

    /** The parking card paired under this handle. */
    fun getCard(handleId: String): LiveData<Resource<MplaCard>>? =
        api.card("$baseUrl/cards/$handleId").asResource()
}
