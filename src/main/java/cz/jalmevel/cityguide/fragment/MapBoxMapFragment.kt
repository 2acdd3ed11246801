package cz.jalmevel.cityguide.fragment

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.mapbox.mapboxsdk.geometry.LatLng
import cz.jalmevel.cityguide.Constants
import cz.jalmevel.cityguide.FetchAddressIntentService
import cz.jalmevel.cityguide.Icon
import cz.jalmevel.cityguide.R
import cz.jalmevel.cityguide.constant.AttributeType
import cz.jalmevel.cityguide.constant.ControlType
import cz.jalmevel.cityguide.filters.FilterHelper
import cz.jalmevel.cityguide.filters.FilterTree
import cz.jalmevel.cityguide.filters.FilterUsage
import cz.jalmevel.cityguide.model.ItemFull
import cz.jalmevel.cityguide.model.SectionBrief
import cz.jalmevel.cityguide.preparator.LiveDataRepository
import cz.jalmevel.cityguide.utils.MapUtils
import cz.jalmevel.cityguide.viewModel.MapViewModel
import cz.jalmevel.cityguide.viewModel.SectionViewModel
import cz.jalmevel.cityguide.widget.W
import cz.jalmevel.et_kutils.ColorsUtils
import cz.jalmevel.et_kutils.getETColor
import cz.jalmevel.et_kutils.widgetBase.MyDynamicWidgetListModel
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

/**
 * A map screen: its places as markers, narrowed by the section's controls ([MapViewModel.filteredStaff])
 * and by the map layers the user switches ([cz.jalmevel.cityguide.viewModel.CityguideViewModel.layerFilterTree]),
 * the user's position when the screen asks for it ([RC_LOCATION]), and the info of the tapped
 * places ([cz.jalmevel.cityguide.widgets.MapInfoWidget]: title and subtitle, or the address of the
 * position), which opens the place. [render] draws them.
 */
abstract class MapBoxMapFragment : BaseDynamicWidgetFragmentV2() {

    /** A place on the map; [layers] are the map layers it belongs to, [open] shows the place. */
    class Marker(
        val title: String?,
        val subtitle: String?,
        val position: LatLng,
        val layers: List<String>,
        val icon: Bitmap?,
        val open: (() -> Unit)?
    )

    /**
     * Scoped to this fragment, so each map screen has its own view models.
     */
    protected val mapViewModel by lazy { ViewModelProvider(this).get(MapViewModel::class.java) }
    private val sectionViewModel by lazy { ViewModelProvider(this).get(SectionViewModel::class.java) }

    /** A tap selects one place (false: each tap adds a place to the selection or takes it out). */
    protected open val singleSelection = true

    /**
     * The latest full marker list; render filters it by layer on every draw.
     */
    private var markers = emptyList<Marker>()
    /**
     * The selected markers. Across marker updates they are kept by position and title.
     */
    private val selected = mutableListOf<Marker>()
    /**
     * Addresses found per position. A failed lookup stores nothing, so the next tap tries again.
     */
    private val addresses = HashMap<LatLng, String>()
    private var layerTree: FilterTree? = null
    private var userLocation: Location? = null
    /**
     * Null until the section's controls are read. Once set, later section updates are ignored, so
     * the filter item and the observer are added once per view.
     */
    private var controlTypes: Set<ControlType>? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared with the view, so a new view reads the controls and adds its menu item again.
        controlTypes = null
    }

    /** The places of [section], under its title and colour. */
    protected fun showSection(section: SectionBrief) {
        sectionTitle = section.title ?: ""
        ColorsUtils.colorFromRGB(section.color)?.let { sectionColor = it }
        showSection(section.guid)
    }

    /** The places of the section [guid], narrowed by its controls (filter, search, date range) and its map layers. */
    protected fun showSection(guid: Long) {
        // Both view models get the guid: viewModel for the layer tree, sectionViewModel for the
        // controls and places.
        viewModel.sectionGuid.value = guid
        viewModel.layerFilterTree.observe(viewLifecycleOwner) { layerTree = it; render() }
        sectionViewModel.sectionGuid.value = guid
        sectionViewModel.sections.observe(viewLifecycleOwner) { sections ->
            if (controlTypes != null) return@observe
            // Unknown control types are dropped. A guid missing from the list gives an empty set.
            val types = sections.firstOrNull { it.guid == guid }?.controls.orEmpty().mapNotNull { ControlType.fromInt(it.type) }.toSet()
            controlTypes = types
            if (ControlType.FILTER in types)
                createMenuItem(getString(R.string.filter), Icon("assets://filter", requireContext().getETColor(R.color.toolbarMenuItemTint)).drawable) {
                    FilterHelper.showFilterDialog(guid, sectionColor, childFragmentManager)
                }
            mapViewModel.filteredStaff = sectionViewModel.filteredSecEag(types, sectionViewModel.sections)
            // The markers are the items of all filtered sections together.
            mapViewModel.filteredStaff?.observe(viewLifecycleOwner) { staff -> showItems(staff.orEmpty().flatMap { it.items }) }
        }
    }

    /** The items with [guids] ([MapViewModel.itemsEager]). */
    protected fun showItemGuids(guids: List<Long>) {
        // Each new item list replaces all markers.
        mapViewModel.itemsEager.observe(viewLifecycleOwner) { showItems(it.orEmpty()) }
        mapViewModel.itemGuids.value = guids
    }

    /** The visible items that have a position, as markers that open the item's detail. */
    private fun showItems(items: List<ItemFull>) = showMarkers(items.filter { it.hidden != true }.mapNotNull { item ->
        val latitude = item.latitude ?: return@mapNotNull null
        val longitude = item.longitude ?: return@mapNotNull null
        // The subtitle is the place only when it is non-blank and differs from the title;
        // otherwise it is null, so a tap looks up the address. The layers are the TAG attributes'
        // comma-separated values, trimmed: "a, b" gives ["a", "b"]. The coordinates go through
        // their text, so text that is not a number throws.
        Marker(
            item.title,
            item.place?.takeIf { it.isNotBlank() && it != item.title },
            LatLng(latitude.toString().toDouble(), longitude.toString().toDouble()),
            item.attributes.filter { it.type == AttributeType.TAG.value }.flatMap { it.value.orEmpty().split(",") }.map { it.trim() },
            MapUtils.getBasicMarkerBitmap(requireContext(), item, item.iconUrl, sectionColor)
        ) { navigator.navigateToDetail(item, item.guid, sectionColor) }
    })

    /**
     * A selected marker stays selected when the new list has one with the same position and title;
     * that new instance takes its place. Any other selected marker is dropped.
     */
    protected fun showMarkers(markers: List<Marker>) {
        this.markers = markers
        val kept = selected.mapNotNull { old -> markers.firstOrNull { it.position == old.position && it.title == old.title } }
        selected.clear()
        selected += kept
        render()
    }

    /** Shows the tapped place's info, with the address of its position when it has no subtitle. */
    protected fun tap(marker: Marker) {
        // Single selection replaces the selection, even when the marker is already selected.
        // Multiple selection toggles it.
        if (singleSelection) {
            selected.clear()
            selected += marker
        } else if (!selected.remove(marker)) selected += marker
        // A position without a stored address is looked up on every such tap until one lookup
        // succeeds.
        if (marker.subtitle == null && marker.position !in addresses) fetchAddress(marker.position)
        render()
    }

    private fun fetchAddress(position: LatLng) {
        val location = Location("").apply {
            latitude = position.latitude
            longitude = position.longitude
        }
        // Results arrive on the main thread, so addresses and render are only touched from there.
        val receiver = object : ResultReceiver(Handler(Looper.getMainLooper())) {
            override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                if (resultCode != Constants.SUCCESS_RESULT) return
                // A success without an address stores nothing.
                addresses[position] = resultData?.getString(Constants.RESULT_DATA_KEY) ?: return
                // The answer can come after the view is gone; then it is stored but not drawn.
                if (view != null) render()
            }
        }
        requireContext().startService(Intent(requireContext(), FetchAddressIntentService::class.java)
            .putExtra(Constants.LOCATION_DATA_EXTRA, location)
            .putExtra(Constants.RECEIVER, receiver))
    }

    /** Shows the user's position once the location permission is granted; asks for it first. */
    @AfterPermissionGranted(RC_LOCATION)
    protected fun showUserLocation() {
        // With the permission, each location update redraws. Without it, EasyPermissions asks, and
        // once the permission is granted it calls this method again through
        // @AfterPermissionGranted.
        if (EasyPermissions.hasPermissions(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION))
            LiveDataRepository.locationLiveData.observe(viewLifecycleOwner) { userLocation = it.second; render() }
        else
            EasyPermissions.requestPermissions(this, getString(R.string.location_rationale), RC_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
    }

    @Suppress("DEPRECATION")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // EasyPermissions then runs the @AfterPermissionGranted method when the request succeeded.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * Draws the map: the layer switches, the info of the selected places, the user's position and
     * the markers of the layers switched on, each a row with its title and position that a tap
     * selects. The marker images, the route and the map style are not drawn.
     */
    private fun render() {
        val model = MyDynamicWidgetListModel()
        // The order on screen: layer switches, the selected places' info, the user's position,
        // then the markers.
        layerTree?.let { model.addAll(it.renderToWidgets(FilterUsage.REGULAR)) }
        selected.forEach { marker ->
            model.add(W.mapInfoWidget(marker.title, marker.subtitle ?: addresses[marker.position],
                marker.open?.let { open -> View.OnClickListener { open() } }))
        }
        userLocation?.let {
            model.add(headingWidget(getString(R.string.map_user_location)))
            model.add(textWidget("${it.latitude}, ${it.longitude}"))
        }
        val layers = layerTree?.getValuesForMapLayers()
        // A marker is left out only when one of its layers is switched off (false). Layers not in
        // the map, or no tree yet, keep it. For example, with a=true and b=false: [a] is shown,
        // [a, b] is hidden, and [] is shown.
        markers.filter { marker -> layers == null || marker.layers.none { layers[it] == false } }.forEach { marker ->
            model.add(W.basicButtonWidget().apply {
                title = marker.title ?: ""
                setOnClickListener { tap(marker) }
            })
            model.add(textWidget("${marker.position.latitude}, ${marker.position.longitude}"))
        }
        w.adapter?.updateData(model)
    }
}
