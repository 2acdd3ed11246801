// Stand-in for firebase-auth's FirebaseUser, which the registry doesn't serve. Only the members the
// app calls exist; a user is made only by a test (the stand-in FirebaseAuth signs nobody in).
// The account lives only here, so reload and sending the verification email succeed at once
// and updateProfile changes the user in place.
package com.google.firebase.auth

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseUser(
    val email: String?,
    displayName: String? = null,
    val isEmailVerified: Boolean = false,
    val photoUrl: Uri? = null
) {
    var displayName: String? = displayName
        private set

    fun reload(): Task<Void> = Tasks.forResult(null)

    fun sendEmailVerification(): Task<Void> = Tasks.forResult(null)

    fun updateProfile(request: UserProfileChangeRequest): Task<Void> {
        if (request.displayNameSet) displayName = request.displayName
        return Tasks.forResult(null)
    }
}
