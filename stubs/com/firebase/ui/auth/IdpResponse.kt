// Stand-in for FirebaseUI's IdpResponse (firebase-ui-auth, whose POM can't be resolved here). No
// sign-in screen exists to write a response into the result intent, so fromResultIntent finds
// none and answers null, as for a sign-in closed without a result.
package com.firebase.ui.auth

import android.content.Intent

class IdpResponse private constructor(val error: FirebaseUiException?) {
    companion object {
        @JvmStatic
        fun fromResultIntent(resultIntent: Intent?): IdpResponse? = null
    }
}
