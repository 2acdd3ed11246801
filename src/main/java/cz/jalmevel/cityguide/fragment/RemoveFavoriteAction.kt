package cz.jalmevel.cityguide.fragment

import android.graphics.drawable.Drawable
import androidx.core.view.MenuItemCompat
import cz.jalmevel.cityguide.R
import cz.jalmevel.cityguide.utils.CityguidePrefs

class RemoveFavoriteAction(
    private val itemGuid: Long,
    private val fragment: DetailFragment,
    private val favoriteIconFalse: Drawable?
) : () -> Unit {
    /**
     * Undo action for an addition: removes the favourite and restores the empty icon and its description.
     */
    override fun invoke() {
        CityguidePrefs.removeFavoriteItem(itemGuid)
        fragment.favItem?.icon = favoriteIconFalse
        MenuItemCompat.setContentDescription(fragment.favItem, fragment.getString(R.string.access_favourites_add))
    }
}
