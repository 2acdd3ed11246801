/*
 * Declares an integer constant, exposed to Java through the DefectsFragmentKt class.
 */
@file:JvmName("DefectsFragmentKt")

package cz.jalmevel.cityguide.fragment

const val RC_LOCATION_DEFECTS = 1008
