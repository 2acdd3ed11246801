package cz.jalmevel.cityguide.fragment

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import cz.jalmevel.cityguide.MainActivity
import cz.jalmevel.cityguide.NavigationController

/**
 * A screen of the app: it has a title and sets up the activity's navigation (toolbar) for itself
 * once it is attached.
 */
open class BaseFragment : Fragment() {

    /**
     * Read by prepareNavigation in onActivityCreated, which runs after onCreate and onViewCreated,
     * so a title set in either of those still reaches the toolbar.
     */
    open var sectionTitle: String = ""

    /** The activity's navigation, which opens the other screens. */
    val navigator: NavigationController get() = (requireActivity() as MainActivity).navigator

    /** The activity got a new intent (a link or notification) while this screen is shown. */
    open fun onIntent(intent: Intent?) {}

    /**
     * onActivityCreated is deprecated but still called. Here the activity exists, so the toolbar
     * can be set up once per created view.
     */
    @Suppress("DEPRECATION")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // requireActivity cannot throw here because the fragment is attached by this point.
        prepareNavigation(requireActivity())
    }

    /** Sets the toolbar for this screen; the base shows the toolbar with [sectionTitle] as the title. */
    open fun prepareNavigation(activity: FragmentActivity) {
        (activity as? MainActivity)?.showToolbar()
        (activity as? AppCompatActivity)?.supportActionBar?.title = sectionTitle
    }

    /**
     * The back button was pressed while this screen is shown; false when the screen handled it
     * itself (MainActivity then neither pops nor finishes).
     */
    open fun onBackPressed(): Boolean = true
}
