package cz.jalmevel.cityguide.utils

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.UrlQuerySanitizer
import cz.jalmevel.cityguide.Icon
import cz.jalmevel.cityguide.R
import cz.jalmevel.cityguide.c
import cz.jalmevel.et_kutils.DevPrefs
import cz.jalmevel.et_kutils.appContext
import cz.jalmevel.et_kutils.getETDrawable
import java.net.URI
import timber.log.Timber

class IconManager2 {

    companion object {

        /**
         * Fails with an exception if even the bundled fallback drawable cannot be loaded.
         */
        val defaultIcon: Drawable by lazy { appContext.getETDrawable(R.drawable.icon_1000_1) ?: throw Exception("wtf?") }

        fun icon16(icon: Icon): Drawable {
            val iconURI: URI
            // A URL that cannot be parsed falls back to the default icon instead of throwing.
            try { iconURI = URI.create(icon.url) } catch (e: IllegalArgumentException) {
                Timber.e("Invalid iconURI: ${icon.url}"); return defaultIcon
            }
            val params = UrlQuerySanitizer().apply { allowUnregisteredParamaters = true; parseUrl(icon.url) }
            val state = if (icon.state.prefix.isBlank()) "" else "_${icon.state.prefix}"
            val iconName = iconURI.authority + state
            return when (iconURI.scheme) {
                "assets" -> handleAssetsWithCache(iconName, icon.tint, params, icon.setList ?: c.iconSetList)
                else -> { Timber.e("Unsupported iconURI scheme: ${icon.url}"); defaultIcon }
            }
        }

        //region private methods

        /**
         * Vraci nejpreferovanejsi ikonu dle priority, pokud neexistuje, vraci default ikonu dle priority
         * @return Drawable
         */
        private fun handleAssetsWithCache(iconName: String, tintColor: Int? = null, params: UrlQuerySanitizer, iconSetList: List<String>): Drawable {
            // An 8-digit tint is treated as RRGGBBAA and moved to the AARRGGBB form parseColor
            // expects, e.g. "11223380" becomes "#80112233"; the URL tint overrides tintColor.
            // A tint that parseColor rejects (e.g. "fff") gives way to tintColor instead of throwing.
            val tint = params.getValue("tint")?.let { try { Color.parseColor("#" + ( if (it.length > 7) it.takeLast(2) + it.dropLast(2) else it )) } catch (e: IllegalArgumentException) { null } } ?: tintColor
            val newsItem = params.getValue("suffix") == "newsItem"
            val tabBar = params.getValue("suffix") == "tabBar"

            // 1st run - get Icons by priority
            for (iconSet in iconSetList) {
                // Icon sets are tried in list order, so the first set that has the drawable wins.
                val actualName = if (iconSet == "custom")
                    iconName // ikony bez suffixu
                else if (iconName.startsWith("icon_"))
                    "${iconName}_${iconSet}"
                else
                    "icon_${iconName}_${iconSet}"

                val context = appContext
                // getIdentifier returns 0 when there is no drawable with that name.
                val res = context.resources.getIdentifier(actualName, "drawable", context.packageName)

                if (res > 0)
                    return context.getETDrawable(res, tint) ?: defaultIcon
            }

            // 2nd run - get default-Icons by priority
            val context = appContext
            // When no set has the named icon, the first set that has a default icon is used.
            for (iconSet in iconSetList) {
                val actualName = if (iconSet == "custom")
                    "default" // fallback ikona
                else
                    "icon_default_${iconSet}"

                val res = context.resources.getIdentifier(actualName, "drawable", context.packageName)

                if (res > 0)
                    // In dev or debug builds the fallback is tinted cyan so missing icons stand
                    // out.
                    return context.getETDrawable(res, if (DevPrefs.isDevOrDebug()) Color.CYAN else tint) ?: defaultIcon
            }

            return defaultIcon
        }
        //endregion
    }
}
