package cz.jalmevel.cityguide.utils

import cz.jalmevel.cityguide.R
import cz.jalmevel.cityguide.c
import cz.jalmevel.et_kutils.appContext
import java.net.URI

// The object behind IconManager.kt's icon extensions, kept apart from that file, which needs the
// content entities.

/**
 * Resolves icon names to the app's drawables, named icon_<name>_<set> (the scheme IconManager2
 * reads "assets://<name>" icons by, where the set "custom" takes the bare name).
 */
object IconManager {

    /**
     * The icon's drawable in the set, else the parent's, else the default icon.
     */
    fun icon(iconName: String?, iconNameOfParent: String?, iconSet: Int): Int =
        drawableId(iconName, iconSet.toString())
            ?: drawableId(iconNameOfParent, iconSet.toString())
            ?: R.drawable.icon_1000_1

    /**
     * A null id makes the name null too, so the default icon is returned.
     */
    fun iconToRefactorX(iconId: Int?, iconSet: Int): Int = icon(iconId?.toString(), null, iconSet)

    fun iconToRefactorX(iconName: String, iconSet: Int): Int = icon(iconName, null, iconSet)

    /**
     * Whether the "assets://<name>" icon has a drawable in the state in any of the sets.
     */
    fun hasIcon(iconUrl: String, state: IconStateType, iconSetList: List<String> = c.iconSetList): Boolean {
        // A URL without a name counts as having no icon.
        val name = iconName(iconUrl) ?: return false
        val statedName = if (state.prefix.isBlank()) name else "${name}_${state.prefix}"
        return iconSetList.any { drawableId(statedName, it) != null }
    }

    /**
     * The name in an "assets://<name>" icon URL, or null for a missing or unparsable one.
     */
    fun iconName(iconUrl: String?): String? = try {
        iconUrl?.let { URI.create(it).authority }
    } catch (e: IllegalArgumentException) {
        null
    }

    private fun drawableId(iconName: String?, iconSet: String): Int? {
        if (iconName == null) return null
        val actualName = when {
            // In the custom set, the name is the drawable name itself.
            iconSet == "custom" -> iconName
            // Names already starting with "icon_" aren't prefixed again, so "icon_bus" in set 2
            // becomes icon_bus_2.
            iconName.startsWith("icon_") -> "${iconName}_${iconSet}"
            else -> "icon_${iconName}_${iconSet}"
        }
        // getIdentifier returns 0 for a name with no drawable, which becomes null here.
        return appContext.resources.getIdentifier(actualName, "drawable", appContext.packageName).takeIf { it > 0 }
    }
}
