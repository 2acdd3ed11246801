/*
 * Turns URL strings into ParsedUrl values and acts on them. Inside the app's own cityguide scheme,
 * URLs either run a special action (calling a number, opening another app, jumping to linked
 * content) or have their authority mapped to a fragment for a section; URLs with any other scheme
 * open outside the app. parseUrl comes first, and its result feeds handleSpecials,
 * shouldShowLeaveDialog and getSectionFragment. handleLink moves its database look-ups onto the IO
 * dispatcher through GlobalScope, and handleLinkAction switches back to the main thread to
 * navigate or show a toast. Every action uses the global appContext rather than an activity.
 */
package cz.jalmevel.cityguide

import android.content.Intent
import android.net.Uri
import android.net.UrlQuerySanitizer
import android.os.Bundle
import android.widget.Toast

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

import com.google.firebase.analytics.FirebaseAnalytics

import cz.jalmevel.cityguide.fragment.AboutFragment
import cz.jalmevel.cityguide.fragment.AdvancedMapFragment
import cz.jalmevel.cityguide.fragment.BlockCleaningFragment
import cz.jalmevel.cityguide.fragment.DebugHtmlFragment
import cz.jalmevel.cityguide.fragment.DeeplinkDemoFragment
import cz.jalmevel.cityguide.fragment.DefectsListFragment
import cz.jalmevel.cityguide.fragment.EshopFragment
import cz.jalmevel.cityguide.fragment.EventFragment
import cz.jalmevel.cityguide.fragment.FeelingMapFragment
import cz.jalmevel.cityguide.fragment.ListEditorFragmentFinal
import cz.jalmevel.cityguide.fragment.MPItemsMapFragment
import cz.jalmevel.cityguide.fragment.MPListFragment
import cz.jalmevel.cityguide.fragment.NewEventsFragment
import cz.jalmevel.cityguide.fragment.PinpointFragment
import cz.jalmevel.cityguide.fragment.PureBlockFragment
import cz.jalmevel.cityguide.fragment.SMSRegistrationFragment
import cz.jalmevel.cityguide.fragment.SearchListFragment
import cz.jalmevel.cityguide.fragment.SectionMapFragment
import cz.jalmevel.cityguide.fragment.SettingsFragment
import cz.jalmevel.cityguide.fragment.Survey2ListFragment
import cz.jalmevel.cityguide.fragment.TicketListFragment
import cz.jalmevel.cityguide.fragment.Video2Fragment
import cz.jalmevel.cityguide.model.SectionBrief
import cz.jalmevel.et_kutils.appContext
import cz.jalmevel.et_kutils.getETColor
import cz.jalmevel.et_kutils.startSafe
import cz.jalmevel.et_kutils.ChromeTabUtils
import cz.jalmevel.et_kutils.DevPrefs
import cz.jalmevel.et_kutils.IntentUtils

import java.net.URI

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * Holds only a companion object, so every entry point is called on the class itself without an
 * instance.
 */
class SchemeHandler {
    companion object {
        /**
         * Returns null for a null or empty string but throws a plain Exception for a malformed
         * one, so callers must handle both. The same string is parsed twice: java.net.URI supplies
         * the scheme and authority, and UrlQuerySanitizer supplies the query values.
         */
        fun parseUrl(url: String?): ParsedUrl? {
            if (url.isNullOrEmpty()) {
                return null
            }
            // The untouched input is kept so that external handlers open exactly the string that
            // was given.
            val orig: String = url
            val uri: URI
            try {
                // URI.create throws IllegalArgumentException on syntax errors, for example an
                // unescaped space; it is rethrown below as a generic Exception.
                uri = URI.create(url)
            } catch (e: IllegalArgumentException) {
                Timber.e("Invalid url: $url")
                throw Exception("Url couldnt be parsed")
            }

            val sanitizer = UrlQuerySanitizer()
            // Without this the sanitizer keeps only registered keys, and every getValue call used
            // by the handlers below would return null.
            sanitizer.allowUnregisteredParamaters = true
            sanitizer.parseUrl(url)

            // For an opaque URI such as "mailto:a@b" there is no authority, so it is null.
            val scheme: String? = uri.scheme // e.g. cityguide
            val authority: String? = uri.authority // e.g. survey2

            return ParsedUrl(orig, scheme, authority, sanitizer)
        }

        fun shouldShowLeaveDialog(url: ParsedUrl?): Boolean {
            return RC.hasLeaveAppDialog && url != null && (url.scheme != "cityguide" || url.authority == "open") // ignore if scheme is part of city guide
        }

        /**
         * Returns true when the URL was consumed here. A cityguide URL with a null or unlisted
         * authority returns false so that the caller can fall back to a fragment. Every
         * non-cityguide URL, including one with a null scheme, is handled and returns true.
         */
        fun handleSpecials(url: ParsedUrl?, navigator: NavigationController): Boolean {
            if (url == null) return false
            if (url.scheme == "cityguide") {
                when (url.authority ?: return false) {
                    "phone" -> {
                        handlePhone(url.params)
                        return true // a successful special action was executed (handled)
                    }
                    "open" -> {
                        // The other app is opened only from inside the navigator's leave-dialog
                        // callback, not directly.
                        navigator.navigateWithExternalAppLeaveDialog { handleOpen(url.params) }
                        return true
                    }
                    "link" -> {
                        handleLink(url.params, navigator)
                        return true
                    }
                    else -> {
                        return false
                    }
                }
            } else {
                when {
                    url.authority?.contains("facebook") == true -> startSafe(appContext, IntentUtils.browseURL(url.orig, true))
                    url.authority?.contains("youtube") == true -> startSafe(appContext, IntentUtils.browseURL(url.orig, true))
                    url.authority?.contains("instagram") == true -> startSafe(appContext, IntentUtils.browseURL(url.orig, true))
                    else -> {
                        // Any other host opens in a Chrome custom tab tinted with the primary
                        // colour.
                        ChromeTabUtils.launch(url.orig, appContext.getETColor(R.color.primaryEtColor))
                    }
                }
                return true
            }
        }

        /**
         * The analytics event is logged for every titled section, even when no fragment comes
         * back. A URL passed in explicitly wins over the section's own url. Several branches read
         * their query values from swc.url rather than from url, so they ignore the parameters of a
         * URL passed without a section.
         */
        fun getSectionFragment(swcOrig: SectionBrief? = null, parsedUrl: ParsedUrl? = null): Fragment? {
            // Analytics
            swcOrig?.title?.let { title ->
                FirebaseAnalytics.getInstance(appContext).logEvent("module_shown", bundleOf(
                    "module_title" to title
                ))
            }

            // Everything below works on the result of clone(), not on the argument.
            val swc: SectionBrief? = swcOrig?.clone()

            val url: ParsedUrl
            try {
                // A missing or unparseable URL falls back to the general list for the section, or
                // to null when there is no section.
                url = parsedUrl ?: parseUrl(swc?.url) ?: return swc?.let {getGeneralListFragment(it)}
            } catch (e: Exception) {
                return swc?.let {getGeneralListFragment(it)}
            }

            // Any other scheme skips the mapping and reaches the general-list fallback at the end.
            if (url.scheme == "cityguide") {
                when (url.authority) {
                    "pureBlock" -> return swc?.let { PureBlockFragment.newInstance(it) }
                    "demo_deeplink" -> return DeeplinkDemoFragment()
                    "feelingMap" -> return swc?.let { FeelingMapFragment.newInstance(it) }
                    "mapbox" -> {
                        val selectType = swc?.url?.let { Uri.parse(it) }?.getQueryParameter("selectType")
                        return swc?.let { AdvancedMapFragment.newInstance(it, selectType == "single") }}
                    "map" -> {
                        // This branch needs no section; without one the title falls back to "Mapa"
                        // and the guid is null.
                        val title = swc?.title ?: "Mapa"
                        return SectionMapFragment.newInstance(
                            sectionGuid = swc?.guid,
                            sectionListTitle = title,
                            sectionColor = appContext.getETColor(R.color.defaultSectionColor)
                        )
                    }
                    "mhdPositions" -> {
                        val guid = swc?.guid
                        val title = swc?.title ?: ""
                        return SectionMapFragment.newInstance(
                            sectionGuid = guid,
                            sectionListTitle = title,
                            sectionColor = null,
                            busPositionsUrl = RC.busPositionsUrl,
                            showUserLocation = true
                        )
                    }
                    "containers" -> return swc?.let { SectionMapFragment.newInstance(
                        sectionGuid = it.guid,
                        sectionListTitle = swc.title ?: "",
                        sectionColor = null
                    ) }
                    "parking" -> return SectionMapFragment.newInstance(
                        sectionGuid = swc?.guid,
                        sectionListTitle = swc?.title ?: "",
                        sectionColor = null,
                        parkingCapacityUrl = RC.parkingCapacityUrl,
                        showUserLocation = true,
                        mapType = SectionMapFragment.Companion.MapType.values().find { it.type == swc?.url?.let { Uri.parse(it)?.getQueryParameter("type") } }
                    )
                    "mpItemListContent" -> {
                        // The slug comes from swc.url, so it is null when only parsedUrl was
                        // given.
                        val slug = swc?.url?.let { Uri.parse(it)?.getQueryParameter("slug") }
                        return MPListFragment.newInstance(the_slug = slug, title = swc?.title)
                    }
                    "mpItemMapContent" -> {
                        val slug = swc?.url?.let { Uri.parse(it)?.getQueryParameter("slug") }
                        val title = swc?.title
                        val jsonUrl = swc?.url?.let { Uri.parse(it)?.getQueryParameter("url") }
                        return MPItemsMapFragment.newInstance(slug, title, jsonUrl)
                    }
                    "onlineEditorContent" -> return ListEditorFragmentFinal.newInstance(swc)
                    "onlineEditorContentMap" -> {
                        val guid = swc?.guid
                        val title = swc?.title ?: ""
                        // Unlike the branches above, this reads url.params, so it also works with
                        // parsedUrl alone. Without a "url" parameter the map uses
                        // RC.traficInfoUrl.
                        val editorMapJsonUrlOverride = url.params.getValue("url") ?: RC.traficInfoUrl
                        // "zoom=currentLoc" or any value containing it gives true; a missing
                        // parameter gives false.
                        val focusOnUserLocation = url.params.getValue("zoom")?.contains("currentLoc") == true
                        return SectionMapFragment.newInstance(
                            sectionGuid = guid, sectionListTitle = title, sectionColor = null,
                            editorMapJsonUrlOverride = editorMapJsonUrlOverride,
                            showUserLocation = true,
                            focusOnUserLocation = focusOnUserLocation
                        )
                    }
                    "home" -> return getFragmentX(appContext, R.string.dashboard_default_class)
                    "noticeboard" -> return PinpointFragment()
                    "profile" -> return getFragmentX(appContext, R.string.profile_default_class)
                    "settings" -> return SettingsFragment.newInstance(swc?.guid)
                    "defects" -> return if(RC.hasOldTicketing) DefectsListFragment() else TicketListFragment.newInstance()
                    "eshop" -> return EshopFragment()
                    "about" -> return AboutFragment()
                    "addEvent" -> return EventFragment()
                    "newevents" -> return swc?.let {NewEventsFragment.newInstance(it)}
                    "mpp_survey" -> return Survey2ListFragment.newInstance()
                    "survey" -> return Survey2ListFragment.newInstance()
                    "oldsurvey" -> return swc?.let { getGeneralListFragment(it) }
                    "survey2" -> return Survey2ListFragment.newInstance()
                    "debugTextBlocks" -> return DebugHtmlFragment()
                    "smsRegister" -> return SMSRegistrationFragment()
                    "blockCleaning" -> return swc?.let { BlockCleaningFragment.newInstance(swc) }
                    "search" -> return SearchListFragment()
                    "section" -> return swc?.let { getGeneralListFragment(it) } // section is general
                    "video" -> return Video2Fragment.newInstance(url.params.getValue("url"))
                }
                // This is reached only for an authority that is not listed or is null, because
                // every listed branch returns. Without a section, dev or debug builds show a toast
                // and the result is null; with a section, control falls through to the general
                // list.
                if (swc == null) { // unknown or missing authority
                    if (DevPrefs.isDevOrDebug()) {
                        val message = "Sekce ($swc, $url) nebyla nalezena"
                        val toast = Toast.makeText(appContext, message, Toast.LENGTH_SHORT)
                        toast.show()
                    }
                    return null
                }
            }
            // This also covers URLs whose scheme is not cityguide.
            return swc?.let { getGeneralListFragment(it) }
        }

        /**
         * The fragment class comes from the list_default_class string resource, and it receives
         * the section under BUNDLE_KEY_SECTION.
         */
        fun getGeneralListFragment(swc: SectionBrief): Fragment? {
            val bundle = Bundle().apply {
                this.putSerializable("BUNDLE_KEY_SECTION", swc)
            }
            return getFragmentX(appContext, R.string.list_default_class, bundle)
        }

        /**
         * A missing "number" is turned into an exception so that it ends at the same failure toast
         * as a failed call intent.
         */
        fun handlePhone(params: UrlQuerySanitizer) {
            try {
                val number = params.getValue("number") ?: throw Exception("Number parameter not found")
                val callIntent = IntentUtils.callPhoneNumber(number)
                IntentUtils.startSafe(appContext, callIntent)
            } catch (e: Exception) {
                Toast.makeText(appContext, appContext.getString(R.string.failed_to_call_number), Toast.LENGTH_SHORT).show()
            }
        }

        fun handleOpen(params: UrlQuerySanitizer) {
            try {
                // A missing "androidPackage" is thrown so that it shares the failure toast below.
                val androidPackage = params.getValue("androidPackage") ?: throw Exception("AndroidPackage parameter not found")

                // Try to launch any installed app
                val launchIntent = appContext.packageManager.getLaunchIntentForPackage(androidPackage)
                // A non-null launch intent means the package is installed and has a launcher
                // entry; otherwise the store page for that package id is opened.
                val intentToFire = if (launchIntent != null) {
                    launchIntent.addCategory(Intent.CATEGORY_LAUNCHER)
                    launchIntent
                } else {
                    openAppStore(androidPackage)
                }

                startSafe(appContext, intentToFire)
            } catch (e: Exception) {
                Toast.makeText(appContext, appContext.getString(R.string.failed_to_open_third_party_app) , Toast.LENGTH_SHORT).show()
            }
        }

        private fun openAppStore(applicationId:String): Intent {
            val myAppLinkToMarket = Intent(Intent.ACTION_VIEW)
            myAppLinkToMarket.data = Uri.parse("market://details?id=$applicationId")
            myAppLinkToMarket.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            return myAppLinkToMarket
        }

        /**
         * Link to other city guide section using a guid and or url
         */
        fun handleLink(params: UrlQuerySanitizer, navigator: NavigationController) {
            // Sentinels mark missing values: "guid=abc" or no guid gives -1, and no url gives
            // "-1". handleLinkAction receives these values unchanged.
            val guid = params.getValue("guid")?.toLongOrNull() ?: -1
            val urlParam = params.getValue("url") ?: "-1"

            // Returns at once without waiting; the look-ups run on the IO dispatcher and hold on
            // to the navigator until they finish.
            GlobalScope.launch(Dispatchers.IO) {
                handleLinkAction(guid, urlParam, navigator)
            }

        }
    }
}

/**
 * Opens what a cityguide://link names by its guid or url (-1 / "-1" when not given): the section
 * with them, else the item with them as its detail, else a message that the content is not
 * available. Runs the look-ups on the caller's (IO) thread, the navigation on the main thread.
 */
private suspend fun handleLinkAction(guid: Long, url: String, navigator: NavigationController) {
    // The item table is queried only when no section matches, so a section wins when both match.
    val section = DB.sectionDao().loadBriefByGuidOrUrl(guid, url)
    val itemGuid = if (section == null) DB.itemDao().loadItemGuidByGuidOrUrl(guid, url) else null
    withContext(Dispatchers.Main) {
        when {
            section != null -> navigator.navigate(section)
            itemGuid != null -> navigator.navigateToDetail(itemGuid = itemGuid)
            else -> Toast.makeText(
                appContext,
                appContext.getString(R.string.unavailable_content_this),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
