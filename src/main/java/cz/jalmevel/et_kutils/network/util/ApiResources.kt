package cz.jalmevel.et_kutils.network.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import cz.jalmevel.et_kutils.network.api.ApiEmptyResponse
import cz.jalmevel.et_kutils.network.api.ApiErrorResponse
import cz.jalmevel.et_kutils.network.api.ApiResponse
import cz.jalmevel.et_kutils.network.api.ApiSuccessResponse
import cz.jalmevel.et_kutils.network.vo.Resource
import cz.jalmevel.et_kutils.network.vo.Status

/**
 * One call's result as a Resource: LOADING first, then SUCCESS with the body (null when empty), or
 * ERROR_CONNECTION (no response), ERROR_AUTHORIZATION (HTTP 401/403) or ERROR with the server's text.
 */
fun <T> LiveData<ApiResponse<T>>.asResource(): LiveData<Resource<T>> = MediatorLiveData<Resource<T>>().also { result ->
    result.value = Resource.loading(null)
    // The source is removed on its first response: each result holds one call, and later emissions
    // are ignored.
    result.addSource(this) { response ->
        result.removeSource(this)
        result.value = when (response) {
            is ApiSuccessResponse -> Resource.success(response.body)
            is ApiEmptyResponse -> Resource.success(null)
            is ApiErrorResponse -> Resource(
                when {
                    // Checked before the code, since a connection failure has none.
                    response.isNetworkUnavailable -> Status.ERROR_CONNECTION
                    // 401 and 403 both mean the server refused the user.
                    response.errorCode == 401 || response.errorCode == 403 -> Status.ERROR_AUTHORIZATION
                    else -> Status.ERROR
                }, null, response.errorMessage
            )
        }
    }
}
