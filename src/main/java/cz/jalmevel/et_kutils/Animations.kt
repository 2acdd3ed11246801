package cz.jalmevel.et_kutils

import androidx.fragment.app.FragmentTransaction

/** Transition animations for fragment transactions. */
enum class AnimationType {
    /** The new screen slides in from the right, and back out to the right on return. */
    SLIDE
}

/** Sets this transaction's enter, exit and back-stack animations to those of [type]. */
fun FragmentTransaction.addMyAnimation(type: AnimationType): FragmentTransaction =
    when (type) {
        // The order is enter, exit, popEnter, popExit, so on back the previous screen slides in
        // from the left.
        AnimationType.SLIDE -> setCustomAnimations(
            R.anim.et_slide_in_right,
            R.anim.et_slide_out_left,
            R.anim.et_slide_in_left,
            R.anim.et_slide_out_right
        )
    }
