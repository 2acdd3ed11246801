package cz.jalmevel.cityguide

import androidx.fragment.app.FragmentManager

/**
 * Puts screens into the container [containerId] of [fragmentManager]; NavigationController says
 * which screens.
 */
open class FragmentNavigator(
    val containerId: Int,
    val fragmentManager: FragmentManager
)

/**
 * Pops every back stack entry, so the next screen is the only one; the pop is queued like the
 * transactions that follow it, which therefore run after it.
 */
fun FragmentManager.clearStack(): FragmentManager {
    /**
     * With no entries there is nothing to pop. Passing null with INCLUSIVE pops down to and
     * including the bottom entry, which means all of them.
     */
    if (backStackEntryCount > 0)
        popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    return this
}
