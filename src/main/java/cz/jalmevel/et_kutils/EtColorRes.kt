@file:Suppress("FunctionName")

package cz.jalmevel.et_kutils

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes

/**
 * The colour int of the colour resource [colorRes], for widget colour properties, e.g.
 * `textColor = EtColorRes(R.color.black)`.
 */
@ColorInt
fun EtColorRes(@ColorRes colorRes: Int): Int = appContext.getETColor(colorRes)
