/*
 * Opens DetailFragment in R.id.container, replacing the current fragment and pushing the change on
 * the back stack under "DetailFragment", so Back returns to the previous screen. Each overload
 * only changes where the guid comes from. commitAllowingStateLoss lets the commit run even after
 * the activity saved its state instead of throwing, but then the change may be lost when that
 * state is restored.
 */
package cz.jalmevel.cityguide.utils

import androidx.fragment.app.FragmentActivity
import cz.jalmevel.cityguide.R
import cz.jalmevel.cityguide.fragment.DetailFragment
import cz.jalmevel.cityguide.model.ItemPojo
import cz.jalmevel.cityguide.preparator.Item
import cz.jalmevel.et_kutils.AnimationType
import cz.jalmevel.et_kutils.addMyAnimation

class DeeplinkUtils {
    companion object {
        fun navigateToDetail(activity: FragmentActivity, guid: Long, sectionColor: Int) {
            activity.supportFragmentManager.beginTransaction()
                .addToBackStack("DetailFragment")
                .replace(R.id.container, DetailFragment.newInstance(itemGuid = guid, sectionColor = sectionColor), "DetailFragment")
                .commitAllowingStateLoss()
        }

        fun navigateToDetail(activity: FragmentActivity, item: Item, sectionColor: Int) {
            activity.supportFragmentManager.beginTransaction()
                .addToBackStack("DetailFragment")
                .replace(
                    R.id.container,
                    DetailFragment.newInstance(itemGuid = item.guid, sectionColor = sectionColor),
                    "DetailFragment"
                )
                .commitAllowingStateLoss()
        }

        fun navigateToDetail(activity: FragmentActivity, url: String, sectionColor: Int) {
            activity.supportFragmentManager.beginTransaction()
                .addToBackStack("DetailFragment")
                .replace(
                    R.id.container,
                    DetailFragment.newInstance(itemGuid = ItemPojo().item?.guid ?: 0L, sectionColor = sectionColor),
                    "DetailFragment"
                )
                .commitAllowingStateLoss()
        }

        /**
         * When item.item is null, the detail opens with guid 0L.
         */
        fun navigateToDetail(activity: FragmentActivity, item: ItemPojo, sectionColor: Int) {
            activity.supportFragmentManager.beginTransaction()
                .addToBackStack("DetailFragment")
                .replace(
                    R.id.container,
                    DetailFragment.newInstance(itemGuid = item.item?.guid ?: 0L, sectionColor = sectionColor),
                    "DetailFragment"
                )
                .commitAllowingStateLoss()
        }

        /**
         * Same as the guid overload, but the transaction also gets the SLIDE animation.
         */
        fun navigateToDetailSlide(activity: FragmentActivity, guid: Long, sectionColor: Int) {
            activity.supportFragmentManager.beginTransaction()
                .addMyAnimation(AnimationType.SLIDE)
                .addToBackStack("DetailFragment")
                .replace(R.id.container, DetailFragment.newInstance(itemGuid = guid, sectionColor = sectionColor), "DetailFragment")
                .commitAllowingStateLoss()
        }
    }
}
