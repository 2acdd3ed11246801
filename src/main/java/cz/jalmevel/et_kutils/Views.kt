package cz.jalmevel.et_kutils

import android.view.View
import android.widget.Toast

/** Shows the view when [visible], otherwise hides it without leaving space (GONE). */
fun View.visible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** A short toast with [text], shown through [appContext]; usable from any class. */
fun Any.toast(text: CharSequence) {
    Toast.makeText(appContext, text, Toast.LENGTH_SHORT).show()
}
