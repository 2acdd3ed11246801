package cz.jalmevel.et_kutils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Delivers the first value (the current one, if set) to [observer] and then stops observing; on a
 * null LiveData (a safe call's result) nothing happens.
 */
fun <T> LiveData<T>?.observeOnce(observer: Observer<T>) {
    val liveData = this ?: return
    liveData.observeForever(object : Observer<T> {
        override fun onChanged(t: T) {
            liveData.removeObserver(this)
            observer.onChanged(t)
        }
    })
}

/**
 * Delivers the first value of [liveData] to [observer] while this owner is at least started, then
 * stops observing; nothing is delivered once the owner is destroyed.
 */
fun <T> LifecycleOwner.observeOnce(liveData: LiveData<T>, observer: (T) -> Unit) {
    liveData.observe(this, object : Observer<T> {
        override fun onChanged(t: T) {
            liveData.removeObserver(this)
            observer(t)
        }
    })
}
