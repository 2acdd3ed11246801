/*
 * Shows a swipeable onboarding tutorial built from the configured onboarding pages, with a tab
 * indicator, a next/start button and a skip button that both lead to the dashboard.
 * onActivityCreated wires everything: it builds the pager adapter once, offsets the skip button
 * and pager below the cutout or status bar, attaches the adapter and tab layout, then sets the
 * button label. The last-page test (current index plus one equals the adapter count) is shared by
 * setButtonText and the button click, so the label and the action stay in step.
 */
package cz.jalmevel.cityguide.fragment.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout

import cz.jalmevel.cityguide.MainActivity
import cz.jalmevel.cityguide.R
import cz.jalmevel.cityguide.c
import cz.jalmevel.cityguide.fragment.BaseFragment
import cz.jalmevel.et_kutils.DisplayUtils
import cz.jalmevel.et_kutils.appContext
import cz.jalmevel.et_kutils.getDp

class TutorialTabFragment : BaseFragment() {
    companion object {
        fun newInstance(): TutorialTabFragment {
            return TutorialTabFragment()
        }
    }

    /**
     * Held on the fragment rather than the view, so a recreated view reuses the same page
     * fragments; null until onActivityCreated first builds it.
     */
    var viewPagerAdapter: TutorialTabFragmentPagerAdapter? = null

    /**
     * Hides the toolbar and bottom navigation while the tutorial is shown; does nothing if the
     * host is not MainActivity.
     */
    override fun prepareNavigation(activity: FragmentActivity) {
        (activity as? MainActivity)?.hideToolbar()
        (activity as? MainActivity)?.handleBottomNavigation(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_tutorial, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)



        requireView().findViewById<AppCompatButton>(R.id.button)
            .setOnClickListener {
                // Last page when index + 1 equals count, e.g. 3 pages at index 2; with a null
                // adapter the comparison is false, so it tries to advance instead.
                if (viewPagerAdapter?.count == requireView().findViewById<ViewPager>(R.id.viewPager).currentItem + 1) {
                    navigator?.navigateToDashboard()
                } else {
                    requireView().findViewById<ViewPager>(R.id.viewPager).setCurrentItem(
                        requireView().findViewById<ViewPager>(R.id.viewPager).currentItem + 1,
                        true
                    )
                }
            }

        requireView().findViewById<ViewPager>(R.id.viewPager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Refreshes the label whenever a page becomes selected, whether by swipe or by the
            // button.
            override fun onPageSelected(position: Int) {
                setButtonText()
            }

        })

        // Builds pages only once; if onBoardingPages is null the list is empty, count is 0 and the
        // label stays "Další".
        if (viewPagerAdapter == null) {
            val pages = mutableListOf<BaseFragment>()
            c.onBoardingPages?.forEach {
                pages.add(TutorialFragment.newInstance(it.title, it.text, it.imageUrl, it.notification))
            }

            viewPagerAdapter =
                TutorialTabFragmentPagerAdapter(
                    childFragmentManager,
                    pages
                )
        }
        // Inset is 0 when the host is not MainActivity; the resulting height sets both the skip
        // button's top margin (height + 16 dp) and the pager's top padding.
        val stateCutoutHeight = (activity as? MainActivity)?.cutoutInset ?: 0

        // Without a display cutout, fall back to the status bar height
        val cutoutHeight = if (stateCutoutHeight == 0) DisplayUtils.getStatusBarHeight(appContext) else stateCutoutHeight

        (requireView().findViewById<AppCompatButton>(R.id.skipButton).layoutParams as? FrameLayout.LayoutParams)?.topMargin = cutoutHeight + getDp(
            16
        )
        requireView().findViewById<ViewPager>(R.id.viewPager)
            .setPadding(0, cutoutHeight, 0, 0)
        // The adapter must be set before setupWithViewPager so the tab layout creates one tab per
        // page.
        requireView().findViewById<ViewPager>(R.id.viewPager)?.adapter =
            viewPagerAdapter


        requireView().findViewById<TabLayout>(R.id.tabLayout)
            .setupWithViewPager(requireView().findViewById<ViewPager>(R.id.viewPager))


        // Sets the label for the page shown at start, before any page change has been reported.
        setButtonText()

        requireView().findViewById<AppCompatButton>(R.id.skipButton)?.setOnClickListener {
            navigator?.navigateToDashboard()
        }
    }

    /**
     * Shows "Začít" on the last page and "Další" on all others.
     */
    fun setButtonText() {
        requireView().findViewById<AppCompatButton>(R.id.button).text =
            if (viewPagerAdapter?.count == requireView().findViewById<ViewPager>(R.id.viewPager).currentItem + 1) {
                "Začít"
            } else {
                "Další"
            }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Returns the prebuilt fragment instances by position; the count is the list size.
     */
    class TutorialTabFragmentPagerAdapter(
        fragmentManager: FragmentManager,
        private val fragments: List<BaseFragment>
    ) : FragmentStatePagerAdapter(fragmentManager) {

        override fun getItem(position: Int): BaseFragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }
    }
}
