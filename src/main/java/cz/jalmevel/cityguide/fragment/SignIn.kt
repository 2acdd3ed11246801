package cz.jalmevel.cityguide.fragment

/** The request code of the sign-in screen (FirebaseUI) that the profile screens start. */
const val RC_SIGN_IN = 9001
