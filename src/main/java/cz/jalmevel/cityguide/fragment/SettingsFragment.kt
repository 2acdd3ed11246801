/*
 * Builds a settings screen as a list of widgets whose sections come from the ordered entries of
 * c.settingsCategories, with each key choosing one builder such as notifications, application,
 * version, promo, database cleanup or debug tools. showData runs on each resume and observes the
 * optional section loaded by guid, zipped with the update URL. Every emission rebuilds the whole
 * model through addAllToModel and hands it to the adapter. Notification configuration arrives
 * later through a one-shot request, which triggers a second full rebuild that includes it. Buttons
 * start imports, updates, navigation or a process restart, and the import callbacks hide loading
 * and report by toast or dialog.
 */
package cz.jalmevel.cityguide.fragment

import android.app.ActivityManager
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.MenuInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData

import com.jakewharton.processphoenix.ProcessPhoenix

import cz.jalmevel.cityguide.MainActivity
import cz.jalmevel.cityguide.App
import cz.jalmevel.cityguide.Icon
import cz.jalmevel.cityguide.R
import cz.jalmevel.cityguide.RC
import cz.jalmevel.cityguide.c
import cz.jalmevel.cityguide.DB
import cz.jalmevel.cityguide.config.Notifications
import cz.jalmevel.cityguide.constant.AttributeType
import cz.jalmevel.cityguide.constant.ControlType
import cz.jalmevel.cityguide.model.NotifBody
import cz.jalmevel.cityguide.model.SectionFull
import cz.jalmevel.cityguide.preparator.CityguidePreparatorRepository
import cz.jalmevel.cityguide.repository.NotificationRepository
import cz.jalmevel.cityguide.utils.CityguidePrefs
import cz.jalmevel.cityguide.utils.NotificationUtils
import cz.jalmevel.cityguide.utils.Platform
import cz.jalmevel.cityguide.utils.etDimen
import cz.jalmevel.cityguide.widget.W
import cz.jalmevel.et_kutils.appContext
import cz.jalmevel.et_kutils.DevPrefs
import cz.jalmevel.et_kutils.getDp
import cz.jalmevel.et_kutils.getETColor
import cz.jalmevel.et_kutils.openAppNotificationSystemSettings
import cz.jalmevel.et_kutils.observeOnce
import cz.jalmevel.et_kutils.NetworkUtils
import cz.jalmevel.et_kutils.showOkDialog
import cz.jalmevel.et_kutils.toast
import cz.jalmevel.et_kutils.fragments.IDevModeDelegate
import cz.jalmevel.et_kutils.network.experimental.zip
import cz.jalmevel.et_kutils.network.vo.observeOnceWhenFinished
import cz.jalmevel.et_kutils.widgetBase.MyDynamicWidgetListModel
import cz.jalmevel.et_kutils.widgetBase.MyDynamicWidgetRecyclerAdapter
import cz.jalmevel.et_kutils.widgetBase.widgets.SpaceWidget
import cz.jalmevel.et_kutils.widgetBase.widgets.TextWidget

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * No model is kept between rebuilds: each addAllToModel call starts from an empty
 * MyDynamicWidgetListModel, so the list on screen always reflects the latest call.
 */
class SettingsFragment : SectionWidgetFragment() {
    companion object {
        /**
         * Arguments key for the optional section guid that showData and onCreateOptionsMenu both
         * read.
         */
        const val SECTION_GUID = "SECTION_GUID"

        /**
         * A null guid stores no key at all, so the readers fall back to -1 and take the path
         * without a section or an info menu item.
         */
        fun newInstance(sectionGuid: Long? = null): SettingsFragment {
            val fragment = SettingsFragment()
            val args = Bundle()
            if (sectionGuid != null) {
                args.putLong(SECTION_GUID, sectionGuid)
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Sets sectionTitle and sectionColor before data is shown; sectionColor is later passed to
     * every NotificationUtils builder, and the MainActivity calls are skipped under any other host
     * activity.
     */
    override fun prepareNavigation(activity: FragmentActivity) {
        sectionTitle = appContext.getString(R.string.settings)
        sectionColor = appContext.getETColor(R.color.primaryEtColor)
        (activity as? MainActivity)?.showToolbar(sectionColor, sectionTitle, true)
        (activity as? MainActivity)?.hideStatusBar(false)
        (activity as? MainActivity)?.handleBottomNavigation(true)
    }

    /** What the last showData observes; its observer goes before a resume adds the next. */
    private var shownData: LiveData<*>? = null

    override fun showData() {
        // Each call builds a fresh zipped LiveData. Without this removal, every resume would leave
        // the previous observer attached, and it would rebuild the list as well.
        shownData?.removeObservers(this)
        // -1 is used as the "no section" marker when there is no arguments bundle or no guid in it.
        val sectionGuid = arguments?.getLong(SECTION_GUID, -1L) ?: -1L
        if (sectionGuid != -1L) {
            DB.sectionDao()
                    .loadFullByGuid(sectionGuid)
                    .zip(CityguidePreparatorRepository().updateContentUrlLiveData)
                    .also { shownData = it }
                    .observe(this) {
                        // The zip emits a pair, with the section first and the update URL second.
                        // The section is null when no section has the guid (a link's guid 0).
                        val updateUrl = it.second
                        val section: SectionFull? = it.first
                        addAllToModel(updateUrl, section)

                        // The section path asks for the notification config only when the
                        // categories contain the "notifikace_fb" key, which is the only builder
                        // that uses it.
                        if (c.settingsCategories.map.toMap().containsKey("notifikace_fb")) {
                            // The first rebuild above has no notifications. When this request
                            // finishes with data, the whole model is rebuilt with the same URL and
                            // section plus the config; a null data result leaves the first list in
                            // place.
                            NotificationRepository().notificationConfig().observeOnceWhenFinished(this) {
                                if (it.data != null) {
                                    addAllToModel(updateUrl, section, it.data)
                                }
                            }
                        }

                    }
        } else {
            // Without a section, the config is requested on every emission of the update URL,
            // whatever categories are configured.
            CityguidePreparatorRepository().updateContentUrlLiveData.also { shownData = it }.observe(this) { updateUrl ->
                addAllToModel(updateUrl)

                NotificationRepository().notificationConfig().observeOnceWhenFinished(this) {
                    if (it.data != null) {
                        addAllToModel(updateUrl, notifications = it.data)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        showData()
    }

    /**
     * Walks the categories in their stored order and appends each matching section, so widgets
     * appear in that order. Unknown keys add nothing, and a value that fails its as? cast reaches
     * the builder as null.
     */
    fun addAllToModel(updateUrl: String?, section: SectionFull? = null, notifications: NotifBody? = null) {
        val model = MyDynamicWidgetListModel()
        for (setting in c.settingsCategories.map) {
            when (setting.first) {
                "notifikace" -> addNotifications(model, setting.second as? Map<String, String>)
                "notifikace_fb" -> addNotificationsFB(model, w.adapter, notifications)
                "notifikace_new" -> addNotificationsNew(model, w.adapter, setting.second as? Notifications)
                "notifikace_new2" -> addNotificationsNew2(model, w.adapter, setting.second as? Notifications)
                "notifikace_pisek" -> addNotificationsPisek(model, setting.second as? Map<String, String>)
                "aplikace" -> addApplication(model, section)
                "verze" -> addVersion(model, updateUrl)
                "ticketingProfi" -> if (RC.ticketing.hasProfi) {
                    // Without its title, the "-" text entry on its own offers a way to reach
                    // TicketProfiLoginFragment, and it exists only when RC.ticketing.hasProfi is
                    // true.
                    model.add(TextWidget("-").apply {
                        setText("-")
                        setGravity(Gravity.CENTER)
                        setTextSizePx(getDp(18f))
                        setTypeface(Typeface.BOLD)
                        setOnClickListener {
                            // The count goes 1 to 5 on the first five taps without effect; the
                            // sixth tap makes it 6, which is above 5, so it resets to 0 and
                            // navigates.
                            clickedProfi++
                            if (clickedProfi > 5) {
                                clickedProfi = 0
                                navigator?.navigate(TicketProfiLoginFragment.newInstance())
                            }
                        }
                    })
                }
                "promo" -> addPromo(model)
                "cleandb" -> addCleanDbButton(model)
                "debug" -> addDebugButton(model, updateUrl)
            }
        }

        // Replaces whatever the adapter held, so a later rebuild, such as the one that adds
        // notifications, fully supersedes the earlier list.
        w.adapter?.updateData(model)
    }

    private fun addNotifications(model: MyDynamicWidgetListModel, values: Map<String, String>?) {
        model.add(W.settingsTitleWidget(appContext.getString(R.string.notifications)))
        activity?.let {
            NotificationUtils.addNotifications(model, values, it, sectionColor)
        }
    }

    /**
     * Tap counter for the hidden ticketing entry; it survives rebuilds because it lives on the
     * fragment, not in the model.
     */
    var clickedProfi = 0

    /**
     * Adds nothing, not even the title, until the config has loaded and the fragment is attached,
     * which is the case on the first rebuild from showData.
     */
    private fun addNotificationsFB(model: MyDynamicWidgetListModel, adapter: MyDynamicWidgetRecyclerAdapter?, notification: NotifBody?) {
        if (activity != null && notification != null) {
            model.add(W.settingsTitleWidget(appContext.getString(R.string.notifications)))
            // When the system blocks notifications for the app, a text and a link to the system
            // notification settings replace the per-topic options.
            if (!NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()) {
                model.add(W.baseTextWidget("Nemáte povolené notifikace v nastavení aplikace."))
                model.add(W.roundedButton("Nastavení notifikací") {
                    context?.openAppNotificationSystemSettings()
                })
            } else {
                NotificationUtils.addNotificationsFB(model, adapter, notification, activity!!, sectionColor)
            }
        }
    }

    /**
     * Both this and addNotificationsNew2 add nothing when detached or when the category value was
     * not a Notifications instance.
     */
    private fun addNotificationsNew(model: MyDynamicWidgetListModel, adapter: MyDynamicWidgetRecyclerAdapter?, notifications: Notifications?) {
        if (activity != null && notifications != null) {
            NotificationUtils.addNotificationsNew(model, adapter, notifications, activity!!, sectionColor)
        }
    }

    private fun addNotificationsNew2(model: MyDynamicWidgetListModel, adapter: MyDynamicWidgetRecyclerAdapter?, notifications: Notifications?) {
        if (activity != null && notifications != null) {
            NotificationUtils.addNotificationsNew2(model, adapter, notifications, activity!!, sectionColor)
        }
    }

    private fun addNotificationsPisek(model: MyDynamicWidgetListModel, values: Map<String, String>?) {
    }

    /**
     * A null URL, for example before the preparator repository has emitted one, leaves the version
     * entry out entirely.
     */
    private fun addVersion(model: MyDynamicWidgetListModel, preparatorUpdateUrl: String?) {
        if (preparatorUpdateUrl == null) {
            return
        }
        val version = W.versionWidget(preparatorUpdateUrl)
        // The dev dialog receives a database version name derived from the URL by Platform, along
        // with the URL itself.
        version.setOnClickListener {
            navigator?.let { nav ->
                nav.navigateToDevDialogFragment(object : IDevModeDelegate {
                    // Saving dev settings restarts the whole process through ProcessPhoenix, so
                    // every component reloads with the new settings.
                    override fun devModeSaved() {
                        // Restart the app
                        ProcessPhoenix.triggerRebirth(appContext)
                    }

                    // Toggling dev mode only refreshes MainActivity's debug view; this cast
                    // assumes the host is MainActivity.
                    override fun devModeChanged(devMode: Boolean) {
                        (activity as MainActivity).handleDebugView()
                    }
                }, Platform.getDatabaseVersionName(preparatorUpdateUrl), preparatorUpdateUrl, activity as? MainActivity)
            }
        }
        model.add(version)
    }

    private fun addPromo(model: MyDynamicWidgetListModel) {
        // The DAO query completes before the method returns, so promo entries land in the model at
        // this category's position rather than after the adapter update.
        runBlocking {
            val promoAttributes = App.database.attributeDao().getAttributesByType(AttributeType.PROMO_CODE.value)

            // With no promo-code attributes, the promo header is omitted too. Attributes with a
            // null value are skipped, and each other value becomes its own entry that opens the
            // attribute's item detail.
            if (promoAttributes.isNotEmpty()) {
                val promoWidget = W.baseTextWidget(appContext.getString(R.string.promo))
                promoWidget.setTextSizePx(etDimen(promoWidget, R.dimen.text_big))
                promoWidget.setAccessibilityIsHeader(true)
                model.add(promoWidget)
                promoAttributes.forEach { attribute ->
                    val text = attribute.value
                    if (text != null) {
                        model.add(W.roundedButton(text) {
                            navigator?.navigateToDetail(null, attribute.attributeItem)
                        })
                    }
                }
            }
        }
    }

    /**
     * The section is null on the path without a guid, so only the fixed entries appear there.
     */
    private fun addApplication(model: MyDynamicWidgetListModel, section: SectionFull? = null) {
        model.add(W.settingsTitleWidget(appContext.getString(R.string.application)))
        // Each section item gets an entry; a null title becomes an empty label instead of being
        // skipped.
        section?.items?.forEach { item ->
            model.add(W.roundedButton(item.title ?: "") {
                navigator?.navigateToDetail(item)
            })
        }
        if (c.allowEditDashboard) {
            model.add(W.roundedButton(appContext.getString(R.string.edit_dashboard_title)) {
                navigator?.navigate(DashboardEditFragment.newInstance())
            })
        }
        model.add(W.roundedButton(appContext.getString(R.string.update)) {
            if (activity == null) {
                return@roundedButton
            }
            // An offline device gets a toast and no loading indicator, so no hideLoading is needed
            // on this path.
            if (!NetworkUtils.isOnline()) {
                val toast = Toast.makeText(appContext, getString(R.string.no_internet_update), Toast.LENGTH_SHORT)
                toast.show()
                return@roundedButton
            }
            // Loading stays visible until the import callback runs hideLoading.
            w.showLoading()
            CityguidePreparatorRepository().`import`(requireActivity(), { updateStatus, errorMessage ->
                GlobalScope.launch(Dispatchers.Main) {
                    // Only a null status together with a null or blank message counts as success;
                    // any other combination shows the error dialog, preferring the message over
                    // the status.
                    hideLoading()
                    // The "data is current" toast and the geofencing permission request happen
                    // only when both status and message are empty; else the error is shown.
                    if (updateStatus == null && errorMessage.isNullOrBlank()) {
                        val toast = Toast.makeText(appContext, appContext.getString(R.string.actual_data), Toast.LENGTH_SHORT)
                        toast.show()
                        (activity as? MainActivity)?.requestLocationPermissionForGeofencing()
                    } else {
                        activity?.showOkDialog(appContext.getString(R.string.chyba), (errorMessage ?: updateStatus).toString())
                    }
                }
            }, {})
        })

        // Fixed 10dp gap that closes the application section.
        val space = SpaceWidget()
        space.setHeightPx(getDp(10))
        model.add(space)
    }

    /**
     * The info menu item exists only for a section guid.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        val sectionGuid = arguments?.getLong(SECTION_GUID, -1L) ?: -1L
        if (sectionGuid != -1L) {
            DB.sectionDao().loadFullByGuid(sectionGuid).observeOnce {
                // Takes the first control of the INFO_DIALOG type; a missing section or no such
                // control adds no item.
                val controlInfoDialog = it?.controls?.firstOrNull { it.type == ControlType.INFO_DIALOG.value }
                controlInfoDialog?.let {
                    createMenuItem("info", Icon("assets://info", appContext.getETColor(R.color.colorPrimary)).getDrawable(), "info", infoMenuAction(this@SettingsFragment, it))
                }
            }
        }
    }

    /**
     * The fragment itself is passed to cleanDatabase, and the database work runs on the Default
     * dispatcher, off the main thread.
     */
    private fun addCleanDbButton(model: MyDynamicWidgetListModel) {
        model.add(W.roundedButton(appContext.getString(R.string.clear_database)) {
            Toast.makeText(appContext, appContext.getString(R.string.database_gonna_be_cleared), Toast.LENGTH_SHORT).show()
            w.showLoading()
            GlobalScope.launch(Dispatchers.Default) {
                App.database.cleanDatabase(this@SettingsFragment)
            }
        })
    }

    // only in dev mode or debug builds
    private fun addDebugButton(model: MyDynamicWidgetListModel, updateUrl: String?) {
        // Returns before the debug title, so outside those modes the section adds nothing.
        if (!DevPrefs.isDevOrDebug()) {
            return
        }
        model.add(W.settingsTitleWidget(appContext.getString(R.string.debug)))
        // clearApplicationUserData wipes the app's data and stops the app.
        model.add(W.roundedButton(appContext.getString(R.string.clear_app_data)) {
            (appContext.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)?.clearApplicationUserData()
        })

        // The XML import list is offered only when configured debug URLs exist and the fragment is
        // attached, since the dialog needs requireActivity.
        if (!c.importDebugUrls.isNullOrEmpty() && activity != null) {
            model.add(W.roundedButton(appContext.getString(R.string.import_xml)) {
                val builder = AlertDialog.Builder(requireActivity())
                // The list is rebuilt on every tap, so URLs saved through showEditDialog appear
                // the next time it opens.
                val data = ArrayList<String>()
                data.addAll(c.importDebugUrls)
                data.addAll(CityguidePrefs.getTestXmlUrls())
                // The add label is always last. For example, with 2 configured and 1 saved URL,
                // the size is 4: index 3 opens the editor, and indexes 0 to 2 import that URL.
                data.add(appContext.getString(R.string.add_new_xml))

                builder.setItems(data.toTypedArray<CharSequence>()) { dialog, which ->
                    if (which == data.size - 1) {
                        showEditDialog()
                    } else {
                        w.showLoading()
                        val url: String = data[which]
                        Toast.makeText(appContext, appContext.getString(R.string.database_gonna_be_cleared), Toast.LENGTH_SHORT).show()
                        // The coroutine switches straight to Main, so the toast and the start of
                        // the import both run on the main thread.
                        GlobalScope.launch(Dispatchers.Default) {
                            withContext(Dispatchers.Main) {
                                Toast.makeText(appContext, appContext.getString(R.string.importing) + " " + url, Toast.LENGTH_SHORT).show()
                                CityguidePreparatorRepository().importCustomUrl(url, requireActivity(), { updateStatus, errorMessage ->
                                    hideLoading()
                                    if (updateStatus == null) {
                                        if (errorMessage.isNullOrBlank()) {
                                            Toast.makeText(appContext, appContext.getString(R.string.importing_success), Toast.LENGTH_SHORT).show()
                                            (activity as? MainActivity)?.requestLocationPermissionForGeofencing()
                                        } else {
                                            activity?.let {
                                                it.showOkDialog(
                                                        appContext.getString(R.string.xml_error_INT_ARG, updateStatus),
                                                        errorMessage.toString())
                                            }
                                        }
                                    } else {
                                        activity?.let {
                                            it.showOkDialog(
                                                    appContext.getString(R.string.xml_error_INT_ARG, updateStatus),
                                                    errorMessage.toString())
                                        }
                                    }
                                }, {})
                            }
                        }
                    }
                }
                builder.show()
            })
        }

        // Imports from a test URL derived from c.preparatorUrl, without the URL list.
        model.add(W.roundedButton("Importovat z testu") {
            Toast.makeText(appContext, appContext.getString(R.string.database_gonna_be_cleared), Toast.LENGTH_SHORT).show()
            GlobalScope.launch(Dispatchers.Default) {
                withContext(Dispatchers.Main) {
                    // Every "output" in the URL gets a "test/" prefix, so a path "a/output/b"
                    // becomes "a/test/output/b".
                    val url = c.preparatorUrl.replace("output", "test/output")
                    Toast.makeText(appContext, appContext.getString(R.string.importing) + " " + url, Toast.LENGTH_SHORT).show()
                    CityguidePreparatorRepository().importCustomUrl(url, requireActivity(), { updateStatus, errorMessage ->
                        hideLoading()
                        if (updateStatus == null) {
                            if (errorMessage.isNullOrBlank()) {
                                Toast.makeText(appContext, appContext.getString(R.string.importing_success), Toast.LENGTH_SHORT).show()
                                (activity as? MainActivity)?.requestLocationPermissionForGeofencing()
                            } else {
                                activity?.let {
                                    it.showOkDialog(
                                            appContext.getString(R.string.xml_error_INT_ARG, updateStatus),
                                            errorMessage.toString())
                                }
                            }
                        } else {
                            activity?.let {
                                it.showOkDialog(
                                        appContext.getString(R.string.xml_error_INT_ARG, updateStatus),
                                        errorMessage.toString())
                            }
                        }
                    }, {})
                }
            }
        })

        // Applies the update URL against its test counterpart; a null URL only shows a toast.
        model.add(W.roundedButton(appContext.getString(R.string.update_from_test)) {
            if (updateUrl == null) {
                Toast.makeText(appContext, "updateUrl = null", Toast.LENGTH_SHORT).show()
            } else {
                // As with the import above, every "diff" becomes "test/diff", so "x/diff/y"
                // becomes "x/test/diff/y".
                val url = updateUrl.replace("diff", "test/diff")
                GlobalScope.launch(Dispatchers.Main) {
                    Toast.makeText(appContext, appContext.getString(R.string.updating_from_STRING_ARG, url), Toast.LENGTH_SHORT).show()
                    CityguidePreparatorRepository().importCustomUrl(url, requireActivity(), { updateStatus, errorMessage ->
                        hideLoading()
                        if (updateStatus == null) {
                            if (errorMessage.isNullOrBlank()) {
                                Toast.makeText(appContext, appContext.getString(R.string.updating_done), Toast.LENGTH_SHORT).show()
                            } else {
                                activity?.let {
                                    it.showOkDialog(
                                            appContext.getString(R.string.xml_error_INT_ARG, updateStatus),
                                            errorMessage.toString())
                                }
                            }
                        } else {
                            activity?.let {
                                it.showOkDialog(
                                        appContext.getString(R.string.xml_error_INT_ARG, updateStatus),
                                        errorMessage.toString())
                            }
                        }
                    }, {})
                }
            }
        })

        model.add(W.roundedButton(appContext.getString(R.string.look_through_icons)) {
            navigator?.navigateToDebugIcon()
        })

        model.add(W.roundedButton(appContext.getString(R.string.show_intro)) {
            navigator?.navigateToTutorial()
        })

        model.add(W.roundedButton(appContext.getString(R.string.logger_fragment_title)) {
            navigator?.navigateToLogger()
        })
    }

    /**
     * Collects a new source URL for the debug import list, starting from the current preparator
     * URL.
     */
    fun showEditDialog() {
        val builder = AlertDialog.Builder(requireActivity())
        builder.setTitle(appContext.getString(R.string.new_source))
        builder.setMessage(appContext.getString(R.string.new_source_target))
        val input = EditText(this.requireActivity())
        val lp = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        )
        input.layoutParams = lp
        input.setText(c.preparatorUrl)
        builder.setView(input)
        // The URL is only stored here and is not imported. It shows up in the list the next time
        // the import dialog is opened.
        builder.setPositiveButton(appContext.getString(R.string.ok)) { _, _ ->
            val url = input.text.toString()
            CityguidePrefs.addTestXmlUrl(url)
            builder.toast(appContext.getString(R.string.xml_source_STRING_ARG_added, url))
        }
        // Cancel has an empty handler, so nothing is stored.
        builder.setNegativeButton(appContext.getString(R.string.cancel)) { _, _ -> }
        builder.show()
    }
}
