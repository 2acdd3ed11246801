package cz.jalmevel.cityguide

import cz.jalmevel.cityguide.config.Notifications
import cz.jalmevel.cityguide.config.SettingsCategories
import androidx.annotation.ColorRes
import cz.jalmevel.et_kutils.EtColorRes

/**
 * The app's static configuration: what this build of the city guide shows and how. What may
 * change without a new build comes from the remote configuration (RC, RC_UI).
 */
object c {
    // Toolbar: 0 plain, 1 big toolbar with its own menu tint, 3 big toolbar without the image.
    const val toolbarType = 0
    const val toolbarSize = 200
    const val showToolbarDefaultColor = true
    const val bigToolbarOnlyDashboard = false
    const val computeStatusBarColorDetail = false
    const val showBottomTabBar = true

    class OnBoardingPage(val title: String, val text: String, val imageUrl: String?, val notification: Boolean)

    // Null skips the tutorial.
    val onBoardingPages: List<OnBoardingPage>? = listOf(
        OnBoardingPage("Vítejte", "Průvodce městem: zprávy, akce, mapy a úřad na jednom místě.", null, false),
        OnBoardingPage("Upozornění", "Povolte si oznámení a nic důležitého vám neuteče.", null, true)
    )

    // Dashboard tiles
    const val allowEditDashboard = true
    val tileBackgroundBitmapRes: Int? = null
    @JvmField val tileBackgroundBitmapMaskShape = R.drawable.tile_mask
    const val tileBackgroundShadowSize = 0
    const val bubbleXPercent = 0.8f
    const val bubbleYPercent = 0.2f
    val tileBackgroundColor = ResColor(R.color.tileBackgroundColor)
    val tileTextColor = ResColor(R.color.tileTextColor)
    val primaryEtColor = ResColor(R.color.primaryEtColor)

    /** A colour resource; [color] is its colour int, read when asked for. */
    class ResColor(@ColorRes val res: Int) {
        // Resolved on every read, not when c is initialised.
        val color: Int get() = EtColorRes(res)
    }

    class Dashboard(val dashboardTextHorizonalPadding: Int, val dashboardTextTopMargin: Int)

    val dashboard = Dashboard(dashboardTextHorizonalPadding = 4, dashboardTextTopMargin = 8)

    // Icons: drawables named icon_<name>_<set>, the sets tried in this order.
    const val iconSet = 1
    val iconSetList = listOf("1", "custom")
    val iconBackgroundIconUrl: String? = null
    val iconBussionessCardBackgroundIconUrl: String? = null

    // Detail
    const val shareEnabled = true
    const val showRouteButtonLabel = false
    const val fabNavigate = false

    // Profile and sign-in; -1 is firebase-ui's "no logo".
    val firebaseLoginTypes: List<String>? = listOf("email")
    const val firebaseloginLogo = -1
    val profileShowTypes: List<String>? = listOf("name", "email")

    // Departures footer
    const val departsLogoRes = 0
    /**
     * The 0 above is never a valid resource id.
     */
    const val departsProviderUrl = ""

    // Map: the older map component instead of the current one.
    const val useOldMapComponent = false

    // The city's server: the setting "cityguide.server" (system property, or environment variable
    // CITYGUIDE_SERVER), e.g. http://127.0.0.1:8080, without a trailing slash; empty without it.
    // Content import: the content file on that server. Debug import sources are added in Settings.
    val server: String
        get() = (System.getProperty("cityguide.server") ?: System.getenv("CITYGUIDE_SERVER") ?: "").trimEnd('/')
    val preparatorUrl: String
        get() = server.takeIf { it.isNotEmpty() }?.let { "$it/content/output/content.xml" } ?: ""
    /**
     * Null: no debug import sources are configured here.
     */
    val importDebugUrls: List<String>? = null

    /**
     * The rows appear in Settings in the order given, and a null value means the row has no data.
     * "\$all" is escaped so the id is the literal text $all, not a string template.
     */
    val settingsCategories = SettingsCategories(
        "notifikace_fb" to null,
        "notifikace_new" to Notifications(
            pushCategoryGroups = listOf(
                Notifications.PushCategoryGroup(
                    "Oznámení", listOf(
                        Notifications.PushCategory("\$all", "Všechna oznámení"),
                        Notifications.PushCategory("aktuality", "Aktuality"),
                        Notifications.PushCategory("akce", "Akce")
                    )
                )
            )
        ),
        "ticketingProfi" to null,
        "aplikace" to null,
        "verze" to null,
        "debug" to null
    )
}
