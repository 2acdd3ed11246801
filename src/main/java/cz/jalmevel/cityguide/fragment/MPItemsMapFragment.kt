/*
 * Shows marketplace items on the map. The view model loads them from either a custom JSON url or a
 * slug, and each update of its filtered items replaces the markers. An item without a latitude or
 * longitude is left out. A marker's open action shows the item's detail with the view model's
 * current basic and filter configuration.
 */
package cz.jalmevel.cityguide.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.mapbox.mapboxsdk.geometry.LatLng
import cz.jalmevel.cityguide.utils.MapUtils
import cz.jalmevel.cityguide.viewModel.MpItemsViewModel

/**
 * The marketplace items of a slug (or of the JSON at a url) on a map; a tapped item's info opens
 * its detail.
 */
class MPItemsMapFragment : MapBoxMapFragment() {

    private val itemsViewModel by lazy { ViewModelProvider(this).get(MpItemsViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        sectionTitle = arguments?.getString(TITLE) ?: ""
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An observer with an empty body keeps basicConf observed while the view lives; its value
        // is read when a marker opens a detail.
        itemsViewModel.basicConf.observe(viewLifecycleOwner) { }
        itemsViewModel.filteredItems.observe(viewLifecycleOwner) { items ->
            showMarkers(items.orEmpty().mapNotNull { item ->
                val latitude = item.location?.latitude ?: return@mapNotNull null
                val longitude = item.location?.longitude ?: return@mapNotNull null
                Marker(item.title, item.subtitle, LatLng(latitude, longitude), item.categories.orEmpty(),
                    MapUtils.getBasicMarkerBitmap(requireContext(), item, item.iconUrl)) {
                    navigator.navigate(MpItemDetailFragment.newInstance(item, itemsViewModel.basicConf.value, itemsViewModel.filterConf.value))
                }
            })
        }
        val jsonUrl = arguments?.getString(JSON_URL)
        // A non-blank JSON url takes precedence and the slug is then never set, so the view model
        // gets only one of the two sources.
        if (jsonUrl.isNullOrBlank()) itemsViewModel.slugname.value = arguments?.getString(SLUG)
        else itemsViewModel.customUrl.value = jsonUrl
    }

    companion object {
        const val SLUG = "SLUG"
        const val JSON_URL = "JSON_URL"
        private const val TITLE = "TITLE"

        fun newInstance(slug: String?, title: String?, jsonUrl: String?): MPItemsMapFragment = MPItemsMapFragment().apply {
            arguments = Bundle().apply {
                putString(SLUG, slug)
                putString(TITLE, title)
                putString(JSON_URL, jsonUrl)
            }
        }
    }
}
