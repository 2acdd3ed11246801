// Stand-in for firebase-analytics-ktx, which the registry doesn't serve (firebase-analytics itself
// is served and used): the Kotlin helpers the app calls, building an event's parameter Bundle and
// logging it through the real FirebaseAnalytics.
package com.google.firebase.analytics.ktx

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/** Collects an event's parameters into [bundle]. */
class ParametersBuilder {
    val bundle = Bundle()

    fun param(key: String, value: String) = bundle.putString(key, value)
}

/** Logs the event [name] with the parameters that [block] sets. */
inline fun FirebaseAnalytics.logEvent(name: String, block: ParametersBuilder.() -> Unit) =
    logEvent(name, ParametersBuilder().apply(block).bundle)
