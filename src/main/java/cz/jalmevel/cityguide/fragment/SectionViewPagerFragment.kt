/*
 * Shows a section's items as swipeable detail pages, opening on the item the user picked.
 * newInstance puts the section guid, the item guids in section order and the picked item's index
 * into the arguments. onViewCreated loads those items from the database, orders them newest first
 * by release date, hands them to DetailFragmentAdapter and then jumps to the picked item's page.
 * The activity's left and right arrow buttons step the pager; their listeners are set in
 * onViewCreated, and they are shown only between onResume and onPause.
 */
package cz.jalmevel.cityguide.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.floatingactionbutton.FloatingActionButton
import cz.jalmevel.cityguide.App
import cz.jalmevel.cityguide.R
import cz.jalmevel.cityguide.model.SectionFull
import cz.jalmevel.et_kutils.observeOnce
import cz.jalmevel.et_kutils.visible
import java.util.ArrayList

class SectionViewPagerFragment: BaseFragment() {
    private lateinit var viewPager: ViewPager2
    private var section: SectionFull? = null
    /**
     * Assigned only in the database callback, so moveTo can read it only once the items have
     * loaded.
     */
    private lateinit var detailFragmentAdapter: DetailFragmentAdapter

    companion object {
        fun newInstance(section: SectionFull, itemGuid: Long): SectionViewPagerFragment {
            val fragment = SectionViewPagerFragment()
            // Index in the section's own order, or -1 when no item has this guid; onViewCreated
            // turns it back into a guid.
            val i = section.items.indexOfFirst { it.guid == itemGuid }
            val bundle = Bundle().apply {
                putLong("BUNDLE_KEY_SECTION_GUID", section.guid)
                putSerializable(ITEMS, ArrayList(section.items.map { it.guid }))
                putSerializable("BUNDLE_KEY_SECTION_SELECTED_ITEM_POS", i)
            }
            fragment.arguments = bundle
            return fragment
        }

        const val ITEMS = "ITEMS"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_section_viewpager, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Non-null cast: the arguments must come from newInstance, otherwise this line throws.
        val items = arguments?.getSerializable(ITEMS) as ArrayList<Long>
        viewPager = view.findViewById(R.id.pager)

        activity?.findViewById<ImageView>(R.id.fabArrowLeft)?.setOnClickListener {
            moveToPrev(viewPager)
        }

        activity?.findViewById<ImageView>(R.id.fabArrowRight)?.setOnClickListener {
            moveToNext(viewPager)
        }

        val itemDao = App.database.itemDao()
        // The pages are built in this callback, so the pager stays empty until the load returns.
        itemDao?.loadByGuids(items).observeOnce {
            // A null result gives zero pages; otherwise the item with the latest release date
            // becomes page 0.
            val sortedItems = it.orEmpty().sortedByDescending { it.releaseDate }

            detailFragmentAdapter = DetailFragmentAdapter(this, sortedItems)
            viewPager.adapter = detailFragmentAdapter

            // The position was found in the section's own item order; the pages are sorted by
            // release date, so the page is the one of that item. A missing guid gives -1, which
            // moveTo ignores.
            val pos = items.getOrNull(arguments?.getSerializable("BUNDLE_KEY_SECTION_SELECTED_ITEM_POS") as Int)
                .let { guid -> sortedItems.indexOfFirst { it.guid == guid } }
            moveTo(viewPager, pos, false)
        }
    }

    private fun moveTo(pager: ViewPager2, pos: Int, smooth: Boolean = true) {
        // A position equal to the current page or outside the adapter is ignored.
        if (pos != pager.currentItem && pos >= 0 && pos < detailFragmentAdapter.itemCount) {
            // Deferred with post, so the change runs after the current callback, including the one
            // that has just set the adapter.
            pager.post {
                pager.setCurrentItem(pos, smooth)
            }
        }
    }

    /**
     * Steps one page forward from the current one; moveToPrev mirrors it with minus one.
     */
    private fun moveToNext(pager: ViewPager2) {
        val newPos = pager.currentItem + 1
        pager.setCurrentItem(newPos)
        moveTo(pager, pager.currentItem)
    }

    private fun moveToPrev(pager: ViewPager2) {
        val newPos = pager.currentItem - 1
        pager.setCurrentItem(newPos)
        moveTo(pager, pager.currentItem)
    }

    override fun onResume() {
        super.onResume()
        activity?.findViewById<FloatingActionButton>(R.id.fabArrowLeft)?.visible(true)
        activity?.findViewById<FloatingActionButton>(R.id.fabArrowRight)?.visible(true)
    }

    override fun onPause() {
        activity?.findViewById<FloatingActionButton>(R.id.fabArrowLeft)?.visible(false)
        activity?.findViewById<FloatingActionButton>(R.id.fabArrowRight)?.visible(false)
        super.onPause()
    }
}
