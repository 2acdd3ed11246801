// Stand-in for FirebaseUI's ErrorCodes (firebase-ui-auth, whose POM can't be resolved here): the
// error code the app checks after a failed sign-in.
package com.firebase.ui.auth

object ErrorCodes {
    const val NO_NETWORK = 1
}
