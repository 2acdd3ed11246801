/*
 * Holds two distinct request codes for read-storage and camera-plus-write-storage requests.
 */
package cz.jalmevel.cityguide.utils

internal object PickerUtils {
internal const val RC_READEXTERNAL = 102
internal const val RC_CAMERA_WRITEEXTERNAL = 101
}
