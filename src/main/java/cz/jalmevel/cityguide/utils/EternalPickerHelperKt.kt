/*
 * Two distinct request codes, so their results can be told apart.
 */
@file:JvmName("EternalPickerHelperKt")

package cz.jalmevel.cityguide.utils

const val RC_CAMERA_WRITEEXTERNAL = 101
const val RC_READEXTERNAL = 102
