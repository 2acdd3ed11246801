package cz.jalmevel.et_kutils.network.experimental

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Transformations

/**
 * Emits the pair of both latest values once each source has one, and again on every later change.
 */
fun <A, B> LiveData<A>.zip(other: LiveData<B>): LiveData<Pair<A, B>> {
    val result = MediatorLiveData<Pair<A, B>>()
    // Flags rather than null checks, so a source that emits null still counts as having a value.
    var a: A? = null
    var b: B? = null
    var hasA = false
    var hasB = false
    fun emit() {
        // The casts hold because each flag is set together with its value; A or B may be nullable.
        @Suppress("UNCHECKED_CAST")
        if (hasA && hasB) result.value = Pair(a as A, b as B)
    }
    result.addSource(this) { a = it; hasA = true; emit() }
    result.addSource(other) { b = it; hasB = true; emit() }
    return result
}

fun <X, Y> LiveData<X>.switchMap(mapper: (X) -> LiveData<Y>): LiveData<Y> =
    Transformations.switchMap(this) { mapper(it) }
