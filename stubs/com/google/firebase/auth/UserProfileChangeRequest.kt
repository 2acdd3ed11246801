// Stand-in for firebase-auth's UserProfileChangeRequest, which the registry doesn't serve: the
// builder the app calls, carrying the new display name to the stand-in FirebaseUser.updateProfile.
package com.google.firebase.auth

class UserProfileChangeRequest private constructor(
    val displayName: String?,
    internal val displayNameSet: Boolean
) {
    class Builder {
        private var displayName: String? = null
        private var displayNameSet = false

        fun setDisplayName(displayName: String?) = apply {
            this.displayName = displayName
            displayNameSet = true
        }

        fun build() = UserProfileChangeRequest(displayName, displayNameSet)
    }
}
