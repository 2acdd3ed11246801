package cz.jalmevel.et_kutils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/** The latest values of two LiveData as a pair, emitted again whenever either of them changes. */
class DoubleTrigger<A, B>(a: LiveData<A>, b: LiveData<B>) : MediatorLiveData<Pair<A?, B?>>() {
    init {
        // Emits once either source has a value, so the other half of the pair may still be null.
        addSource(a) { value = it to b.value }
        addSource(b) { value = a.value to it }
    }
}
