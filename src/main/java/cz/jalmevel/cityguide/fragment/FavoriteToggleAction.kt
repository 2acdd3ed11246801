/*
 * Toggles the item in the stored favourites. The menu icon, its accessibility description and an
 * undo snackbar follow the new state. The snackbar gets the opposite action, AddFavoriteAction
 * after a removal and RemoveFavoriteAction after an addition, so undo reverts both storage and
 * icon.
 */
package cz.jalmevel.cityguide.fragment

import android.graphics.drawable.Drawable
import androidx.core.view.MenuItemCompat
import cz.jalmevel.cityguide.R
import cz.jalmevel.cityguide.utils.CityguidePrefs
import cz.jalmevel.et_kutils.appContext

class FavoriteToggleAction(
    private val itemGuid: Long,
    private val fragment: DetailFragment,
    private val favoriteIconFalse: Drawable?,
    private val favoriteIconTrue: Drawable?
) : () -> Unit {
    override fun invoke() {
        // Stored membership, not the current icon, picks the branch.
        if (CityguidePrefs.favoriteItems.contains(itemGuid)) {
            CityguidePrefs.removeFavoriteItem(itemGuid)
            fragment.favItem?.icon = favoriteIconFalse
            fragment.showUndoSnackbar(
                appContext.getString(R.string.remove_from_fav),
                AddFavoriteAction(itemGuid, fragment, favoriteIconTrue)
            )
            // After a removal, the description offers adding again.
            MenuItemCompat.setContentDescription(
                fragment.favItem,
                fragment.getString(R.string.access_favourites_add)
            )
        } else {
            CityguidePrefs.addFavoriteItem(itemGuid)
            fragment.favItem?.icon = favoriteIconTrue
            fragment.showUndoSnackbar(
                appContext.getString(R.string.add_to_fav),
                RemoveFavoriteAction(itemGuid, fragment, favoriteIconFalse)
            )
            MenuItemCompat.setContentDescription(
                fragment.favItem,
                fragment.getString(R.string.access_favourites_remove)
            )
        }
    }
}
