/*
 * Gives ViewPager2 one page for each item in a fixed list. Each page is a DetailFragment made from
 * the item at that position. FragmentStateAdapter creates pages as they are needed and keeps their
 * state.
 */
package cz.jalmevel.cityguide.fragment

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import cz.jalmevel.cityguide.model.ItemFull

/**
 * The pages of SectionViewPagerFragment: one item's detail per page.
 */
class DetailFragmentAdapter(f: Fragment, val items: List<ItemFull>) : FragmentStateAdapter(f) {

    /**
     * The page count follows the list passed in; an empty list gives no pages.
     */
    override fun getItemCount() = items.size

    /**
     * ViewPager2 only asks for positions from 0 to itemCount minus 1.
     */
    override fun createFragment(position: Int): Fragment = DetailFragment.newInstance(item = items[position])
}
