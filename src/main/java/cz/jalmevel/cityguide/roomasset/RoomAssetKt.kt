/*
 * Adds a Context property returning its default SharedPreferences, fetched anew on each access;
 * Java sees it in RoomAssetKt.
 */
@file:JvmName("RoomAssetKt")

package cz.jalmevel.cityguide.roomasset

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

val Context.defaultSharedPreferences: SharedPreferences
    get() = PreferenceManager.getDefaultSharedPreferences(this)
