package cz.jalmevel.et_kutils.network.api

import retrofit2.Response
import java.io.IOException

/**
 * The outcome of one Retrofit call: a body, an empty body (HTTP 204 or no content) or an error.
 */
sealed class ApiResponse<T> {
    companion object {
        fun <T> create(error: Throwable): ApiErrorResponse<T> =
            ApiErrorResponse(null, error.message ?: "unknown error", error is IOException)

        fun <T> create(response: Response<T>): ApiResponse<T> {
            if (response.isSuccessful) {
                val body = response.body()
                // A 204 is empty even if a body was parsed, as is any success without a body.
                return if (body == null || response.code() == 204) ApiEmptyResponse() else ApiSuccessResponse(body)
            }
            // The server's error body wins over the status line, e.g. "Not Found". string()
            // consumes the body.
            val msg = response.errorBody()?.string()
            return ApiErrorResponse(response.code(), if (msg.isNullOrEmpty()) response.message() else msg)
        }
    }
}

class ApiEmptyResponse<T> : ApiResponse<T>()

data class ApiSuccessResponse<T>(val body: T) : ApiResponse<T>()

/**
 * errorCode is the HTTP status, null when no response came; isNetworkUnavailable marks a failed
 * connection.
 */
data class ApiErrorResponse<T>(
    val errorCode: Int?,
    val errorMessage: String,
    val isNetworkUnavailable: Boolean = false
) : ApiResponse<T>()
