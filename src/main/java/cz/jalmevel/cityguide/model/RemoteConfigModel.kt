/*
 * Holds the app's remotely delivered feature configuration as an object that Moshi fills from
 * JSON. Boolean switches turn features on or off, string fields carry endpoint URLs, and nested
 * objects group per-feature settings. Every property is a mutable var with an initializer, so a
 * freshly built instance is a full set of fallbacks. The generated adapter overwrites only the
 * properties whose JSON keys are present.
 */
package cz.jalmevel.cityguide.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RemoteConfigModel<T> {

    /**
     * Flags default to false, so a feature stays off when its key is missing.
     */
    @Json(name = "has_tab_bar")
    var hasTabBar: Boolean = false

    @Json(name = "has_weather")
    var hasWeather: Boolean = false

    @Json(name = "has_old_ticketing")
    var hasOldTicketing: Boolean = false

    @Json(name = "has_beacons")
    var hasBeacons: Boolean = false

    @Json(name = "has_leave_app_dialog")
    var hasLeaveAppDialog: Boolean = false

    @Json(name = "has_carousel_news")
    var hasCarouselNews: Boolean = false

    @Json(name = "has_favorites")
    var hasFavorites: Boolean = false

    @Json(name = "has_mpla")
    var hasMpla: Boolean = false

    @Json(name = "has_photo_feeling_map")
    var hasPhotoFeelingMap: Boolean = false

    /**
     * URL strings default to empty text rather than null, so reads need no null check even when
     * the key is absent.
     */
    @Json(name = "departures_url")
    var departuresUrl: String = ""

    @Json(name = "bus_positions_url")
    var busPositionsUrl: String = ""

    @Json(name = "old_surveys_url")
    var oldSurveysUrl: String = ""

    @Json(name = "parking_capacity_url")
    var parkingCapacityUrl: String = ""

    @Json(name = "rating_base_url")
    var ratingBaseUrl: String = ""

    @Json(name = "feelings_base_url")
    var feelingsBaseUrl: String = ""

    @Json(name = "editor_base_url")
    var editorBaseUrl: String = ""

    @Json(name = "promo_url")
    var promoUrl: String = ""

    @Json(name = "trafic_info_url")
    var traficInfoUrl: String = ""

    /**
     * Nested objects start as placeholder instances built mostly from empty strings, zeros and
     * false flags, so no consumer sees null.
     */
    @Json(name = "general")
    var general: General = General("", DefLocation(0.0, 0.0), "")

    @Json(name = "reservation")
    var reservation: Reservation = Reservation("", true)

    @Json(name = "ticketing")
    var ticketing: Ticketing = Ticketing(
        false,
        false,
        false,
        false,
        null,
        Profi(false, false)
    )

    @Json(name = "old_ticketing")
    var oldTicketing: OldTicketing = OldTicketing()

    @Json(name = "nia")
    var nia: Nia = Nia()

    @Json(name = "mpla")
    var mpla: Mpla = Mpla("", "")

    @Json(name = "dynamic_link")
    var dynamicLink: DynamicLink = DynamicLink("", "", "", "")

    @Json(name = "default_absolute_base_url")
    var defaultAbsoluteBaseUrl: String = ""
}
