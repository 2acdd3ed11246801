package cz.jalmevel.et_kutils

import android.content.res.Resources

/**
 * System density, e.g. 2.0 on xhdpi, where getDp(16) gives 32.
 */
private val density: Float
    get() = Resources.getSystem().displayMetrics.density

/** [dp] density-independent pixels in whole pixels, rounded. */
fun getDp(dp: Int): Int = Math.round(dp * density)

/** [dp] density-independent pixels in pixels. */
fun getDp(dp: Float): Float = dp * density

/** [dp] density-independent pixels in pixels. */
fun getDp(dp: Double): Double = dp * density

/** This many dp in whole pixels. */
@JvmName("intGetDp")
fun Int.getDp(): Int = getDp(this)

/** This many dp in pixels. */
@JvmName("floatGetDp")
fun Float.getDp(): Float = getDp(this)

/** This many dp in whole pixels. */
val Int.getDp: Int
    @JvmName("intGetDpProperty") get() = getDp(this)

/** This many dp in whole pixels. */
val Int.dp: Int
    @JvmName("intDp") get() = getDp(this)

/** This many dp in pixels. */
val Float.dp: Float
    @JvmName("floatDp") get() = getDp(this)
