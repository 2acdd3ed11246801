package cz.jalmevel.cityguide.widget

import cz.jalmevel.et_kutils.IntentUtils
import cz.jalmevel.et_kutils.appContext

/**
 * Opens a new e-mail to the address in the user's mail app.
 */
class SendEmailAction(private val email: String) : () -> Unit {
    override fun invoke() {
        // Started from the application context, so no Activity has to be at hand.
        IntentUtils.startSafe(appContext, IntentUtils.sendEmail(email))
    }
}
