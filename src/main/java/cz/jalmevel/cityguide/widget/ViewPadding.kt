package cz.jalmevel.cityguide.widget

import android.view.View

/**
 * Sets the padding from a list as CSS gives it: one value for every side, two for vertical and
 * horizontal, four for left, top, right and bottom.
 */
fun View.setPadding(values: List<Int>) = when (values.size) {
    // One value for every side: [8] gives 8 on all sides.
    1 -> setPadding(values[0], values[0], values[0], values[0])
    // Vertical first, then horizontal: [8, 16] gives left 16, top 8, right 16, bottom 8.
    2 -> setPadding(values[1], values[0], values[1], values[0])
    else -> setPadding(values[0], values[1], values[2], values[3])
}
