/*
 * Handles a tapped link and always returns true. Links starting with tel: or mailto: start a call
 * or email intent with the prefix stripped. Other links open in a custom tab tinted with the
 * widget's toolbar colour, with links starting with "/" first prefixed by the default base URL.
 * Prefix checks are case-sensitive. Any uncaught throw shows a failed-to-open toast.
 */
package cz.jalmevel.cityguide.fragment

import android.widget.Toast
import cz.jalmevel.cityguide.R
import cz.jalmevel.cityguide.RC
import cz.jalmevel.et_kutils.ChromeTabUtils
import cz.jalmevel.et_kutils.IntentUtils
import cz.jalmevel.et_kutils.appContext
import cz.jalmevel.et_kutils.widgetBase.widgets.TextWidgetWithChromeTab

class UrlClickLambda(
    private val tab: TextWidgetWithChromeTab
) : (String, Int) -> Boolean {
    override fun invoke(link: String, index: Int): Boolean {
        try {
            when {
                link.startsWith("tel:") -> {
                    try {
                        // Example: "tel:123456" gives "123456". A failure here shows an
                        // invalid-number toast instead.
                        val phoneNumber = link.substring(4)
                        IntentUtils.startSafe(appContext, IntentUtils.callPhoneNumber(phoneNumber))
                    }catch (e: Throwable) {
                        Toast.makeText(
                            appContext,
                            appContext.getString(R.string.invalid_number),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    return true
                }
                link.startsWith("mailto:") -> {
                    try {
                        val email = link.substring(7)
                        IntentUtils.startSafe(appContext, IntentUtils.sendEmail(email))
                    }catch (e: Exception) {}
                    return true
                }
                link.startsWith("/") -> {
                    ChromeTabUtils.launch("${RC.defaultAbsoluteBaseUrl}$link", tab.toolbarColor)
                    return true
                }
                else -> {
                    ChromeTabUtils.launch(link, tab.toolbarColor)
                    return true
                }
            }
        }catch (e: Throwable) {
            Toast.makeText(
                appContext,
                appContext.getString(R.string.failed_to_open_target),
                Toast.LENGTH_SHORT
            ).show()
            return true
        }
    }
}
