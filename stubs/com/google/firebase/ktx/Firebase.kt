// Stand-in for firebase-common-ktx's Firebase entry object, which the registry doesn't serve
// (firebase-common is served without it): the Kotlin extensions of the Firebase products hang on it.
package com.google.firebase.ktx

object Firebase
