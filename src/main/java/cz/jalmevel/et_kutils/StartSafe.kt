package cz.jalmevel.et_kutils

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment

/**
 * Starts [intent] from any Context: outside an activity it gets FLAG_ACTIVITY_NEW_TASK, which
 * Android requires there. An intent that no app handles throws ActivityNotFoundException, for the
 * caller to report.
 */
fun startSafe(context: Context, intent: Intent) {
    // The flag is added to the caller's own Intent object, so it stays set if that Intent is
    // started again.
    if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
}

/** Starts [intent] from [fragment]'s activity; nothing happens while the fragment is detached. */
fun Any.startSafe(fragment: Fragment, intent: Intent) {
    // The receiver only lets any class call this; it is never used.
    fragment.activity?.let { startSafe(it, intent) }
}

/** Opens the system settings of this app's notifications. */
fun Context.openAppNotificationSystemSettings() {
    // From a Context that is not an activity, startSafe also adds FLAG_ACTIVITY_NEW_TASK.
    val intent = Intent(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS)
        .putExtra(android.provider.Settings.EXTRA_APP_PACKAGE, packageName)
    startSafe(this, intent)
}
