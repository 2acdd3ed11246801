package cz.jalmevel.et_kutils.network.vo

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

enum class Status {
    SUCCESS,
    ERROR,
    LOADING,
    /** The server refused the user (HTTP 401 or 403). */
    ERROR_AUTHORIZATION,
    /** No connection to the server. */
    ERROR_CONNECTION
}

/**
 * A value with its loading status; message carries the error text, exception what failed (when known).
 */
data class Resource<out T>(val status: Status, val data: T?, val message: String?, val exception: Throwable? = null) {
    companion object {
        /**
         * A success with null data stands for an empty response.
         */
        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data, null)

        fun <T> error(msg: String, data: T?): Resource<T> = Resource(Status.ERROR, data, msg)

        fun <T> loading(data: T?): Resource<T> = Resource(Status.LOADING, data, null)
    }
}

/**
 * Passes every value on, the LOADING ones too, and stops observing after the first SUCCESS or ERROR.
 */
fun <T> LiveData<Resource<T>>.observeOnceWhenFinished(owner: LifecycleOwner, observer: Observer<Resource<T>>) {
    observe(owner, object : Observer<Resource<T>> {
        override fun onChanged(t: Resource<T>) {
            observer.onChanged(t)
            // Removed after delivery, so the finishing value still reaches the observer. Any
            // ERROR_* status ends observing too.
            if (t.status != Status.LOADING) removeObserver(this)
        }
    })
}
