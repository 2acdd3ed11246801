package cz.jalmevel.cityguide.fragment

import android.graphics.drawable.Drawable
import androidx.core.view.MenuItemCompat
import cz.jalmevel.cityguide.R
import cz.jalmevel.cityguide.utils.CityguidePrefs

class AddFavoriteAction(
    private val itemGuid: Long,
    private val fragment: DetailFragment,
    private val favoriteIconTrue: Drawable?
) : () -> Unit {
    /**
     * Undo action for a removal: stores the favourite again and restores the filled icon and its description.
     */
    override fun invoke() {
        CityguidePrefs.addFavoriteItem(itemGuid)
        fragment.favItem?.icon = favoriteIconTrue
        MenuItemCompat.setContentDescription(fragment.favItem, fragment.getString(R.string.access_favourites_remove))
    }
}
