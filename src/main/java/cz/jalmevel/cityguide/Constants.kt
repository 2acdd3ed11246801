/*
 * Defines the result codes and the intent and bundle keys used by the address lookup service; each
 * key is PACKAGE_NAME plus a suffix.
 */
package cz.jalmevel.cityguide

object Constants {
    const val SUCCESS_RESULT: Int = 0
    const val FAILURE_RESULT: Int = 1
    const val PACKAGE_NAME: String = "cz.jalmevel.cityguide.locationaddress"
    const val RECEIVER: String = PACKAGE_NAME + ".RECEIVER"
    const val RESULT_DATA_KEY: String = PACKAGE_NAME + ".RESULT_DATA_KEY"
    const val LOCATION_DATA_EXTRA: String = PACKAGE_NAME + ".LOCATION_DATA_EXTRA"
}
