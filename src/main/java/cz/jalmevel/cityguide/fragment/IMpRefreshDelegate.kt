package cz.jalmevel.cityguide.fragment

import cz.jalmevel.cityguide.model.MPItem

/**
 * Told by the marketplace rating dialog that a rating was given, with the item as the marketplace
 * answered it, so the item's screen shows it.
 */
interface IMpRefreshDelegate {
    /**
     * Null when the marketplace's answer carried no item.
     */
    fun refresh(item: MPItem?)
}
