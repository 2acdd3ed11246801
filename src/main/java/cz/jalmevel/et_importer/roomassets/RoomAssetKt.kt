/*
 * Gives any Context its default SharedPreferences; RoomAsset keeps its "instantiated" first-run
 * flag there.
 */
@file:JvmName("RoomAssetKt")

package cz.jalmevel.et_importer.roomassets

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

fun Context.getDefaultSharedPreferences(): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
