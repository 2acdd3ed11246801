package cz.jalmevel.cityguide.fragment

/** After a marketplace item was rated, shows the item's detail again. */
class MpRatingRefreshAction(private val fragment: MpItemDetailFragment) : IMpRefreshDelegate {
    override fun refresh() {
        if (fragment.isAdded) fragment.showData()
    }
}
