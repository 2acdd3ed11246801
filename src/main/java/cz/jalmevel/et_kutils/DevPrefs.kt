package cz.jalmevel.et_kutils

import android.content.Context
import android.content.SharedPreferences

/**
 * The developer and debug switches, kept in the app's preferences so they survive a restart. Both
 * are off until the dev dialog turns them on.
 */
object DevPrefs {
    private const val PREFS = "et_dev_prefs"
    private const val KEY_DEBUG = "debug_mode"
    private const val KEY_DEV = "dev_mode"

    /**
     * Read anew on each access, so appContext must be set first.
     */
    private val prefs: SharedPreferences
        get() = appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    fun getDebugMode(): Boolean = prefs.getBoolean(KEY_DEBUG, false)

    fun setDebugMode(debugMode: Boolean) {
        // apply() writes to disk in the background; the new value is readable at once.
        prefs.edit().putBoolean(KEY_DEBUG, debugMode).apply()
    }

    fun getDevMode(): Boolean = prefs.getBoolean(KEY_DEV, false)

    fun setDevMode(devMode: Boolean) {
        prefs.edit().putBoolean(KEY_DEV, devMode).apply()
    }

    /**
     * True when either switch is on.
     */
    fun isDevOrDebug(): Boolean = getDevMode() || getDebugMode()
}
