// Stand-in for FirebaseUI's AuthUI (firebase-ui-auth 8.0.2), whose POM can't be resolved here (its
// BOM isn't served) and whose firebase-auth isn't served. Only the members the app calls exist.
// The sign-in intent names no screen of this app, so a sign-in started with it never finishes
// and nobody gets signed in (see the stand-in FirebaseAuth).
package com.firebase.ui.auth

import android.content.Intent

class AuthUI private constructor() {

    class IdpConfig private constructor(val providerId: String) {
        class EmailBuilder {
            fun build() = IdpConfig("password")
        }
    }

    class SignInIntentBuilder internal constructor() {
        private val intent = Intent(ACTION_SIGN_IN)

        fun setEmailLink(link: String) = apply { intent.putExtra("emailLink", link) }

        fun setTheme(theme: Int) = apply { intent.putExtra("theme", theme) }

        fun setLogo(logo: Int) = apply { intent.putExtra("logo", logo) }

        fun setAvailableProviders(providers: List<IdpConfig>) =
            apply { intent.putExtra("providers", providers.map { it.providerId }.toTypedArray()) }

        fun setIsSmartLockEnabled(enabled: Boolean) = apply { intent.putExtra("smartLock", enabled) }

        fun build() = Intent(intent)
    }

    fun createSignInIntentBuilder() = SignInIntentBuilder()

    companion object {
        const val ACTION_SIGN_IN = "com.firebase.ui.auth.SIGN_IN"

        private val shared by lazy { AuthUI() }

        @JvmStatic
        fun getInstance(): AuthUI = shared

        // An email sign-in link carries the one-time code and mode=signIn, directly or in its
        // "link" parameter.
        @JvmStatic
        fun canHandleIntent(intent: Intent): Boolean {
            val link = intent.data ?: return false
            val inner = link.getQueryParameter("link")?.let { android.net.Uri.parse(it) } ?: link
            return inner.getQueryParameter("oobCode") != null && inner.getQueryParameter("mode") == "signIn"
        }
    }
}
