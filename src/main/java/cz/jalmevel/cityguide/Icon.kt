package cz.jalmevel.cityguide

import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import cz.jalmevel.cityguide.utils.IconManager2
import cz.jalmevel.cityguide.utils.IconStateType

/**
 * An icon named by a URL, e.g. "assets://share" or "assets://tile_simple_background?tint=FF0000":
 * the app's drawable of that name in the first icon set that has it (variations, else c's sets),
 * tinted, in the given state. A null src gives the default icon.
 */
class Icon(
    src: String?,
    @ColorInt val tint: Int? = null,
    stateType: IconStateType = IconStateType.DEFAULT,
    variations: List<String>? = null
) {
    val url: String = src ?: ""
    val setList: List<String>? = variations
    /**
     * Mutable. The next read of drawable uses the new state.
     */
    var state: IconStateType = stateType

    val drawable: Drawable
        /**
         * The icon is looked up again on every read. The JvmName keeps this getter from clashing
         * with getDrawable() below.
         */
        @JvmName("drawable") get() = IconManager2.icon16(this)

    // Callers read it both ways: icon.drawable and icon.getDrawable().
    fun getDrawable(): Drawable = drawable
}
