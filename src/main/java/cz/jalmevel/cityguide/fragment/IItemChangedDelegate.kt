package cz.jalmevel.cityguide.fragment

import cz.jalmevel.cityguide.model.MPItem

/** Told by the marketplace item editor that it is done: the item as saved, or null when unchanged. */
interface IItemChangedDelegate {
    /**
     * A null item can also come after a successful save whose answer carried no item.
     */
    fun changed(item: MPItem?)
}
