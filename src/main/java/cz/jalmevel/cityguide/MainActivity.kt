/*
 * Decides from the launching intent where the app starts: a dynamic link with a handle id, an
 * email sign-in link, notification extras, an in-app deep link, or a plain start, and handles the
 * splash, tab bar, toolbars, system bars and permission prompts around it. On a fresh start
 * onCreate calls setupInsets, whose first insets callback calls handleNavigation; that picks an
 * initApp variant, and initApp hands an import lambda and an afterImport lambda to initAppFlow.
 * afterImport opens the tutorial, the dashboard or a target screen. The flags
 * handleDeeplinkInProgress, handleDeeplinkStillInProgressOnPause and dbImpoted link onPause and
 * onResume to that routing, and selectedItemId and the toolbar fields are kept in the saved state.
 */
package cz.jalmevel.cityguide

import android.Manifest
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.StateListDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.StateSet
import android.view.Gravity
import android.view.Menu
import android.view.View
import android.widget.Toast

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.firebase.ui.auth.AuthUI
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
import com.google.android.material.appbar.AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent
import com.onesignal.OSSubscriptionObserver

import cz.jalmevel.cityguide.config.RemoteConfig
import cz.jalmevel.cityguide.fragment.Survey2ListFragment
import cz.jalmevel.cityguide.fragment.TicketDetailFragment
import cz.jalmevel.cityguide.model.ItemFull
import cz.jalmevel.cityguide.model.SectionBrief
import cz.jalmevel.cityguide.preparator.CityguideClient
import cz.jalmevel.cityguide.preparator.CityguidePreparatorRepository
import cz.jalmevel.cityguide.utils.CityguidePrefs
import cz.jalmevel.cityguide.utils.DeepLinkHandler
import cz.jalmevel.cityguide.utils.FirebaseAuthUtils
import cz.jalmevel.cityguide.utils.IconStateType
import cz.jalmevel.cityguide.utils.toDefect
import cz.jalmevel.cityguide.viewModel.CityguideViewModel
import cz.jalmevel.et_importer.type_converters.LongConverter
import cz.jalmevel.et_kutils.DevPrefs
import cz.jalmevel.et_kutils.appContext
import cz.jalmevel.et_kutils.etColor
import cz.jalmevel.et_kutils.getDp
import cz.jalmevel.et_kutils.getETColor
import cz.jalmevel.et_kutils.observeOnce
import cz.jalmevel.et_kutils.visible
import cz.jalmevel.et_kutils.network.api.ApiSuccessResponse

import java.text.DecimalFormat

import kotlin.math.log10
import kotlin.math.pow

import kotlinx.android.synthetic.main.activity_main.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Dispatchers.Default
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import pl.gumyns.retrofit_progress.ProgressListener

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

import timber.log.Timber

open class MainActivity : AppCompatActivity() {
    companion object {
        /**
         * Assigned in onCreate before anything else, so it refers to the most recently created
         * activity; reading it before any onCreate throws, as it is lateinit.
         */
        lateinit var instance: MainActivity
    }

    /**
     * Top safe inset of the display cutout, filled once in the first insets callback on API 28 and
     * later; it stays 0 on older devices and on restored launches, where setupInsets is not run.
     */
    var cutoutInset: Int = 0
    /**
     * True from the moment handleNavigation starts DeepLinkHandler until the handler's callback
     * runs; onPause copies it into handleDeeplinkStillInProgressOnPause.
     */
    var handleDeeplinkInProgress = false
    /**
     * Snapshot taken in onPause; onResume uses it to restart deep-link handling if the intent
     * still carries VIEW data.
     */
    var handleDeeplinkStillInProgressOnPause = false
    /**
     * When onResume finds this true it resets it and opens the dashboard; afterImport also clears
     * it.
     */
    var dbImpoted = false
    /**
     * Menu id of the selected tab, which is its fragment's position + 1; it is saved under
     * TAB_BAR_INDEX and applied again whenever the tab bar is rebuilt.
     */
    var selectedItemId: Int? = null
    /**
     * One fragment per tab, in menu order, so a tab's menu id minus 1 is its index here.
     */
    val fragments = mutableListOf<Fragment>()
    /**
     * Built during construction from supportFragmentManager and the container id; it is open so
     * subclasses can supply their own.
     */
    open val navigator = NavigationController(supportFragmentManager, R.id.container)
    /**
     * Set by the first back press at the root of the back stack and reset 5 seconds later, so
     * exiting takes two presses inside that window.
     */
    var clickedOnce = false
    /**
     * Restores the tab selection before the layout is set. Only a fresh start goes through
     * setupInsets and therefore through routing; a restored start just hides the splash.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        instance = this
        if (savedInstanceState != null) {
            // If the key was never saved, getInt yields 0, and no tab uses 0 as its id because ids
            // start at 1.
            selectedItemId = savedInstanceState.getInt("TAB_BAR_INDEX")
        }
        window.setContentView(R.layout.activity_main)
        println("XXXX onCreate")
        if (savedInstanceState == null) {
            // Routing is started from the insets callback installed here, so it runs only on a
            // fresh creation.
            setupInsets()
        } else {
            progressLayout?.visible(false)
            coordinator?.setBackgroundColor(Color.WHITE)
        }
        // Does nothing when the tab bar is disabled; transformFromSplash calls it again later.
        prepareBottomNavigation()

        tintProgressBar()
        textSplash.setTextColor(etColor(R.color.splashsceenForeground))
    }


    override fun onStart() {
        super.onStart()
        // Runs on every start, so a debug or dev mode changed while the activity was stopped is
        // reflected when it returns.
        handleDebugView()
    }


    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The new intent is passed explicitly, because the activity's intent property still holds
        // the one that created it. The last fragment then gets the intent too.
        handleNavigation(intent)
        navigator.lastFragment?.onIntent(intent)
    }

    private fun tintProgressBar() {
        val progressBarDrawable = progressBarSplash.indeterminateDrawable
        // SRC_IN keeps the spinner's shape and replaces its colour with the splash foreground
        // colour.
        progressBarDrawable?.setColorFilter(
            appContext.getETColor(R.color.splashsceenForeground),
            PorterDuff.Mode.SRC_IN
        )

    }

    override fun onResume() {
        super.onResume()
        println("XXXX onResume")
        // True only for an ACTION_VIEW intent that carries a data Uri, which is the same test
        // handleNavigation uses to treat an intent as a deep link.
        val hasViewData = intent?.action == Intent.ACTION_VIEW && intent?.data != null
        // Example: a deep link starts the handler, the app is paused before the callback runs, and
        // onPause stores true. On return the intent still has VIEW data, so handling is restarted
        // here and the flag is cleared.
        if (handleDeeplinkStillInProgressOnPause && hasViewData) {
            //Deeplink still in intent after returning to the app, finish its handling
            DeepLinkHandler.handleDeeplink(this, { initApp(it, null) }, intent)
            handleDeeplinkStillInProgressOnPause = false
        } else if (dbImpoted) {
            dbImpoted = false
            initDashboard()
        } else if (!hasViewData) { //Some deeplink can be in progress and running here, if hasViewData then stil in progress
            handleDeeplinkStillInProgressOnPause = false
        }
    }

    override fun onPause() {
        // Done before super so the snapshot reflects the state at the moment of pausing.
        handleDeeplinkStillInProgressOnPause = handleDeeplinkInProgress
        super.onPause()
    }

    fun handleDebugView() {
        val debug = DevPrefs.getDebugMode()
        val dev = DevPrefs.getDevMode()
        // The badge shows when either mode is on; the final else branch therefore applies on
        // screen only when dev mode is on by itself.
        debugImageView.visible(debug || dev)
        if (debug && dev) {
            debugImageView.setImageResource(R.drawable.ic_debug_dev)
        } else if (debug) {
            debugImageView.setImageResource(R.drawable.ic_debug)
        } else {
            debugImageView.setImageResource(R.drawable.ic_dev)
        }
    }

    private fun setupInsets() {
        // Lets content draw behind the status bar; the cutout inset collected below lets screens
        // offset their content.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.navigationBarColor = ContextCompat.getColor(this, R.color.black)
        // Despite its name, this turns true after the first dispatch, and later dispatches return
        // the insets untouched.
        var firstTime = false
        ViewCompat.setOnApplyWindowInsetsListener(coordinator) { v, insets ->
            if (firstTime) {
                return@setOnApplyWindowInsetsListener insets
            }
            firstTime = true
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val cutout = window.decorView.rootWindowInsets.displayCutout
                // A null cutout, on devices without one, gives 0.
                cutoutInset = cutout?.safeInsetTop ?: 0
            }
            // Routing starts here, after the window has insets, so cutoutInset is already set when
            // the first screen is chosen.
            handleNavigation()
            // The first dispatch is consumed, so views below the coordinator do not get the system
            // window insets.
            insets.consumeSystemWindowInsets()
        }
    }

    /** Shows the tab bar on screens that want it ([show]) while it has tabs. */
    fun handleBottomNavigation(show: Boolean) {
        // When the tab bar is disabled the request is ignored and not recorded.
        if (!c.showBottomTabBar) return
        // Remembered so that prepareBottomNavigation can apply it again after it rebuilds the
        // tabs.
        bottomNavigationWanted = show
        // The bar stays hidden while there are no tabs, even when a screen asks for it.
        bottom_navigation.visible(show && fragments.isNotEmpty())
    }

    private var bottomNavigationWanted = false

    private fun stateListTab(iconUrl: String?): StateListDrawable {
        val drawable = StateListDrawable()
        drawable.addState(
            intArrayOf(android.R.attr.state_selected),
            Icon(iconUrl ?: "assets://default").apply { state = IconStateType.ACTIVE }.drawable
        )
        drawable.addState(
            StateSet.WILD_CARD, Icon(iconUrl).drawable
        )
        return drawable
    }

    private fun prepareBottomNavigation() {
        if (!c.showBottomTabBar) return
        // Every emission of the tab sections rebuilds all tabs and their fragments from scratch.
        ViewModelProvider(this).get(CityguideViewModel::class.java).sectionsTabbar.observe(this) {
            // The first entry matches the unchecked state and the second the checked one, giving
            // the non-selected and selected colours.
            val colorStateList =
                ColorStateList(
                    arrayOf(
                        intArrayOf(-android.R.attr.state_checked),
                        intArrayOf(android.R.attr.state_checked)
                    ),
                    intArrayOf(
                        appContext.getETColor(R.color.navigationBarNonSelected),
                        appContext.getETColor(R.color.navigationBarSelected)
                    )
                )

            bottom_navigation.itemIconTintList = colorStateList
            bottom_navigation.itemTextColor = colorStateList
            bottom_navigation.setItemBackgroundResource(R.color.navigationBarBackground)
            // The fragment list and the menu are cleared together so that ids and list positions
            // stay aligned.
            fragments.clear()
            bottom_navigation.menu.clear()
            it.forEachIndexed { i, t ->
                val fragment = SchemeHandler.getSectionFragment(t)?.apply {
                    val bundle = arguments ?: Bundle()
                    // Tab roots are told not to show a back arrow; an existing arguments bundle is
                    // reused so its values are kept.
                    bundle.putBoolean(TOOLBAR_DONT_SHOW_BACK, true)
                    arguments = bundle
                }
                if (fragment != null) {
                    fragments.add(fragment)
                    // fragments.size is read after the add, so the id equals the new fragment's
                    // position + 1.
                    bottom_navigation.menu.add(
                        Menu.NONE,
                        fragments.size,
                        Menu.NONE,
                        t.title
                    ).setIcon(stateListTab(t.iconUrl))
                }
            }
            // Reapplies the selection from saved state or from the previous build.
            selectedItemId?.let {
                bottom_navigation.selectedItemId = it
            }
            // Reapplies the visibility last requested, now that the tab count may have changed.
            handleBottomNavigation(bottomNavigationWanted)
            bottom_navigation.setOnItemSelectedListener {
                selectedItemId = it.itemId
                // Menu item ids are assigned as the fragment's position + 1 in the loop above, so
                // subtracting 1 turns the selected id back into a position in fragments. The size
                // check rejects ids with no matching fragment, and returning false leaves the
                // selection unchanged.
                val fragmentIndex = it.itemId - 1
                if (fragments.size > fragmentIndex) {
                    navigator.navigateToTabFragment(fragments[fragmentIndex])
                    true
                } else {
                    false
                }
            }

        }
    }

    override fun onBackPressed() {
        // Only at the root of the back stack, and only on the first press, does back show the
        // toast instead of leaving.
        if (supportFragmentManager.backStackEntryCount == 0 && !clickedOnce) {
            clickedOnce = true
            Toast.makeText(
                this, appContext.getString(R.string.press_again_to_leave), Toast.LENGTH_SHORT
            ).show()
            // The flag resets 5000 ms later whether or not the user pressed again.
            GlobalScope.launch {
                delay(5000L)
                clickedOnce = false
            }
        } else {
            // A fragment returning false keeps back for itself, so the activity is not popped;
            // with no last fragment the comparison is false and super runs.
            if (navigator.lastFragment?.onBackPressed() == false) return
            super.onBackPressed()
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1002 is the request code that handleNavigation uses for the email-link sign-in flow.
        if (1002 == requestCode) {
            // The link started the app without its import flow, so the config is parsed here
            RemoteConfig.parseConfig()
            transformFromSplash()
            // The dashboard is added first so the profile screen opens on top of it.
            navigator.navigateToDashboard()
            navigator.navigateToProfileNotVerified()
        }
    }

    private fun handleNavigation(forceIntent: Intent? = null) {
        // An intent from onNewIntent takes priority over the activity's own; if both are null,
        // nothing is routed.
        val intent = forceIntent ?: intent ?: return
        intent.extras?.keySet()?.toList()?.forEach {
            println("XXXX $it")
        }
        // Both substrings must appear in the data Uri for it to be treated as a dynamic link.
        if (intent.data?.toString()?.contains("page.link") == true &&
            intent.data?.toString()?.contains("handleid") == true
        ) {
            //Dynamic link carrying a card handle id, directly or inside its "link" parameter
            intent.data?.let { data ->
                data.getQueryParameter("link")?.let { link ->
                    Uri.parse(link).getQueryParameter("handleid")?.let {
                        initAppFromMplaLink(it)
                    }
                }
                data.getQueryParameter("handleid")?.let {
                    initAppFromMplaLink(it)
                }
            }
        } else if (AuthUI.canHandleIntent(intent)) {
            // A sign-in link without data returns here, and initApp is not called on this path.
            if (intent.data == null) return
            //Here we handle apk opened with firebase login link from email
            startActivityForResult(
                AuthUI.getInstance()
                    .createSignInIntentBuilder()
                    .setEmailLink(intent.data?.toString() ?: return)
                    .setTheme(R.style.firebaseUILightTheme)
                    .setAvailableProviders(
                        FirebaseAuthUtils.availableProviders
                    )
                    .build(),
                1002
            )
        } else {
            val notificationId = intent.getStringExtra(NOTIFICATION_ID)
            notificationId?.let {
                //From notification click
                FirebaseAnalytics.getInstance(appContext).logEvent("ETERNAL_NOTIFICATION_OPEN") {
                    param("notification_id", it)
                }
            }
            // Missing extras default to guid 0 and type -1, which fall through the checks below.
            val guid = intent.getLongExtra(DEEPLINK_ITEM_GUID, 0)
            val url = intent.getStringExtra(DEEPLINK_ITEM_URL)
            val type = intent.getIntExtra(DEEPLINK_ITEM_TYPE, -1)
            val title = intent.getStringExtra(DEEPLINK_ITEM_TITLE)
            val body = intent.getStringExtra(DEEPLINK_ITEM_BODY)
            val ticketId = intent.getStringExtra(DEEPLINK_TICKET_ID)
            val surveyId = intent.getStringExtra(DEEPLINK_SURVEY_ID)
            val isDeeplink = intent.action == Intent.ACTION_VIEW && intent.data != null
            // The first match wins: guid above 0, then a non-blank url, ticket id, survey id,
            // notification title, deep link, and last a plain start. Example: an intent with guid
            // 5 and a url opens guid 5 and ignores the url.
            if (guid > 0) initApp(guid, null, itemType = type)
            else if (!url.isNullOrBlank()) initApp(null, url)
            else if (ticketId != null) initApp(null, null, null, ticketId)
            else if (surveyId != null) initApp(null, null, null, surveyId = surveyId)
            else if (title != null) initAppFromNotification(title, body ?: "")
            else if (isDeeplink) {
                // Set before the handler starts and cleared in its callback, so onPause can tell
                // whether handling was cut short.
                handleDeeplinkInProgress = true
                DeepLinkHandler.handleDeeplink(this, {
                    handleDeeplinkInProgress = false
                    initApp(it, null)
                }, intent)
            } else initApp(null, null)
        }
    }


    private fun initAppFromMplaLink(handleId: String) {
        // Stored first because the profile branch below reads the value back from the prefs.
        CityguidePrefs.mplaHandleId = handleId
        // The link started the app without its import flow, so the config is parsed here
        RemoteConfig.parseConfig()
        transformFromSplash()
        // A dashboard already present is not added a second time.
        if (!navigator.isDashboardAdded()) {
            initDashboard()
        }
        //There may be already ProfileFragment added
        navigator.geProfileFragment()?.let { profile ->
            CityguidePrefs.mplaHandleId?.let { profile.cardCreated(it) }
        } ?: run {
            //There is not ProfileFragment loaded so just navigate to it
            navigator.navigateToProfileNotVerifiedLoadMplaCard()
        }
    }

    private fun initAppFromNotification(title: String, body: String) {
        // Builds an in-memory item with guid -1 from the notification title and body instead of
        // loading one.
        val item = ItemFull().apply {
            guid = -1
            this.title = title
            text = body
        }
        // The notification started the app without its import flow, so the config is parsed here
        RemoteConfig.parseConfig()
        transformFromSplash()
        if (!navigator.isDashboardAdded()) {
            navigator.navigateToDashboard()
        }
        // Posted 50 ms later on the main looper, so the detail opens only after the dashboard
        // navigation call has returned.
        Handler().postDelayed({
            navigator.navigateToDetail(item)
        }, 50)
    }

    protected open fun initApp(
        guid: Long?,
        url: String?,
        itemType: Int? = null,
        ticketId: String? = null,
        surveyId: String? = null
    ) {
        // A new repository is made for each call and shared by the source-URL display and the
        // import.
        val preparator = CityguidePreparatorRepository()
        showSourceUrl(preparator)
        // The tutorial takes priority on the first run when onboarding pages are configured; in
        // that case no target screen is opened.
        val afterImport = {
            if (!CityguidePrefs.tutorialShown && c.onBoardingPages != null) {
                initTutorial()
            } else {
                if (!navigator.isDashboardAdded()) {
                    initDashboard()
                }
                if (guid != null && guid > 0L) {
                    // An item type of 7 takes the defect path; any other guid is first looked up
                    // as a section.
                    if (itemType == 7) {
                        navigateToDefect(guid)
                    } else {
                        // A single load decides the route: a section brief found for the guid
                        // opens the section, otherwise the guid is opened as a detail.
                        DB.sectionDao().loadBriefByGuid(guid).observeOnce {
                            if (it != null) {
                                navigateToSection(it)
                            } else {
                                navigateToDetail(guid)
                            }
                        }
                    }
                } else if (ticketId != null) {
                    navigateToTicket(ticketId)
                } else if (surveyId != null) {
                    navigateToSurvey(surveyId)
                } else if (!url.isNullOrEmpty()) {
                    navigateToDetail(url = url)
                }
            }
            requestLocationPermissionForGeofencing()
            handlePromo()
            dbImpoted = false
        }
        // Wraps the import so that initAppFlow can decide when to start it.
        val startImport = {
            InitAppImport(preparator, this, afterImport)()
        }
        // Both callbacks are handed over on the main dispatcher; when each runs is decided by
        // initAppFlow.
        GlobalScope.launch(Main) {
            initAppFlow(afterImport, this@MainActivity, startImport)
        }
    }

    fun getImporterProgressListener(): ProgressListener? {
        // A progress listener exists only in dev or debug mode; otherwise null is returned.
        return if (DevPrefs.isDevOrDebug()) ProgressListener { numBytesRead, contentLength ->
            val progress = "${(numBytesRead.toDouble() / contentLength * 100).toInt()}%"
            val details =
                "(${getFileSize(numBytesRead)}/${getFileSize(contentLength)})"
            // The splash text is set on the UI thread whatever thread reports the progress.
            runOnUiThread {
                textSplash.text = "${appContext.getString(R.string.splash_updating)} $progress $details"
            }
        }
        else null
    }

    fun handleXmlError(code: Int?, msg: String?) {
        // A blank message is ignored entirely.
        if (msg.isNullOrBlank()) return
        // In dev or debug mode every code except 404, including a null code, shows a dialog;
        // otherwise the message is only logged.
        if (DevPrefs.isDevOrDebug() && (code == null || code != 404)) {
            AlertDialog.Builder(this@MainActivity)
                .setTitle(appContext.getString(R.string.xml_error))
                .setPositiveButton(appContext.getString(R.string.ok)) { dialog, which ->
                }
                .setMessage("${LongConverter.lastConverted}\n$msg")
                .create()
                .show()
        } else {
            Timber.i(LongConverter.lastConverted)
            Timber.e(msg)
        }
    }

    private fun showSourceUrl(preparator: CityguidePreparatorRepository) {
        if (DevPrefs.isDevOrDebug()) {
            preparator.updateContentUrlLiveData.observeOnce {
                // An empty value from the repository falls back to its default url.
                val url = if (it.isNullOrBlank()) preparator.defaultUrl else it
                runOnUiThread {
                    textSplashDebug.visible(true)
                    textSplashDebug.text = url
                }
            }
        }
    }

    fun getFileSize(size: Long): String {
        // Zero and negative sizes return "0" and never reach log10.
        if (size <= 0) return "0"
        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        // Counts whole powers of 1024. Example: 1536 gives log10(1536)/log10(1024) ≈ 1.06, which
        // becomes 1, so the text is 1536/1024 = "1.5 KB"; 1023 gives 0 and "1,023 B".
        val digitGroups = (log10(size.toDouble()) / log10(1024.0)).toInt()
        return DecimalFormat("#,##0.#")
            .format(
                size / 1024.0.pow(digitGroups.toDouble())
            ) + " " + units[digitGroups]
    }

    private fun initTutorial() {
        transformFromSplash()
        navigator.navigateToTutorial()
        // Marked only after navigating, so the next afterImport goes straight to the dashboard.
        CityguidePrefs.setTutorialShown()
    }

    fun initDashboard() {
        // The beacon location prompt comes before the notification prompt and the dashboard.
        if (RC.hasBeacons) {
            requestLocationPermissionForBeacons()
        }
        requestNotificationPermission()
        transformFromSplash()
        navigator.navigateToDashboard()
    }


    /**
     * Ensures the offset listener in showBigToolbar is added at most once per activity.
     */
    var first = true
    /**
     * Whether the collapsed title is currently shown; it stops the listener from resetting the
     * title on every scroll step.
     */
    var isShow = true
    /**
     * The app bar's total scroll range, or -1 until the offset listener first measures it; it is
     * kept in saved state.
     */
    var scrollRange = -1
    /**
     * The title the offset listener shows once the bar is collapsed; the listener reads this
     * field, so later calls change what it shows.
     */
    var titleAppBar = ""

    /**
     * Several entry paths call this, sometimes more than once, and each call rebuilds the tab bar.
     */
    fun transformFromSplash() {
        progressLayout?.visible(false)
        prepareBottomNavigation()
        coordinator?.setBackgroundColor(Color.WHITE)
    }

    /**
     * A fixed 56 dp toolbar: scroll flags are cleared and the app bar is collapsed at once without
     * animation.
     */
    fun showToolbar(
        @ColorInt backgroundColor: Int = appContext.getETColor(R.color.toolbarDefaultBackgroundColor),
        title: String = "",
        showBack: Boolean = false,
        @ColorInt titleTextColor: Int = appContext.getETColor(R.color.toolbarDefaultTextColor),
        disableCollapse: Boolean = true
    ) {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(showBack)
        supportActionBar?.setDisplayShowHomeEnabled(showBack)
        // The configured default colour overrides the colour that was passed in.
        if (c.showToolbarDefaultColor)
            toolbar?.setBackgroundColor(appContext.getETColor(R.color.toolbarDefaultBackgroundColor))
        else toolbar?.setBackgroundColor(backgroundColor)
        toolbar?.title = title
        toolbar?.setTitleTextColor(titleTextColor)
        toolbarImageView.visible(false)
        collapsingToolbarLayout.visible(true)
        (collapsingToolbarLayout?.layoutParams as?
                AppBarLayout.LayoutParams)?.height = 56.getDp()
        (collapsingToolbarLayout?.layoutParams as? AppBarLayout.LayoutParams)?.scrollFlags = 0
        collapsingToolbarLayout.setTitleEnabled(false)
        appBar.setExpanded(false, false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saved with the title so that a restored listener does not have to measure the range
        // again.
        outState.putInt("scrollRange", scrollRange)
        outState.putString("BUNDLE_KEY_TITLE_TOOLBAR", titleAppBar)
        selectedItemId?.let {
            outState.putInt("TAB_BAR_INDEX", it)
        }
        super.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(state: Bundle) {
        super.onRestoreInstanceState(state)

        // A missing key gives -1, which makes the listener measure the range again.
        scrollRange = state.getInt("scrollRange", -1)
        titleAppBar = state.getString("BUNDLE_KEY_TITLE_TOOLBAR", "")
    }

    fun showBigToolbar(
        @ColorInt backgroundColor: Int =
            appContext.getETColor(R.color.bigtoolbarDefaultBackgroundColor),
        title: String = "",
        showBack: Boolean = false,
        height: Int = c.toolbarSize.getDp(),
        @DrawableRes topImageDrawable: Int? = null,
        @ColorInt titleTextColor: Int = appContext.getETColor(R.color.bigtoolbarDefaultTextColor),
        showTitle: Boolean = false,
    ): CollapsingToolbarLayout {
        // A blank title falls back to the app name, for both the toolbar and the collapsed title.
        titleAppBar = if (title.isNotBlank()) title else getString(R.string.app_name)
        // With toolbar type 3 the title is set directly and no offset listener is added.
        if (c.toolbarType != 3) {
            if (first && showTitle) {
                appBar?.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
                    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                        // The range is measured once, on the first offset callback.
                        if (scrollRange == -1) {
                            scrollRange = appBarLayout?.totalScrollRange ?: 0
                            collapsingToolbarLayout.importantForAccessibility =
                                View.IMPORTANT_FOR_ACCESSIBILITY_YES

                        }
                        // The bar is fully collapsed when the offset equals minus the range.
                        // Example: with a range of 300, an offset of -300 gives 0 and the title
                        // appears.
                        if (scrollRange + verticalOffset == 0) {
                            collapsingToolbarLayout.title =
                                if (titleAppBar.isNotBlank()) titleAppBar else getString(R.string.app_name)
                            collapsingToolbarLayout.importantForAccessibility =
                                View.IMPORTANT_FOR_ACCESSIBILITY_YES
                            isShow = true
                        } else if (isShow) {
                            collapsingToolbarLayout.title = " "
                            collapsingToolbarLayout.importantForAccessibility =
                                View.IMPORTANT_FOR_ACCESSIBILITY_NO
                            isShow = false
                        }
                    }
                })
                first = false
            }
        } else {
            collapsingToolbarLayout.title = titleAppBar
        }
        collapsingToolbarLayout.setTitleEnabled(showTitle)

        setSupportActionBar(toolbar)

        if (c.showToolbarDefaultColor)
            toolbar?.setBackgroundColor(appContext.getETColor(R.color.toolbarDefaultBackgroundColor))
        else toolbar?.setBackgroundColor(backgroundColor)

        toolbar?.title = titleAppBar
        toolbar?.setTitleTextColor(titleTextColor)
        (collapsingToolbarLayout?.layoutParams as? AppBarLayout.LayoutParams)?.scrollFlags =
            SCROLL_FLAG_SCROLL or SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
        // Safe to force because setSupportActionBar was called just above with the toolbar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(showBack)
        supportActionBar!!.setDisplayShowHomeEnabled(showBack)
        toolbarImageView.visible(topImageDrawable != null)
        if (topImageDrawable != null) {
            toolbarImageView.setImageResource(topImageDrawable)
        }
        // Without showTitle the expanded title is transparent, so only the collapsed title is
        // visible.
        if (showTitle)
            collapsingToolbarLayout.setExpandedTitleColor(titleTextColor)
        else collapsingToolbarLayout.setExpandedTitleColor(
            Color.TRANSPARENT) //show title only when it is collapsed
        collapsingToolbarLayout?.visible(true)
        collapsingToolbarLayout.expandedTitleGravity = Gravity.LEFT
        if (c.toolbarType != 3)
            collapsingToolbarLayout.setExpandedTitleMargin(
                18.getDp(),
                0,
                16.getDp(),
                0
            )
        else collapsingToolbarLayout.setExpandedTitleMargin(
            16.getDp(),
            20.getDp(),
            16.getDp(),
            0
        )
        collapsingToolbarLayout.setCollapsedTitleTextColor(titleTextColor)
        collapsingToolbarLayout.setBackgroundColor(backgroundColor)
        // Height in pixels, defaulting to the configured toolbar size converted from dp.
        collapsingToolbarLayout.layoutParams.height = height
        // Expands with animation, the opposite of showToolbar's instant collapse.
        appBar.setExpanded(true, true)
        return collapsingToolbarLayout
    }

    fun visibleProgressBar(visible: Boolean) {
        progressLayout?.visible(visible)
    }

    fun hideToolbar() {
        // Detaches the action bar before hiding the layout that holds the toolbar.
        setSupportActionBar(null)
        collapsingToolbarLayout?.visible(false)
    }

    fun hideStatusBar(hide: Boolean) {
        // Hiding lays content out behind the status bar with the same flags as setupInsets;
        // showing keeps only LAYOUT_STABLE.
        if (hide) {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        } else {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }

    }

    override fun onSupportNavigateUp(): Boolean {
        // The up arrow goes through the same path as back, including the double-press check at the
        // root.
        onBackPressed()
        return true
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passing results to EasyPermissions makes it rerun the methods annotated with
        // @AfterPermissionGranted for the granted code.
        EasyPermissions.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults,
            this
        )
    }

    /**
     * Reruns after code 1001 is granted; by then hasPermissions is true, so no prompt appears.
     */
    @AfterPermissionGranted(1001)
    fun requestLocationPermissionForBeacons() {
        val perms = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
        if (!EasyPermissions.hasPermissions(this@MainActivity, *perms)) {
            EasyPermissions.requestPermissions(
                this@MainActivity,
                getString(R.string.location_rationale),
                1001,
                *perms
            )
        }
    }

    /**
     * Same pattern for the notification permission with code 1007.
     */
    @AfterPermissionGranted(1007)
    fun requestNotificationPermission() {
        val perms = arrayOf(Manifest.permission.POST_NOTIFICATIONS)
        if (!EasyPermissions.hasPermissions(this@MainActivity, *perms)) {
            EasyPermissions.requestPermissions(
                this@MainActivity,
                getString(R.string.notification_rationale),
                1007,
                *perms
            )
        }
    }

    /**
     * EasyPermissions reruns this method when a request with code 1006 is granted.
     */
    @AfterPermissionGranted(1006)
    fun requestLocationPermissionForGeofencing() {
        // Runs the geofencing permission work on IO without blocking the calling (main) thread.
        GlobalScope.launch {
            withContext(Dispatchers.IO) {
                requestGeofencingPermissionWork(this@MainActivity)
            }
        }
    }

    fun navigateToDetail(guid: Long? = null, url: String? = null) {
        // The splash is hidden even when there is nothing to open.
        transformFromSplash()
        if (guid == null && url == null)
            return
        // The lookup and navigation work runs on the Default dispatcher.
        GlobalScope.launch(Default) {
            navigateToDetailWork(guid, url, this@MainActivity)
        }
    }


    fun navigateToSection(sec: SectionBrief?) {
        transformFromSplash()
        // A null section only shows a toast saying the content is unavailable.
        if (sec == null) {
            Toast.makeText(
                appContext,
                appContext.getString(R.string.unavailable_content_this),
                Toast.LENGTH_SHORT
            ).apply { show() }
                .show()
        } else
            GlobalScope.launch(Default) {
                navigator.navigate(sec)
            }
    }


    private fun navigateToDefect(guid: Long) {
        // Without a OneSignal user id nothing is requested, and the splash is not hidden here.
        val userId = com.onesignal.OneSignal.getDeviceState()?.userId
        if (userId != null) {
            CityguideClient.instance.import(RC.oldTicketing.listUrl() + "?userId=" + userId)
                .observe(this) { response ->
                    transformFromSplash()
                    // A null result from the response shows a load-failed toast instead of opening
                    // the defect.
                    val defect = response.toDefect(guid)
                    if (defect != null) {
                        navigator.navigateToDefect2(defect)
                    } else {
                        Toast.makeText(
                            this,
                            getString(R.string.load_defect_failed),
                            Toast.LENGTH_SHORT
                        ).show()

                    }
                }
        }
    }

    private fun navigateToTicket(ticketId: String) {
        // Opens the ticket detail fragment for the given ticket id.
        navigator?.navigate(TicketDetailFragment.newInstance(ticketId))
    }

    private fun navigateToSurvey(surveyId: String) {
        // Opens the survey list fragment for the given survey id.
        navigator?.navigate(Survey2ListFragment.newInstance(surveyId))
    }

    fun hideSystemUI() {
        // Immersive mode: both bars are hidden and come back when the user swipes from an edge.
        window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_IMMERSIVE
                        // Set the content to appear under the system bars so that the
                        // content doesn't resize when the system bars hide and show.
                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        // Hide the nav bar and status bar
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                )
    }

    fun showSystemUI() {
        // Clears the hide flags but keeps the layout flags, so content stays laid out behind the
        // bars.
        window.decorView.systemUiVisibility = (
                // Set the content to appear under the system bars so that the
                // content doesn't resize when the system bars hide and show.
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
    }


    private fun handlePromo() {
        // A blank promo url skips promotions completely.
        if (RC.promoUrl.isBlank()) return
        val userId = com.onesignal.OneSignal.getDeviceState()?.userId
        if (userId != null) {
            handlePromoWithUserId(userId)
        } else {
            // Without a user id yet, the spinner shows and the observer waits for one.
            progressLayout?.visible(true)
            com.onesignal.OneSignal.addSubscriptionObserver(obs)
        }
    }

    private fun handlePromoWithUserId(userId: String) {
        // The user id is sent as the id query parameter of the promo url.
        CityguideClient.instance.import(RC.promoUrl + "?id=" + userId).observe(this) {
            println("XXXX handlePromo resp " + it)
            // Only success responses are handled; every other response is dropped.
            if (it is ApiSuccessResponse<*>) {
                GlobalScope.launch {
                    handlePromoWork(it, this@MainActivity)
                }
            }
        }
    }


    /**
     * Lazy, so the same instance is added and removed; on the first change with a user id it
     * starts the promo request, hides the spinner and removes itself.
     */
    val obs: OSSubscriptionObserver by lazy { OSSubscriptionObserver { stateChanges ->
        val userId = stateChanges?.to?.userId
        if (userId != null) {
            handlePromoWithUserId(userId)
            progressLayout?.visible(false)
            com.onesignal.OneSignal.removeSubscriptionObserver(obs)
        }
    } }
}
