package cz.jalmevel.cityguide.utils

import androidx.annotation.DimenRes
import androidx.core.content.res.ResourcesCompat
import cz.jalmevel.et_kutils.appContext

/**
 * ResourcesCompat.getFloat also works below API 29, where Resources.getFloat does not exist.
 */
object Floats {
    /**
     * A float value resource: <item name="..." format="float" type="dimen">0.12</item>.
     */
    fun get(@DimenRes resId: Int): Float = ResourcesCompat.getFloat(appContext.resources, resId)
}
