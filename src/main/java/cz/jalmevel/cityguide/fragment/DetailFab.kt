package cz.jalmevel.cityguide.fragment

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import cz.jalmevel.et_kutils.dp
import cz.jalmevel.et_kutils.widgetBase.BaseWidgetProvider2

/**
 * The detail's floating button (e.g. navigate to the place): made in the screen's coordinator
 * layout when first used, hidden until [visible] is set.
 */
class DetailFab(private val w: BaseWidgetProvider2) {

    /** The button of the current view; its icon is set on it. */
    val button: FloatingActionButton
        get() {
            // Requires the screen's coordinator layout and throws when there is none.
            val parent = w.containerCoordinatorLayout!!
            // Found by tag, so each layout gets one button, created on first access.
            return parent.findViewWithTag(TAG) ?: FloatingActionButton(parent.context).also {
                it.tag = TAG
                // Starts hidden; only setting visible shows it.
                it.visibility = View.GONE
                // Reads onClick at click time, so a later assignment still applies.
                it.setOnClickListener { onClick?.invoke() }
                parent.addView(it, CoordinatorLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    // Bottom-end corner with 16 dp margins on every side.
                    gravity = Gravity.BOTTOM or Gravity.END
                    setMargins(16.dp, 16.dp, 16.dp, 16.dp)
                })
            }
        }

    var onClick: (() -> Unit)? = null
        set(value) {
            field = value
            // Also rebinds the listener in case the button was created before this value was set.
            button.setOnClickListener { value?.invoke() }
        }

    var visible: Boolean
        get() = button.visibility == View.VISIBLE
        set(value) {
            // GONE rather than INVISIBLE.
            button.visibility = if (value) View.VISIBLE else View.GONE
        }

    private companion object {
        const val TAG = "detailFab"
    }
}
