/*
 * Extension functions that let a Toolbar call the companion helpers on itself, passing the
 * receiver as the toolbar argument.
 */
package cz.jalmevel.cityguide.utils

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.appcompat.widget.Toolbar

fun Toolbar.tintToolbar(colorHex: String) {
    ActionBarUtils.tintToolbar(this, colorHex)
}

fun Toolbar.tintToolbar(@ColorInt color: Int) {
    ActionBarUtils.tintToolbar(this, color)
}

fun Toolbar.tintToolbarRes(@ColorRes colorRes: Int) {
    ActionBarUtils.tintToolbarRes(this, colorRes)
}
