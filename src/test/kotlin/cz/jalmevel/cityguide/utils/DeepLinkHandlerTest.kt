/*
 * Sends VIEW intents carrying a link to DeepLinkHandler and captures the item guid its callback
 * receives, where null means no item.
 */
package cz.jalmevel.cityguide.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class DeepLinkHandlerTest {

    private fun resolve(link: String): Long? {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // -1 differs from both the expected guid and null, so a result of -1 means the callback
        // never ran.
        var guid: Long? = -1
        DeepLinkHandler.handleDeeplink(activity, { guid = it }, Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        // Runs the work the handler posted to the main looper before the guid is read.
        ShadowLooper.idleMainLooper()
        return guid
    }

    @Test
    fun dynamicLinkOpensTheItemOfItsTarget() {
        // The target address is URL-encoded inside the link parameter, and the guid query value of
        // that target becomes the result.
        assertEquals(42L, resolve("https://city.page.link/?link=" + Uri.encode("https://127.0.0.1/item?guid=42") + "&apn=x"))
    }

    @Test
    fun linkToNoItemOpensTheApp() {
        assertEquals(null, resolve("https://127.0.0.1/news"))
    }
}
