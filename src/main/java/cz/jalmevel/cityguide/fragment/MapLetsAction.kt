package cz.jalmevel.cityguide.fragment

/** Shows the point (latitude, longitude) on the map screen, under [title]. */
class MapLetsAction(
    private val fragment: BaseFragment,
    private val title: String
) : (Double, Double) -> Unit {
    override fun invoke(latitude: Double, longitude: Double) {
        // The title is fixed at construction; each call opens a new map screen.
        fragment.navigator.navigate(MapFragment.newInstance(latitude, longitude, title))
    }
}
