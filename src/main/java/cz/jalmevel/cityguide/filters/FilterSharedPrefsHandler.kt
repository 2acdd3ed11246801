/*
 * Stores the selected filter values of one section as a string set in SharedPreferences and
 * exposes them as live data. updateSelected and selectedLiveData share the same lazily built
 * preferences and key.
 */
package cz.jalmevel.cityguide.filters

import android.content.SharedPreferences
import androidx.core.content.edit

import cz.jalmevel.cityguide.utils.SharedPreferenceStringSetLiveData

open class FilterSharedPrefsHandler(sectionGuid: Long, customPostfix: String? = null,
                                    defaultValues: Set<String> = emptySet()) {

    /**
     * "foo" becomes "foo_"; a null or blank postfix becomes an empty string.
     */
    val postfixWithUnderscore = if (customPostfix.isNullOrBlank()) "" else "${customPostfix}_"

    private val sharedPrefs: SharedPreferences by lazy { createSharedPrefs() }
    private val keySelectedOption by lazy { sectionGuid.createKeySelectedOption(this) }

    val selectedLiveData: SharedPreferenceStringSetLiveData by lazy {
         SharedPreferenceStringSetLiveData(sharedPrefs, keySelectedOption,
            defaultValues)
    }

    fun updateSelected(set: Set<String>) = sharedPrefs.edit {
        putStringSet(keySelectedOption, set)
    }
}
