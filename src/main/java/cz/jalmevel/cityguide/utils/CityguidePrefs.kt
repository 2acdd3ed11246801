package cz.jalmevel.cityguide.utils

import android.content.SharedPreferences
import androidx.core.content.edit
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import cz.jalmevel.cityguide.model.MplaCard
import java.util.Date

/**
 * The app's stored user state: device name and push token, favourites, opened items, section read
 * times, tutorial, e-shop PIN, parking card and plate, survey answers and debug import URLs.
 * Every value is read from and written to the prefs at once.
 */
object CityguidePrefs {
    private const val INSTANCE_ID_TOKEN = "INSTANCE_ID_TOKEN"
    private const val INSTANCE_NAME = "INSTANCE_NAME"
    private const val FIREBASE_AUTH_TOKEN = "FIREBASE_AUTH_TOKEN"
    private const val FAVORITE_ITEMS = "FAVORITE_ITEMS"
    private const val OPENED_ITEMS = "OPENED_ITEMS"
    private const val TUTORIAL_SHOWN = "TUTORIAL_SHOWN"
    private const val PIN = "PIN"
    private const val MPLA_HANDLE_ID = "MPLA_HANDLE_ID"
    private const val MPLA_RZ = "MPLA_RZ"
    private const val MPLA_CARD = "MPLA_CARD"
    private const val LAST_MESSAGE_RELEASE_DATE = "LAST_MESSAGE_RELEASE_DATE"
    /**
     * A prefix: the key is it plus the section guid, e.g. ITEM_COUNT_SHOW_DATE_42.
     */
    private const val ITEM_COUNT_SHOW_DATE = "ITEM_COUNT_SHOW_DATE_"
    private const val DASHBOARD_MAP = "DASHBOARD_MAP"
    private const val TEST_XML_URLS = "TEST_XML_URLS"
    private const val LOCALIZED_NOTIF = "LOCALIZED_NOTIF"
    private const val OPENED_GEOLOCATION_SURVEY = "OPENED_GEOLOCATION_SURVEY"
    /**
     * A prefix: the key is it plus the item guid.
     */
    private const val SURVEY = "SURVEY_"

    val prefs: SharedPreferences by lazy { createPrefs() }

    /**
     * Its own Moshi, without CityServer's Date adapter.
     */
    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    private val mplaCardAdapter = moshi.adapter(MplaCard::class.java)
    private val stringMapAdapter = moshi.adapter<Map<String, String>>(
        Types.newParameterizedType(Map::class.java, String::class.java, String::class.java)
    )

    /**
     * edit {} applies at once in memory and writes to disk in the background. Putting null removes
     * the key.
     */
    var instanceIdToken: String?
        get() = prefs.getString(INSTANCE_ID_TOKEN, null)
        set(value) = prefs.edit { putString(INSTANCE_ID_TOKEN, value) }

    /** The device name sent with the push token; set in the dev dialog. */
    var instanceName: String?
        get() = prefs.getString(INSTANCE_NAME, null)
        set(value) = prefs.edit { putString(INSTANCE_NAME, value) }

    var firebaseAuthToken: String
        get() = prefs.getString(FIREBASE_AUTH_TOKEN, "") ?: ""
        set(value) = prefs.edit { putString(FIREBASE_AUTH_TOKEN, value) }

    var favoriteItems: Set<Long>
        get() = getLongSet(FAVORITE_ITEMS)
        set(value) = putLongSet(FAVORITE_ITEMS, value)

    /**
     * Adding a stored guid, or removing an absent one, writes back the same set.
     */
    fun addFavoriteItem(guid: Long) {
        favoriteItems = favoriteItems + guid
    }

    fun removeFavoriteItem(guid: Long) {
        favoriteItems = favoriteItems - guid
    }

    /** Marks an item as visited, so its icon shows the opened state (IconStateType.getStateForItem). */
    fun itemOpened(guid: Long) {
        // Marking an item twice leaves the set unchanged.
        putLongSet(OPENED_ITEMS, getLongSet(OPENED_ITEMS) + guid)
    }

    fun isItemOpened(guid: Long) = getLongSet(OPENED_ITEMS).contains(guid)

    val tutorialShown: Boolean
        get() = prefs.getBoolean(TUTORIAL_SHOWN, false)

    fun setTutorialShown() = prefs.edit { putBoolean(TUTORIAL_SHOWN, true) }

    /** The e-shop PIN; null removes it. */
    fun getPin(): String? = prefs.getString(PIN, null)

    fun setPin(pin: String?) = prefs.edit { putString(PIN, pin) }

    // The PIN was entered correctly in this run of the app; not stored, so each start asks again.
    private var authorized = false

    fun isAuthorized() = authorized

    fun setAuthorized(authorized: Boolean) {
        // Kept only in memory, so it is false again after the process restarts.
        this.authorized = authorized
    }

    var mplaHandleId: String?
        get() = prefs.getString(MPLA_HANDLE_ID, null)
        set(value) = prefs.edit { putString(MPLA_HANDLE_ID, value) }

    /** The car's registration plate for parking. */
    var mplaRz: String?
        get() = prefs.getString(MPLA_RZ, null)
        set(value) = prefs.edit { putString(MPLA_RZ, value) }

    /**
     * Null removes the stored card.
     */
    var mplaCard: MplaCard?
        get() = prefs.getString(MPLA_CARD, null)?.let { mplaCardAdapter.fromJson(it) }
        set(value) = prefs.edit { putString(MPLA_CARD, value?.let { mplaCardAdapter.toJson(it) }) }

    /** Messages released after this date count as new; the epoch when none was read yet. */
    var lastMessageReleaseDate: Date
        get() = Date(prefs.getLong(LAST_MESSAGE_RELEASE_DATE, 0L))
        set(value) = prefs.edit { putLong(LAST_MESSAGE_RELEASE_DATE, value.time) }

    /** Items of the section released after this date count as new; the epoch when it was never read. */
    fun getItemCountShowDate(sectionGuid: Long) = Date(prefs.getLong(ITEM_COUNT_SHOW_DATE + sectionGuid, 0L))

    /**
     * Each section has its own key; see ITEM_COUNT_SHOW_DATE.
     */
    fun setItemCountShowDate(sectionGuid: Long, date: Date) =
        prefs.edit { putLong(ITEM_COUNT_SHOW_DATE + sectionGuid, date.time) }

    /** The user's own order of dashboard sections: section guid to position. */
    fun loadDashboardMap(): Map<Long, Int> =
        prefs.getStringSet(DASHBOARD_MAP, null).orEmpty().mapNotNull { entry ->
            val (guid, position) = entry.split("=").takeIf { it.size == 2 } ?: return@mapNotNull null
            // Each entry is 'guid=position', e.g. '42=3' gives 42 to 3. Entries that don't split
            // in two or don't parse are skipped.
            guid.toLongOrNull()?.let { g -> position.toIntOrNull()?.let { p -> g to p } }
        }.toMap()

    /**
     * Replaces the whole stored order with this map.
     */
    fun saveDashboardMap(map: Map<Long, Int>) =
        prefs.edit { putStringSet(DASHBOARD_MAP, map.map { "${it.key}=${it.value}" }.toSet()) }

    /** Import URLs added in the debug settings, in the order they were added. */
    fun getTestXmlUrls(): List<String> =
        prefs.getString(TEST_XML_URLS, null)?.split("\n")?.filter { it.isNotBlank() } ?: emptyList()

    fun addTestXmlUrl(url: String) {
        // Blank URLs and ones already stored are ignored. The list is stored as one text joined by
        // newlines.
        if (url.isBlank() || getTestXmlUrls().contains(url)) return
        prefs.edit { putString(TEST_XML_URLS, (getTestXmlUrls() + url).joinToString("\n")) }
    }

    /** Names of the areas chosen for localized notifications. */
    var localizedNotif: Set<String>
        get() = prefs.getStringSet(LOCALIZED_NOTIF, null)?.toSet() ?: emptySet()
        set(value) = prefs.edit { putStringSet(LOCALIZED_NOTIF, value) }

    /** Ids of geolocated surveys whose location check this device has passed. */
    var openedGeolocationSurvey: Set<String>
        get() = prefs.getStringSet(OPENED_GEOLOCATION_SURVEY, null)?.toSet() ?: emptySet()
        set(value) = prefs.edit { putStringSet(OPENED_GEOLOCATION_SURVEY, value) }

    /** The answers given in an item's survey: question to answer. */
    fun getSurveyForGuid(guid: Long): Map<String, String>? =
        prefs.getString(SURVEY + guid, null)?.let { stringMapAdapter.fromJson(it) }

    fun addSurvayForGuid(guid: Long, question: String, answer: String) {
        // Answering the same question again replaces the earlier answer.
        val answers = (getSurveyForGuid(guid) ?: emptyMap()) + (question to answer)
        prefs.edit { putString(SURVEY + guid, stringMapAdapter.toJson(answers)) }
    }

    /**
     * Entries that aren't numbers are skipped.
     */
    private fun getLongSet(key: String): Set<Long> =
        prefs.getStringSet(key, null)?.mapNotNull { it.toLongOrNull() }?.toSet() ?: emptySet()

    /**
     * Stored as decimal strings, since SharedPreferences has no set of longs. A new set is built
     * each time, as a set returned by getStringSet must not be changed.
     */
    private fun putLongSet(key: String, value: Set<Long>) =
        prefs.edit { putStringSet(key, value.map { it.toString() }.toSet()) }
}
