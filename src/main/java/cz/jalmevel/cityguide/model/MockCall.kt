package cz.jalmevel.cityguide.model

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlin.concurrent.thread

/**
 * A request run off the main thread (PaymentsMock.deletePayments); its result reaches the caller on
 * the main thread, and not at all once owner is destroyed.
 */
class MockCall(private val owner: LifecycleOwner, private val request: () -> Unit) {
    fun observeOnUiThread(onSuccess: () -> Unit, onError: (Exception) -> Unit) {
        val handler = Handler(Looper.getMainLooper())
        // A daemon thread, so a pending request never keeps the process alive.
        thread(isDaemon = true) {
            // Only Exception is caught and passed to onError; an Error ends the worker thread and
            // no callback runs.
            val error = try {
                request(); null
            } catch (e: Exception) {
                e
            }
            handler.post {
                // Checked on the main thread when the result arrives, so an owner destroyed during
                // the request gets neither callback.
                if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) return@post
                if (error == null) onSuccess() else onError(error)
            }
        }
    }
}
