package cz.jalmevel.cityguide.utils

import android.content.SharedPreferences
import androidx.lifecycle.LiveData

/**
 * The string set stored under key, or defValue while none is stored; emits again whenever the key
 * changes while observed.
 */
class SharedPreferenceStringSetLiveData(
    private val sharedPrefs: SharedPreferences,
    private val key: String,
    private val defValue: Set<String>
) : LiveData<Set<String>>() {

    /**
     * The listener is kept in a field because SharedPreferences holds its listeners weakly; an
     * inline lambda could be collected and stop firing.
     */
    private val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changedKey ->
        if (changedKey == key) value = read()
    }

    private fun read(): Set<String> = sharedPrefs.getStringSet(key, defValue) ?: defValue

    override fun onActive() {
        super.onActive()
        // The value is read again on becoming active, so a change made while nothing observed is
        // still seen.
        value = read()
        sharedPrefs.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun onInactive() {
        sharedPrefs.unregisterOnSharedPreferenceChangeListener(listener)
        super.onInactive()
    }
}
