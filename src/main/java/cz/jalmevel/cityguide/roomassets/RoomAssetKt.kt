/*
 * Extension that gives any Context its default SharedPreferences through PreferenceManager.
 */
@file:JvmName("RoomAssetKt")

package cz.jalmevel.cityguide.roomassets

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

fun Context.getDefaultSharedPreferences(): SharedPreferences {
    return PreferenceManager.getDefaultSharedPreferences(this)
}
