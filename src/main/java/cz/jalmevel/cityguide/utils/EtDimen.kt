package cz.jalmevel.cityguide.utils

import androidx.annotation.DimenRes
import cz.jalmevel.et_kutils.appContext

/** The dimension resource [res] in pixels. */
fun Any.etDimen(@DimenRes res: Int): Float = appContext.resources.getDimension(res)

/** The dimension resource [res] in pixels; [any] is only the caller. */
@JvmName("etDimenOf")
fun etDimen(any: Any, @DimenRes res: Int): Float = any.etDimen(res)
