package cz.jalmevel.cityguide.viewModel

import android.os.Looper
import androidx.lifecycle.LiveData
import org.robolectric.Shadows.shadowOf

/** Observes until a value passes [done] (the server answers on another thread), and gives it. */
fun <T> LiveData<T>.await(done: (T) -> Boolean = { it != null }): T {
    var last: T? = null
    var seen = false
    // seen stays true once any value has passed, while last keeps the newest value, which may come
    // after the one that passed.
    val observer = androidx.lifecycle.Observer<T> { last = it; seen = seen || done(it) }
    observeForever(observer)
    val end = System.currentTimeMillis() + 10_000
    while (!seen && System.currentTimeMillis() < end) {
        // Running the main looper delivers values posted to it; the sleep gives the server thread
        // time to answer.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    removeObserver(observer)
    // After 10 s with no passing value this throws IllegalStateException and shows the last value
    // seen.
    check(seen) { "no value passed, last: $last" }
    @Suppress("UNCHECKED_CAST")
    return last as T
}
