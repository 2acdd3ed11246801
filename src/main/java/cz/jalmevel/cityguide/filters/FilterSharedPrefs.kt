package cz.jalmevel.cityguide.filters

import android.content.Context
import android.content.SharedPreferences
import cz.jalmevel.et_kutils.appContext

/** The app's preferences file that keeps every section's chosen filter values. */
fun FilterSharedPrefsHandler.createSharedPrefs(): SharedPreferences =
    appContext.getSharedPreferences("filters", Context.MODE_PRIVATE)

/** The key of a section's chosen values; the handler's postfix keeps several trees of one section apart. */
fun Long.createKeySelectedOption(handler: FilterSharedPrefsHandler): String =
    "selected_option_${handler.postfixWithUnderscore}$this"
