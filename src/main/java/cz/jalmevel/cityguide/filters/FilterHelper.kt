/*
 * Shows the filter dialog for a section, collects the distinct tags used across sections, and
 * provides err for returning a fallback value with a debug log.
 */
package cz.jalmevel.cityguide.filters

import androidx.annotation.ColorInt
import androidx.fragment.app.FragmentManager

import cz.jalmevel.cityguide.constant.AttributeType
import cz.jalmevel.cityguide.fragment.FilterDialogFragmentFinal
import cz.jalmevel.cityguide.model.SectionFull
import cz.jalmevel.et_kutils.DevPrefs

import timber.log.Timber

object FilterHelper {

    fun showFilterDialog(
        sectionGuid: Long,
        @ColorInt sectionColor: Int,
        fragmentManager: FragmentManager,
        filterUsage: FilterUsage = FilterUsage.REGULAR,
        widthDp: Int? = null
    ) {
        val dialogTag = "dialog_filtering_$sectionGuid"

        val fragmentTransaction = fragmentManager.beginTransaction()
        var dialogFragment = fragmentManager.findFragmentByTag(dialogTag)
        // A dialog already shown under this section's tag stops a second one from opening.
        if (dialogFragment != null) {
            return
        }
        dialogFragment = FilterDialogFragmentFinal.newInstance(sectionColor, sectionGuid, filterUsage, widthDp)
        dialogFragment.show(fragmentTransaction, dialogTag)
    }

    /**
     * Splits each TAG attribute value on commas and trims the pieces; e.g. " a, b,,a " yields
     * {"a", "b"}. An empty list, or one with no tags, gives an empty set.
     */
    fun List<SectionFull>.extractUsedTags(): Set<String> {
        return this
            .takeIf { it.isNotEmpty() }
            ?.asSequence()
            ?.filter { !it.attributes.isNullOrEmpty() }
            ?.flatMap { it.attributes.orEmpty() }
            ?.filter { it.type == AttributeType.TAG.value }
            ?.flatMap { it.value.orEmpty().split(",") }
            ?.filter { it.trim().isNotEmpty() }
            ?.mapNotNull { e -> return@mapNotNull e.trim().takeIf { it.isNotEmpty() } }
            ?.toSet()
            ?: return emptySet()
    }

    fun <T> err(fallback: T, errorText: String? = null): T {
        // Logging happens only in dev or debug builds; the fallback is returned either way.
        if (DevPrefs.isDevOrDebug()) {
            Timber.d(errorText)
        }
        return fallback
    }

}
