package cz.jalmevel.cityguide.preparator

/**
 * The e-shop refused the call: there is no NIA registration (or its token no longer holds), so the
 * user has to sign in again.
 */
class NoRegistrationException : Exception("No NIA registration")
