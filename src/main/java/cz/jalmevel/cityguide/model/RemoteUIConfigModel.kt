/*
 * Holds remotely delivered UI styling that Moshi parses from JSON: dashboard tile settings,
 * colors, icon URLs and insets. Each property has an initializer that stays in place when its key
 * is absent.
 */
package cz.jalmevel.cityguide.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import cz.jalmevel.cityguide.Icon

@JsonClass(generateAdapter = true)
class RemoteUIConfigModel<T> {

    @Json(name = "dashboard")
    var dashboard: DashboardConf = DashboardConf("", TileType.SIMPLE)

    @Json(name = "colors")
    var colors: Colors = Colors()

    @Json(name = "icon_set")
    var iconSet: List<String> = emptyList()

    @Json(name = "icon_map_pin_inset")
    var iconMapPinInset: Inset = Inset(0, 0, 0, 0)

    @Json(name = "icon_contact_card_background_url")
    var iconContactCardBackgroundUrl: String? = null

    @Json(name = "icon_list_background_url")
    var iconListBackgroundUrl: String? = null

    @Json(name = "icon_list_background_inset")
    var iconListBackgroundInset: Inset = Inset(0, 0, 0, 0)

    @Json(name = "icon_list_inset")
    var iconListInset: Inset = Inset(0, 0, 0, 0)

    val tileIcon: Icon get() {
        val url = dashboard.tileType.getUrl() + "?tint=" + colors.dashboardTileBackgroundColor

        return Icon(
            src = url,
            variations = listOf("default")
        )
    }
}
