// Stand-in for FirebaseUI's FirebaseUiException (firebase-ui-auth, whose POM can't be resolved
// here): the error an IdpResponse carries, with its code from ErrorCodes.
package com.firebase.ui.auth

class FirebaseUiException(val errorCode: Int, message: String? = null) : Exception(message)
