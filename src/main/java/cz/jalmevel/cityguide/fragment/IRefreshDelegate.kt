package cz.jalmevel.cityguide.fragment

/**
 * Told by the rating dialog that a rating was given, so the screen reloads what shows it.
 */
interface IRefreshDelegate {
    /**
     * Unlike IMpRefreshDelegate, nothing is passed, so the screen reloads by itself.
     */
    fun refresh()
}
