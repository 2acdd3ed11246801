package cz.jalmevel.cityguide.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import cz.jalmevel.cityguide.RC
import cz.jalmevel.cityguide.model.ItemFull

/**
 * Links to items from outside the app: a dynamic link carries its target in the "link" parameter,
 * and the target names the item by its "guid" parameter.
 */
object DeepLinkHandler {

    /**
     * Resolves the link the app was opened with to the item's guid, null for a link to no item.
     * The result comes on the main thread after the current message, as a dynamic link's does, and
     * not at all once the activity is finishing.
     */
    fun handleDeeplink(activity: Activity, onResolved: (Long?) -> Unit, intent: Intent?) {
        // Opaque URIs are dropped first, since getQueryParameter throws on them.
        val data = intent?.data?.takeIf { it.isHierarchical }
        // A dynamic link wraps the target in "link". Without that parameter, the URI itself is the
        // target.
        val target = data?.getQueryParameter("link")?.let { Uri.parse(it) } ?: data
        // A missing or non-numeric guid gives null, which is still delivered.
        val guid = target?.getQueryParameter("guid")?.toLongOrNull()
        // Posted even for null, so onResolved is always called later and never within this call.
        Handler(Looper.getMainLooper()).post {
            if (!activity.isFinishing) onResolved(guid)
        }
    }

    /**
     * Shares a link to the item: a dynamic link after RC's dynamic_link settings, whose target names
     * the item by its guid. done is called once the share sheet is started.
     */
    fun shareItem(activity: Activity, item: ItemFull, done: () -> Unit) {
        val conf = RC.dynamicLink
        // appendQueryParameter encodes the value, so the target survives being nested in "link"
        // below.
        val target = Uri.parse(conf.link).buildUpon().appendQueryParameter("guid", item.guid.toString()).build()
        val link = Uri.parse(conf.domainUriPrefix).buildUpon()
            .appendQueryParameter("link", target.toString())
            .appendQueryParameter("apn", conf.androidPackageName)
            .appendQueryParameter("ibi", conf.iosBundleId)
            .build()
        // A null title leaves just the link.
        val text = listOfNotNull(item.title, link.toString()).joinToString("\n")
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        activity.startActivity(Intent.createChooser(send, item.title))
        done()
    }
}
