// Stand-in for FirebaseUI's ErrorCodes (firebase-ui-auth, whose POM can't be resolved here): the
// code the app checks, with FirebaseUI's value.
package com.firebase.ui.auth

object ErrorCodes {
    const val NO_NETWORK = 1
}
