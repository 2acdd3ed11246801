package cz.jalmevel.cityguide.fragment

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * A screen of the app: it has a title and sets up the activity's navigation (toolbar) for itself
 * once it is attached.
 */
open class BaseFragment : Fragment() {

    open var sectionTitle: String = ""

    @Suppress("DEPRECATION")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        prepareNavigation(requireActivity())
    }

    /** Sets the toolbar for this screen; the base shows [sectionTitle] as the title. */
    open fun prepareNavigation(activity: FragmentActivity) {
        (activity as? AppCompatActivity)?.supportActionBar?.title = sectionTitle
    }

    /**
     * The back button was pressed while this screen is shown; false when the screen handled it
     * itself (MainActivity then neither pops nor finishes).
     */
    open fun onBackPressed(): Boolean = true
}
