package cz.jalmevel.cityguide.fragment

/**
 * Told by the marketplace rating dialog that a rating was given, so the item's screen reloads it.
 */
interface IMpRefreshDelegate {
    fun refresh()
}
