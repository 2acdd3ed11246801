/*
 * Declares an integer constant, exposed to Java through the MapBoxMapFragmentKt class.
 */
@file:JvmName("MapBoxMapFragmentKt")

package cz.jalmevel.cityguide.fragment

const val RC_LOCATION = 112
