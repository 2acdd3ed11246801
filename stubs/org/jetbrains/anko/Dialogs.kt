// Stand-in for Anko's dialog helpers (org.jetbrains.anko, not served by the registry): the list
// dialog that the app calls, shown with AndroidX's AlertDialog.
package org.jetbrains.anko

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/** A dialog listing [items]; [onClick] gets the index of the one chosen. */
fun Context.selector(title: CharSequence? = null, items: List<CharSequence>, onClick: (DialogInterface, Int) -> Unit) {
    AlertDialog.Builder(this)
        .setTitle(title)
        .setItems(items.toTypedArray()) { dialog, which -> onClick(dialog, which) }
        .show()
}
