// Stand-in for Anko's dimension helper (anko-commons is not served): the one member the app calls.
package org.jetbrains.anko

import android.content.Context
import androidx.annotation.DimenRes

/** The dimension resource in whole pixels, as Anko's `dimen` gives it. */
fun Context.dimen(@DimenRes resource: Int): Int = resources.getDimensionPixelSize(resource)
