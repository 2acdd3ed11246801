package cz.jalmevel.cityguide.utils

/**
 * An icon's state; a stated icon is the drawable of the plain one's name with "_<prefix>" added.
 */
enum class IconStateType(val prefix: String) {
    /**
     * An empty prefix keeps the plain name, since hasIcon adds nothing for a blank prefix.
     */
    DEFAULT(""),
    ACTIVE("active"),
    OPEN("open");

    /**
     * A null or blank URL is never openable, and no drawable lookup is made for it.
     */
    companion object {
        /** The icon has an opened form, so a visited item can show it. */
        fun openable2(iconUrl: String?): Boolean =
            !iconUrl.isNullOrBlank() && IconManager.hasIcon(iconUrl, OPEN)

        /** OPEN once the item was visited (CityguidePrefs.itemOpened), else DEFAULT. */
        fun getStateForItem(guid: Long): IconStateType =
            if (CityguidePrefs.isItemOpened(guid)) OPEN else DEFAULT
    }
}
