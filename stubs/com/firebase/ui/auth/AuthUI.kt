// Stand-in for FirebaseUI's AuthUI (firebase-ui-auth 8.0.2), whose POM can't be resolved here (its
// BOM isn't served) and whose firebase-auth isn't served. Only the members the app calls exist.
// The sign-in intent names no screen of this app, so a sign-in started with it never finishes
// and nobody gets signed in (see the stand-in FirebaseAuth).
package com.firebase.ui.auth

import android.content.Intent

class AuthUI private constructor() {

    class IdpConfig private constructor() {
        class EmailBuilder {
            fun build() = IdpConfig()
        }
    }

    class SignInIntentBuilder internal constructor() {
        fun setEmailLink(link: String) = this

        fun setTheme(theme: Int) = this

        fun setLogo(logo: Int) = this

        fun setAvailableProviders(providers: List<IdpConfig>) = this

        fun setIsSmartLockEnabled(enabled: Boolean) = this

        /**
         * All settings are dropped and the intent holds only an action, unlike FirebaseUI, whose
         * intent carries them.
         */
        fun build() = Intent(ACTION_SIGN_IN)
    }

    fun createSignInIntentBuilder() = SignInIntentBuilder()

    companion object {
        const val ACTION_SIGN_IN = "com.firebase.ui.auth.SIGN_IN"

        private val shared by lazy { AuthUI() }

        @JvmStatic
        fun getInstance(): AuthUI = shared

        // An e-mail sign-in link carries its one-time code (oobCode), in its query or in its
        // "link" parameter.
        @JvmStatic
        fun canHandleIntent(intent: Intent) = intent.data?.toString()?.contains("oobCode") == true
    }
}
