package cz.jalmevel.et_kutils

import android.content.SharedPreferences
import androidx.lifecycle.LiveData

/**
 * The value stored under [key] in [sharedPrefs], kept current while observed: every change of the
 * key is read again through [getValueFromPreferences] and emitted.
 */
abstract class SharedPreferenceLiveData<T>(
    val sharedPrefs: SharedPreferences,
    val key: String,
    val defValue: T
) : LiveData<T>() {

    /**
     * Kept in a field because SharedPreferences holds its listeners only weakly. The listener
     * hears every key in the file, so it filters for [key].
     */
    private val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changedKey ->
        if (changedKey == key) value = getValueFromPreferences(key, defValue)
    }

    abstract fun getValueFromPreferences(key: String, defValue: T): T

    override fun onActive() {
        super.onActive()
        // Read before registering, so a key changed while nobody observed is still emitted on
        // becoming active.
        value = getValueFromPreferences(key, defValue)
        sharedPrefs.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun onInactive() {
        sharedPrefs.unregisterOnSharedPreferenceChangeListener(listener)
        super.onInactive()
    }
}
