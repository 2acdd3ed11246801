package cz.jalmevel.cityguide.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import cz.jalmevel.cityguide.c
import cz.jalmevel.et_kutils.network.api.ApiEmptyResponse
import cz.jalmevel.et_kutils.network.api.ApiErrorResponse
import cz.jalmevel.et_kutils.network.api.ApiResponse
import cz.jalmevel.et_kutils.network.api.ApiSuccessResponse
import cz.jalmevel.et_kutils.network.vo.Resource
import cz.jalmevel.et_kutils.network.vo.Status
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.Date
import java.util.concurrent.Executors

/**
 * The city's ticket and survey servers, at the city's server (c.server).
 */
internal object CityServer {
    /**
     * The Date adapter is added before the Kotlin factory, and Moshi asks adapters in the order
     * added. So Dates are read and written as RFC 3339 text, and nullSafe lets a JSON null stay a
     * null Date.
     */
    val moshi: Moshi = Moshi.Builder()
        .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
        .add(KotlinJsonAdapterFactory())
        .build()

    /**
     * A cached pool runs each call on its own thread, reusing idle ones, so calls and their saved
     * callbacks can run at the same time.
     */
    private val executor = Executors.newCachedThreadPool()

    /**
     * Builds a new Retrofit on each call, so c.server is read each time. The trailing '/' makes
     * the Api's relative paths resolve under c.server's path instead of replacing its last
     * segment.
     */
    fun <S> service(service: Class<S>): S {
        return Retrofit.Builder()
            .baseUrl(c.server + "/")
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
            .create(service)
    }

    /**
     * Runs the call off the main thread: LOADING with [offline] first, then SUCCESS with the body
     * (after [saved] got it), or an error status (ERROR_CONNECTION with no connection,
     * ERROR_AUTHORIZATION for HTTP 401/403) whose data [errorData] makes from the error text.
     */
    fun <T> resource(
        offline: T? = null,
        saved: (T?) -> Unit = {},
        errorData: (String) -> T? = { offline },
        call: () -> Call<T>
    ): LiveData<Resource<T>> {
        // Holds the LOADING value from the start, so an observer gets the offline data before the
        // call ends.
        val result = MutableLiveData<Resource<T>>(Resource.loading(offline))
        executor.execute {
            // call() itself runs on the pool thread, so work done while building the request stays
            // off the main thread.
            val response = try {
                ApiResponse.create<T>(call().execute())
            } catch (e: Exception) {
                ApiResponse.create<T>(e)
            }
            // saved runs on the pool thread and finishes before the value is posted. postValue is
            // needed because this isn't the main thread.
            result.postValue(
                when (response) {
                    is ApiSuccessResponse -> Resource.success(response.body).also { saved(response.body) }
                    is ApiEmptyResponse -> Resource.success<T>(null).also { saved(null) }
                    is ApiErrorResponse -> Resource(
                        when {
                            // No connection is checked first, so it wins over any error code.
                            response.isNetworkUnavailable -> Status.ERROR_CONNECTION
                            response.errorCode == 401 || response.errorCode == 403 -> Status.ERROR_AUTHORIZATION
                            else -> Status.ERROR
                        },
                        errorData(response.errorMessage),
                        response.errorMessage
                    )
                }
            )
        }
        return result
    }

    /** The error text read as JSON of the class, or null when it isn't. */
    fun <E> errorJson(text: String, type: Class<E>): E? = try {
        moshi.adapter(type).fromJson(text)
    } catch (e: Exception) {
        null
    }
}
