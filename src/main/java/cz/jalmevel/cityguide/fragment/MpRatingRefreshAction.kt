package cz.jalmevel.cityguide.fragment

import cz.jalmevel.cityguide.model.MPItem

/** After a marketplace item was rated, shows the item's detail again, with the item as rated. */
class MpRatingRefreshAction(private val fragment: MpItemDetailFragment) : IMpRefreshDelegate {
    /**
     * A null item keeps the item already shown. The detail is redrawn only while the fragment is
     * added.
     */
    override fun refresh(item: MPItem?) {
        item?.let { fragment.item = it }
        if (fragment.isAdded) fragment.showData()
    }
}
