package cz.jalmevel.cityguide.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import cz.jalmevel.cityguide.RC
import cz.jalmevel.cityguide.model.EshopBuyRes
import cz.jalmevel.cityguide.model.EshopDetailRes
import cz.jalmevel.cityguide.model.EshopRes
import cz.jalmevel.cityguide.preparator.NoRegistrationException
import cz.jalmevel.cityguide.utils.NiaPrefs
import cz.jalmevel.et_kutils.network.api.ApiResponse
import cz.jalmevel.et_kutils.network.util.asResource
import cz.jalmevel.et_kutils.network.vo.Resource
import cz.jalmevel.et_kutils.network.vo.Status
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The city's e-shop (fees), at the NIA service provider's URL of Remote Config, called with the citizen's e-shop token
 * that the NIA sign-in left in NiaPrefs. Without a token, or when the e-shop refuses it, the result is
 * an ERROR carrying NoRegistrationException: the user has to sign in again.
 */
object NiaRepository {

    interface Api {
        @GET
        fun eshop(@Url url: String, @Header("Authorization") auth: String): LiveData<ApiResponse<EshopRes>>

        @GET
        fun eshopDetail(@Url url: String, @Header("Authorization") auth: String): LiveData<ApiResponse<EshopDetailRes>>

        @POST
        fun buy(@Url url: String, @Header("Authorization") auth: String): LiveData<ApiResponse<EshopBuyRes>>
    }

    private val api by lazy { jsonRetrofit.create(Api::class.java) }

    private val itemsUrl get() = RC.nia.serviceProviderBaseUrl.trimEnd('/') + "/shop-items"

    /**
     * Null when NiaPrefs holds no token; otherwise the Authorization value "Bearer <token>".
     */
    private fun auth(): String? = NiaPrefs.getNiaJWTTokenRes()?.token?.let { "Bearer $it" }

    /**
     * Already holds the ERROR, so no request is made.
     */
    private fun <T> noRegistration(): LiveData<Resource<T>> =
        MutableLiveData(Resource(Status.ERROR, null, "No NIA registration", NoRegistrationException()))

    /**
     * The token is read when the request is built, not when the result is observed.
     */
    private fun <T> call(request: (String) -> LiveData<ApiResponse<T>>): LiveData<Resource<T>> {
        val auth = auth() ?: return noRegistration()
        // An ERROR_AUTHORIZATION becomes a plain ERROR carrying NoRegistrationException, with its
        // data dropped, so callers check one case for a refused token. Other results pass
        // unchanged.
        return Transformations.map(request(auth).asResource()) {
            if (it.status == Status.ERROR_AUTHORIZATION) Resource(Status.ERROR, null, it.message, NoRegistrationException()) else it
        }
    }

    /** The citizen's fees. */
    fun eshop(): LiveData<Resource<EshopRes>> = call { api.eshop(itemsUrl, it) }

    /** One fee with its payments. */
    fun eshopDetail(id: String): LiveData<Resource<EshopDetailRes>> = call { api.eshopDetail("$itemsUrl/$id", it) }

    /** Starts paying a fee: the answer names the payment page. Null without a registration. */
    fun buy(id: String): LiveData<Resource<EshopBuyRes>>? = auth()?.let { call { api.buy("$itemsUrl/$id/buy", it) } }
}
