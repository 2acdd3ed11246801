/*
 * Adds a map button widget to the detail list for an item; the two float arguments are ignored.
 * Tapping the button asks the fragment to show the item on a map, titled with the item title or a
 * fallback string.
 */
package cz.jalmevel.cityguide.fragment

import android.view.View
import cz.jalmevel.cityguide.R
import cz.jalmevel.cityguide.model.ItemFull
import cz.jalmevel.cityguide.widget.W
import cz.jalmevel.et_kutils.EtColorRes
import cz.jalmevel.et_kutils.appContext
import cz.jalmevel.et_kutils.widgetBase.MyDynamicWidgetListModel

class DetailMapButtonLambda(
    private val skipEmptyPlace: Boolean,
    private val item: ItemFull,
    private val model: MyDynamicWidgetListModel,
    private val fragment: DetailFragment
) : (Float, Float) -> Unit {
    override fun invoke(p1: Float, p2: Float) {
        // When skipEmptyPlace is set and place is an empty string, no button is added; a null or
        // blank-but-nonempty place still adds one.
        if(skipEmptyPlace && item.place?.isEmpty() == true) return
        val place = item.place
        // Example: place " Main Square " with title "Museum" gives "Main Square". A null or blank
        // place, or one equal to the title, gives the show-on-map string.
        val label = if (!place.isNullOrBlank() && place != item.title) place.trim() else appContext.getString(R.string.show_on_map)
        val mapTitle = item.title ?: appContext.getString(R.string.target_kutils)
        model.add(W.basicButtonWidget().apply {
            iconUrl = "assets://poi"
            tintColor = fragment.sectionColor
            textColor = EtColorRes(R.color.gray_darker)
            title = label
            accessibilityClickText = fragment.getString(R.string.access_show_map)
            onClickListener = View.OnClickListener {
                fragment.showMap(mapTitle, item)
            }
        })
    }
}
