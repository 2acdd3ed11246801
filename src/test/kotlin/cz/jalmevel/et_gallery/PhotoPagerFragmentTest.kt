/*
 * Shows PhotoPagerFragment over the content of a Robolectric FragmentActivity with three photos,
 * the second one chosen. It then checks the pager's current page, the counter label and that the
 * close button removes the fragment. The views are found by type among the root's direct children,
 * so the test expects exactly one ViewPager2, one TextView and one ImageButton there.
 */
package cz.jalmevel.et_gallery

import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class PhotoPagerFragmentTest {

    @Test
    fun opensAtTheChosenPhotoAndCloseGoesBack() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The ids are 10, 20 and 30, so choosing 20 should open index 1.
        val photos = arrayListOf(10L, 20L, 30L).mapTo(ArrayList()) { n ->
            PhotoPagerFragment.Photo().apply { id = n; url = "http://127.0.0.1/$n.jpg" }
        }
        // The transaction goes on the back stack, and after the close button's tap the tag lookup
        // must find nothing.
        activity.supportFragmentManager.beginTransaction()
            .addToBackStack("PhotoPagerFragment")
            .replace(android.R.id.content, PhotoPagerFragment.newInstance(photos, 20L, true), "PhotoPagerFragment")
            .commit()
        // commit is asynchronous. Idling the main looper runs the transaction and creates the
        // fragment's view before it is read.
        ShadowLooper.idleMainLooper()

        val root = activity.supportFragmentManager.findFragmentByTag("PhotoPagerFragment")!!.requireView() as android.view.ViewGroup
        val views = (0 until root.childCount).map { root.getChildAt(it) }
        assertEquals(1, views.filterIsInstance<ViewPager2>().single().currentItem)
        // The counter is one-based: index 1 of 3 photos reads 2 / 3.
        assertEquals("2 / 3", views.filterIsInstance<TextView>().single().text.toString())

        views.filterIsInstance<ImageButton>().single().performClick()
        ShadowLooper.idleMainLooper()
        assertNull(activity.supportFragmentManager.findFragmentByTag("PhotoPagerFragment"))
    }
}
