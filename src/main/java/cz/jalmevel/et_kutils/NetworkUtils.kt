package cz.jalmevel.et_kutils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object NetworkUtils {
    /** Whether the device has a network that reaches the internet. */
    val isOnline: Boolean
        @JvmName("isOnlineProperty") get() = isOnline()

    /** Whether the device has a network that reaches the internet. */
    fun isOnline(): Boolean {
        val cm = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        // No active network, or no capabilities for it, counts as offline.
        val capabilities = cm.getNetworkCapabilities(cm.activeNetwork ?: return false) ?: return false
        // INTERNET means the network claims internet access; it isn't checked as working.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
