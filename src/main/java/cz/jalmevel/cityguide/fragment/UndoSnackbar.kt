package cz.jalmevel.cityguide.fragment

import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import cz.jalmevel.cityguide.R

/**
 * Tells the user what just happened, with an undo button running [undo].
 */
fun Fragment.showUndoSnackbar(text: String, undo: () -> Unit) {
    // With no view (before it is created or after it is destroyed) nothing is shown and undo can
    // never run.
    val view = view ?: return
    Snackbar.make(view, text, Snackbar.LENGTH_LONG)
        .setAction(R.string.undo) { undo() }
        .show()
}
