package cz.jalmevel.cityguide.utils

import android.text.style.URLSpan
import android.view.View
import android.widget.Toast
import cz.jalmevel.et_kutils.ChromeTabUtils
import cz.jalmevel.et_kutils.appContext

/**
 * Opens the link in a custom tab coloured with toolbarColor; any Throwable raised while launching
 * it is caught and shown as a short toast.
 */
class SafeURLSpan (url: String, val toolbarColor: Int) : URLSpan(url) {
    override fun onClick(widget: View) {
        try {
            ChromeTabUtils.launch(url, toolbarColor)
        } catch (e: Throwable) {
            Toast.makeText(appContext, "Nelze otevřít odkaz.", Toast.LENGTH_SHORT).show()
        }
    }
}
