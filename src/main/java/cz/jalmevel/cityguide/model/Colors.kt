/*
 * Holds a theme palette read from JSON by Moshi, with one mutable property per color key. Each
 * @Json name maps a snake_case key from the payload onto a camelCase property. The values stay raw
 * strings and are not parsed or checked here, so whoever uses them must convert them. Keys missing
 * from the payload leave the property at its default, which is null for most properties and the
 * string "000000" for the dashboard tile image and text colors.
 */
package cz.jalmevel.cityguide.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi codegen builds the adapter for this class at compile time, so reading it needs no
 * reflection. With that adapter a missing key keeps the declared default, while an explicit JSON
 * null for a non-nullable property makes the parse fail.
 */
@JsonClass(generateAdapter = true)
class Colors {
    @Json(name = "top_bar_color")
    var topBarColor: String? = null
    @Json(name = "primary_color")
    var primaryColor: String? = null
    @Json(name = "tint_color")
    var tintColor: String? = null
    @Json(name = "text_color")
    var textColor: String? = null
    @Json(name = "title_list_color")
    var titleListColor: String? = null
    @Json(name = "subtitle_list_color")
    var subtitleListColor: String? = null
    @Json(name = "placeholder_background_color")
    var placeholderBackgroundColor: String? = null
    @Json(name = "placeholder_icon_color")
    var placeholderIconColor: String? = null
    @Json(name = "notice_board_more_color")
    var noticeBoardMoreColor: String? = null
    @Json(name = "primary_discusion_background_color")
    var primaryDiscusionBackgroundColor: String? = null
    @Json(name = "primary_discusion_border_color")
    var primaryDiscusionBorderColor: String? = null
    @Json(name = "primary_discusion_title_color")
    var primaryDiscusionTitleColor: String? = null
    @Json(name = "secondary_discusion_background_color")
    var secondaryDiscusionBackgroundColor: String? = null
    @Json(name = "secondary_discusion_border_color")
    var secondaryDiscusionBorderColor: String? = null
    @Json(name = "secondary_discusion_title_color")
    var secondaryDiscusionTitleColor: String? = null
    @Json(name = "primary_buttons_background_color")
    var primaryButtonsBackgroundColor: String? = null
    @Json(name = "primary_buttons_border_color")
    var primaryButtonsBorderColor: String? = null
    @Json(name = "primary_buttons_title_color")
    var primaryButtonsTitleColor: String? = null
    @Json(name = "primary_buttons_subtitle_color")
    var primaryButtonsSubtitleColor: String? = null
    @Json(name = "primary_buttons_icon_color")
    var primaryButtonsIconColor: String? = null
    @Json(name = "secondary_buttons_background_color")
    var secondaryButtonsBackgroundColor: String? = null
    @Json(name = "secondary_buttons_border_color")
    var secondaryButtonsBorderColor: String? = null
    @Json(name = "secondary_buttons_title_color")
    var secondaryButtonsTitleColor: String? = null
    @Json(name = "secondary_buttons_subtitle_color")
    var secondaryButtonsSubtitleColor: String? = null
    @Json(name = "secondary_buttons_icon_color")
    var secondaryButtonsIconColor: String? = null
    @Json(name = "splash_background_color")
    var splashBackgroundColor: String? = null
    @Json(name = "splash_tint_color")
    var splashTintColor: String? = null
    /**
     * This property and the next are non-null with a default, so callers can read these two tile
     * colors without a null check; a JSON null for either of them fails the parse instead.
     */
    @Json(name = "dashboard_tile_image_color")
    var dashboardTileImageColor: String = "000000"
    @Json(name = "dashboard_tile_text_color")
    var dashboardTileTextColor: String = "000000"
    @Json(name = "dashboard_tile_background_color")
    var dashboardTileBackgroundColor: String? = null
    @Json(name = "dashboard_tile_border_color")
    var dashboardTileBorderColor: String? = null
    @Json(name = "icon_list_color")
    var iconListColor: String? = null
    @Json(name = "map_pin_color")
    var mapPinColor: String? = null
    @Json(name = "badge_background_color")
    var badgeBackgroundColor: String? = null
    @Json(name = "badge_tint_color")
    var badgeTintColor: String? = null
    @Json(name = "widget_selected_color")
    var widgetSelectedColor: String? = null
    @Json(name = "tab_bar_background_color")
    var tabBarBackgroundColor: String? = null
    @Json(
            name = "tab_bar_tint_color"
    )
    var tabBarTintColor: String? = null
    @Json(name = "tab_bar_unselected_tint_color")
    var tabBarUnselectedTintColor: String? = null


}
