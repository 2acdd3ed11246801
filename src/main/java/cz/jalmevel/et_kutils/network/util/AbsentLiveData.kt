package cz.jalmevel.et_kutils.network.util

import androidx.lifecycle.LiveData

/**
 * A LiveData that never has a value: the source a switchMap turns to when there is nothing to load.
 */
class AbsentLiveData<T> private constructor() : LiveData<T>() {
    companion object {
        /**
         * No value is ever set, so observers are never called.
         */
        fun <T> create(): LiveData<T> = AbsentLiveData()
    }
}
