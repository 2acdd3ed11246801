package cz.jalmevel.et_kutils

import androidx.annotation.ColorRes

/** The paddings (px) and background colour (resource) that widgets use when they set none. */
object Defaults {
    /**
     * Getters, so the values follow the current density instead of being fixed at first use.
     */
    val paddingLeft: Int get() = getDp(16)
    val paddingRight: Int get() = getDp(16)
    val paddingTop: Int get() = getDp(8)
    val paddingBottom: Int get() = getDp(8)

    @ColorRes
    val backgroundColor: Int = android.R.color.transparent
}
