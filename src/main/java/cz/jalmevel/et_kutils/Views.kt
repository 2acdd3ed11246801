package cz.jalmevel.et_kutils

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.Toast

/** Shows the view when [visible], otherwise hides it without leaving space (GONE). */
fun View.visible(visible: Boolean) {
    // GONE, not INVISIBLE, so the layout closes the gap the view leaves.
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * A toast with [text], short unless [duration] is Toast.LENGTH_LONG, shown through [appContext];
 * usable from any class.
 */
fun Any.toast(text: CharSequence, duration: Int = Toast.LENGTH_SHORT) {
    // Shown through appContext, so no activity or view is needed.
    Toast.makeText(appContext, text, duration).show()
}

/** [View.visible] for a view that may be missing; nothing happens for null. */
@JvmName("visibleOf")
fun visible(view: View?, visible: Boolean) {
    view?.visible(visible)
}

/** Shows the view by growing its height from 0 to its natural height, about 1 dp per ms. */
fun View.expand() {
    // Measured at the parent's exact width with unbounded height, so wrapped content gets its full
    // height. The width is 0 before the parent is laid out.
    val widthSpec = View.MeasureSpec.makeMeasureSpec((parent as? View)?.width ?: 0, View.MeasureSpec.EXACTLY)
    measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
    val targetHeight = measuredHeight
    // Starts at 1 px before it becomes VISIBLE, so the first frame doesn't show it at full height.
    layoutParams.height = 1
    visibility = View.VISIBLE
    val animation = object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
            // Ends at WRAP_CONTENT, not the measured pixels, so the view can still resize to later
            // content.
            layoutParams.height =
                if (interpolatedTime == 1f) ViewGroup.LayoutParams.WRAP_CONTENT
                else (targetHeight * interpolatedTime).toInt().coerceAtLeast(1)
            requestLayout()
        }

        override fun willChangeBounds(): Boolean = true
    }
    // The duration in ms equals the height in dp. For example, 300 px at density 2 gives 150 ms.
    animation.duration = (targetHeight / resources.displayMetrics.density).toLong()
    startAnimation(animation)
}

/** Hides the view (GONE at the end) by shrinking its height to 0, about 1 dp per ms. */
fun View.collapse() {
    // Shrinks from the height of the last measure. The last frame sets GONE instead of height 0.
    val initialHeight = measuredHeight
    val animation = object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
            if (interpolatedTime == 1f) {
                visibility = View.GONE
            } else {
                layoutParams.height = initialHeight - (initialHeight * interpolatedTime).toInt()
                requestLayout()
            }
        }

        override fun willChangeBounds(): Boolean = true
    }
    animation.duration = (initialHeight / resources.displayMetrics.density).toLong()
    startAnimation(animation)
}
