package cz.jalmevel.cityguide.fragment

import android.graphics.drawable.Drawable
import cz.jalmevel.cityguide.utils.CityguidePrefs

class RemoveFavoriteAction(
    private val itemGuid: Long,
    private val fragment: DetailFragment,
    private val favoriteIconFalse: Drawable?
) : () -> Unit {
    /**
     * Undo action for an addition: removes the favourite and restores the empty icon.
     */
    override fun invoke() {
        CityguidePrefs.removeFavoriteItem(itemGuid)
        fragment.favItem?.icon = favoriteIconFalse
    }
}
