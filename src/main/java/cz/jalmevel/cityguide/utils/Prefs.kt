package cz.jalmevel.cityguide.utils

import android.content.Context
import android.content.SharedPreferences
import cz.jalmevel.et_kutils.appContext

/**
 * Each holder gets a private prefs file of its own, named after its class, so clearing one (e.g.
 * NiaPrefs.deleteAll) leaves the others alone.
 */
fun Any.createPrefs(): SharedPreferences =
    appContext.getSharedPreferences(javaClass.name, Context.MODE_PRIVATE)
