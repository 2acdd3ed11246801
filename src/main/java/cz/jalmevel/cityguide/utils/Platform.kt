package cz.jalmevel.cityguide.utils

import android.net.Uri
import cz.jalmevel.strakonice_mapy.BuildConfig

object Platform {

    /**
     * Both come from the build's configuration, so they change only with a new build of the app.
     */
    fun getAppVersionCode(): Int = BuildConfig.VERSION_CODE

    fun getAppVersionName(): String = BuildConfig.VERSION_NAME

    /**
     * The content version is the name of the file the update URL points at, e.g.
     * ".../output/2026-12-01.xml" gives "2026-12-01"; "-" when the URL names no file.
     */
    fun getDatabaseVersionName(updateContentUrl: String): String =
        Uri.parse(updateContentUrl).lastPathSegment?.substringBeforeLast('.')?.ifBlank { null } ?: "-"
}
