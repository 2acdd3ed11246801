/*
 * Shows a single place. onViewCreated builds one marker from the latitude, longitude and title in
 * the arguments, shows it and taps it at once, so its info is open from the start. The marker has
 * no subtitle, so the tap fetches the address of its position; it has no layers and no open
 * action.
 */
package cz.jalmevel.cityguide.fragment

import android.os.Bundle
import android.view.View
import com.mapbox.mapboxsdk.geometry.LatLng

/**
 * One place on the map, with its title; its info shows the address of the position.
 */
class MapFragment : MapBoxMapFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws when the fragment was created without arguments, as newInstance
        // always sets them.
        val args = requireArguments()
        sectionTitle = args.getString(TITLE) ?: ""
        val marker = Marker(sectionTitle, null, LatLng(args.getDouble(LAT), args.getDouble(LNG)), emptyList(), null, null)
        showMarkers(listOf(marker))
        tap(marker)
    }

    companion object {
        private const val LAT = "LAT"
        private const val LNG = "LNG"
        private const val TITLE = "TITLE"

        fun newInstance(lat: Double, lng: Double, title: String): MapFragment = MapFragment().apply {
            arguments = Bundle().apply {
                putDouble(LAT, lat)
                putDouble(LNG, lng)
                putString(TITLE, title)
            }
        }
    }
}
