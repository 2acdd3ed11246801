// Stand-in for firebase-config's FirebaseRemoteConfigSettings, which the registry doesn't serve.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigSettings private constructor() {

    class Builder {
        var minimumFetchIntervalInSeconds: Long = 0

        /**
         * build drops the interval, unlike Firebase's, which keeps it.
         */
        fun build() = FirebaseRemoteConfigSettings()
    }
}
