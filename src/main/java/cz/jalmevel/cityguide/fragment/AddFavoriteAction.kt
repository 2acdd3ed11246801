package cz.jalmevel.cityguide.fragment

import android.graphics.drawable.Drawable
import cz.jalmevel.cityguide.utils.CityguidePrefs

class AddFavoriteAction(
    private val itemGuid: Long,
    private val fragment: DetailFragment,
    private val favoriteIconTrue: Drawable?
) : () -> Unit {
    /**
     * Undo action for a removal: stores the favourite again and restores the filled icon.
     */
    override fun invoke() {
        CityguidePrefs.addFavoriteItem(itemGuid)
        fragment.favItem?.icon = favoriteIconTrue
    }
}
