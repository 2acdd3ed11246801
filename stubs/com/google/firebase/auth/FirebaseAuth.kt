// Stand-in for firebase-auth's FirebaseAuth, which the registry doesn't serve. Only the members the
// app calls exist. Nobody is signed in: currentUser stays null, since no sign-in screen exists to
// set it; setSignedInUser (stand-in only, for tests) sets or clears the user and tells the
// listeners, as a finished sign-in or signOut does.
package com.google.firebase.auth

import android.os.Handler
import android.os.Looper

class FirebaseAuth private constructor() {

    fun interface AuthStateListener {
        fun onAuthStateChanged(auth: FirebaseAuth)
    }

    var currentUser: FirebaseUser? = null
        private set

    private val listeners = mutableListOf<AuthStateListener>()

    // Like the real one, a new listener is told the current state once, on the main thread.
    fun addAuthStateListener(listener: AuthStateListener) {
        listeners.add(listener)
        Handler(Looper.getMainLooper()).post { listener.onAuthStateChanged(this) }
    }

    fun removeAuthStateListener(listener: AuthStateListener) {
        listeners.remove(listener)
    }

    fun signOut() = setSignedInUser(null)

    fun setSignedInUser(user: FirebaseUser?) {
        currentUser = user
        listeners.toList().forEach { it.onAuthStateChanged(this) }
    }

    companion object {
        private val shared by lazy { FirebaseAuth() }

        @JvmStatic
        fun getInstance(): FirebaseAuth = shared
    }
}
