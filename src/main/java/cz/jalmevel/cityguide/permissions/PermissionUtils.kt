package cz.jalmevel.cityguide.permissions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * Granting only the approximate location counts as enabled, so callers must accept a coarse
 * position.
 */
object PermissionUtils {
    /**
     * True when the app may read neither the precise nor the approximate location.
     */
    fun isLocationDisabled(context: Context): Boolean =
        listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .none { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
}
