package cz.jalmevel.cityguide.widget

import cz.jalmevel.et_kutils.IntentUtils
import cz.jalmevel.et_kutils.appContext

/**
 * Opens the dialer with the number filled in.
 */
class CallPhoneAction(private val phone: String) : () -> Unit {
    override fun invoke() {
        // The intent is started from the application context rather than from a screen.
        IntentUtils.startSafe(appContext, IntentUtils.callPhoneNumber(phone))
    }
}
