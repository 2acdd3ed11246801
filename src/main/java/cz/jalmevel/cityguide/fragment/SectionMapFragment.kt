package cz.jalmevel.cityguide.fragment

import android.os.Bundle
import android.view.View
import cz.jalmevel.cityguide.model.ItemFull

/**
 * The map of a section's places, or of the items or item guids it is given, titled with its
 * section's title, with the user's position when [SHOW_USER_LOCATION] asks for it; a given
 * [PATH] is the route ([cz.jalmevel.cityguide.viewModel.MapViewModel.gpxPath]). The live layers it
 * is given (bus positions, parking capacity, an editor's JSON) are kept in its arguments for the map.
 */
class SectionMapFragment : MapBoxMapFragment() {

    /**
     * Only the list type is checked. Its elements are taken as ItemFull or Long unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments act as an empty bundle: no title and no places.
        val args = arguments ?: Bundle()
        sectionTitle = args.getString(TITLE) ?: ""
        // A colour is taken only when one was given, so a missing key never sets 0.
        if (args.containsKey(SECTION_COLOR)) sectionColor = args.getInt(SECTION_COLOR)
        args.getString(PATH)?.let { mapViewModel.gpxPath.value = it }
        val items = args.getSerializable(ITEMS) as? ArrayList<ItemFull>
        val guids = args.getSerializable(ITEM_GUIDS) as? ArrayList<Long>
        // Items win over guids, and guids win over the section; only one source is shown.
        when {
            // Only the items' guids are passed on, not the item objects.
            items != null -> showItemGuids(items.map { it.guid })
            guids != null -> showItemGuids(guids)
            args.containsKey(SECTION_GUID) -> showSection(args.getLong(SECTION_GUID))
        }
        if (args.getBoolean(SHOW_USER_LOCATION)) showUserLocation()
    }

    companion object {
        private const val ITEMS = "ITEMS"
        private const val ITEM_GUIDS = "ITEM_GUIDS"
        private const val TITLE = "TITLE"
        private const val SECTION_COLOR = "SECTION_COLOR"
        private const val SECTION_GUID = "SECTION_GUID"
        const val PATH = "PATH"
        const val BUS_POSITIONS_URL = "BUS_POSITIONS_URL"
        const val PARKING_CAPACITY_URL = "PARKING_CAPACITY_URL"
        const val EDITOR_MAP_JSON_URL = "EDITOR_MAP_JSON_URL"
        const val SHOW_USER_LOCATION = "SHOW_USER_LOCATION"
        const val FOCUS_ON_USER_LOCATION = "FOCUS_ON_USER_LOCATION"
        const val MAP_TYPE = "MAP_TYPE"

        /** The kind of places a parking map shows, as a link's "type" parameter names it. */
        enum class MapType(val type: String) {
            PARKING("parking"),
            /** A parking's free places are shown. */
            FREE_SPACES("free_spaces"),
            /** A parking's occupied places are shown. */
            OCCUPIED("occupied")
        }

        /**
         * [title] and [sectionListTitle] are the map's title; [sectionGuid] is the guid of the
         * section whose places it shows when it is given neither [items] nor [itemGuids].
         */
        fun newInstance(
            items: ArrayList<ItemFull>? = null,
            itemGuids: ArrayList<Long>? = null,
            title: String? = null,
            sectionColor: Int? = null,
            path: String? = null,
            sectionGuid: Long? = null,
            sectionListTitle: String? = null,
            busPositionsUrl: String? = null,
            parkingCapacityUrl: String? = null,
            showUserLocation: Boolean = false,
            focusOnUserLocation: Boolean = false,
            mapType: MapType? = null,
            editorMapJsonUrlOverride: String? = null
        ): SectionMapFragment = SectionMapFragment().apply {
            arguments = Bundle().apply {
                items?.let { putSerializable(ITEMS, it) }
                itemGuids?.let { putSerializable(ITEM_GUIDS, it) }
                // sectionListTitle wins over title when both are given.
                putString(TITLE, sectionListTitle ?: title)
                sectionColor?.let { putInt(SECTION_COLOR, it) }
                sectionGuid?.let { putLong(SECTION_GUID, it) }
                // A null path is stored as a null value, which the let in onViewCreated skips.
                putString(PATH, path)
                putString(BUS_POSITIONS_URL, busPositionsUrl)
                putString(PARKING_CAPACITY_URL, parkingCapacityUrl)
                putString(EDITOR_MAP_JSON_URL, editorMapJsonUrlOverride)
                putBoolean(SHOW_USER_LOCATION, showUserLocation)
                putBoolean(FOCUS_ON_USER_LOCATION, focusOnUserLocation)
                // The link parameter's text, e.g. "free_spaces", or null when no type was given.
                putString(MAP_TYPE, mapType?.type)
            }
        }
    }
}
