/*
 * Renders one onboarding page from the arguments that newInstance packs: the title and text go
 * into their text views, an optional image is loaded by Glide, and a notification button is shown
 * only when the page is flagged for it. The view comes from fragment_tutorial_page, and nothing is
 * kept beyond the arguments.
 */
package cz.jalmevel.cityguide.fragment.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import cz.jalmevel.cityguide.MainActivity
import cz.jalmevel.cityguide.R
import cz.jalmevel.cityguide.fragment.BaseFragment
import cz.jalmevel.et_kutils.visible

/**
 * One onboarding page: its image, title and text; a notification page also offers to allow
 * notifications.
 */
class TutorialFragment : BaseFragment() {
    /**
     * Keys of the arguments bundle, shared by newInstance and onViewCreated.
     */
    companion object {
        private const val TITLE = "title"
        private const val TEXT = "text"
        private const val IMAGE_URL = "imageUrl"
        private const val NOTIFICATION = "notification"

        /**
         * A null imageUrl gives a page without an image, and notification set to true shows the
         * permission button.
         */
        fun newInstance(title: String, text: String, imageUrl: String?, notification: Boolean) =
            TutorialFragment().apply {
                arguments = Bundle().apply {
                    putString(TITLE, title)
                    putString(TEXT, text)
                    putString(IMAGE_URL, imageUrl)
                    putBoolean(NOTIFICATION, notification)
                }
            }
    }

    /** The onboarding (TutorialTabFragment) sets the navigation for its pages. */
    override fun prepareNavigation(activity: FragmentActivity) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_tutorial_page, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if the fragment was made without newInstance, since it then has no arguments.
        val args = requireArguments()
        view.findViewById<TextView>(R.id.titleTextView).text = args.getString(TITLE)
        view.findViewById<TextView>(R.id.textTextView).text = args.getString(TEXT)
        val imageUrl = args.getString(IMAGE_URL)
        view.findViewById<ImageView>(R.id.imageView).apply {
            // The image view's visibility follows whether a url was given.
            visible(imageUrl != null)
            if (imageUrl != null) Glide.with(this).load(imageUrl).into(this)
        }
        view.findViewById<AppCompatButton>(R.id.notificationButton).apply {
            visible(args.getBoolean(NOTIFICATION))
            // Under any activity other than MainActivity, the tap does nothing.
            setOnClickListener { (activity as? MainActivity)?.requestNotificationPermission() }
        }
    }
}
