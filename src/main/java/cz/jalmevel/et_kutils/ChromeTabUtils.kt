package cz.jalmevel.et_kutils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.annotation.ColorInt
import androidx.browser.customtabs.CustomTabsIntent

object ChromeTabUtils {
    /**
     * Opens [url] in a Custom Tab (the browser's in-app tab) whose toolbar has [sectionColor] (the
     * browser's own colour when null);
     * from [activity] when given, else from [appContext] in a new task. Throws when no browser
     * takes the URL.
     */
    fun launch(url: String, @ColorInt sectionColor: Int?, activity: Activity? = null) {
        val tabIntent = CustomTabsIntent.Builder()
            .apply { sectionColor?.let { setToolbarColor(it) } }
            .setShowTitle(true)
            .build()
        // Starting from a non-Activity context needs a new task, otherwise the start throws.
        if (activity == null) tabIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Throws ActivityNotFoundException when no app handles the URL.
        tabIntent.launchUrl(activity ?: appContext, Uri.parse(url))
    }
}
