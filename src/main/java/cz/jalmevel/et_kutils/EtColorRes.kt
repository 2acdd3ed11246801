package cz.jalmevel.et_kutils

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes

/** A colour given by its resource id, told apart from a colour int by its type. */
data class EtColorRes(@ColorRes val colorRes: Int) {
    /** The colour int of [colorRes]. */
    @get:ColorInt
    val color: Int
        get() = appContext.getETColor(colorRes)
}
