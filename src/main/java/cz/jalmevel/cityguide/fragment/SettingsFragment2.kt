/*
 * Builds the settings screen as a widget list, rebuilding it each time the repository's
 * update-content live data emits. Up to three sections are added in order (notification switches,
 * an app-data update button, a version row), each only when a settings category with the matching
 * key exists. The switches send tags through OneSignalHandler, and the button runs the repository
 * import and hides loading on the main thread afterwards. The finished model replaces the
 * adapter's data in one call at the end.
 */
package cz.jalmevel.cityguide.fragment

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import cz.jalmevel.cityguide.MainActivity
import cz.jalmevel.cityguide.R
import cz.jalmevel.cityguide.c
import cz.jalmevel.cityguide.preparator.CityguidePreparatorRepository
import cz.jalmevel.et_kutils.NetworkUtils
import cz.jalmevel.cityguide.utils.OneSignalHandler
import cz.jalmevel.cityguide.widgets.SwichWidget
import cz.jalmevel.cityguide.widget.W
import cz.jalmevel.et_kutils.EtColorRes
import cz.jalmevel.et_kutils.appContext
import cz.jalmevel.et_kutils.getDp
import cz.jalmevel.et_kutils.widgetBase.widgets.RoundedButtonWidget
import cz.jalmevel.et_kutils.widgetBase.widgets.SpaceWidget
import cz.jalmevel.et_kutils.widgetBase.widgets.TextWidget
import cz.jalmevel.et_kutils.widgetBase.MyDynamicWidgetListModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SettingsFragment2 : BaseDynamicWidgetFragmentV2() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // prepareNavigation reads this title back for the toolbar, so it must be set before
        // navigation is prepared.
        sectionTitle = "Nastavení"
        sectionColor = Color.parseColor("#cc2228")
    }

    /**
     * The safe cast makes the receiver null for any other activity type, and then the toolbar is
     * left unchanged.
     */
    override fun prepareNavigation(activity: FragmentActivity) = with(activity as? MainActivity) {
        if (this != null) this.showToolbar(title = sectionTitle, showBack = true)
    }

    override fun showData() {
        with (CityguidePreparatorRepository()) {
            // Each emission builds a fresh model from scratch, so sections never accumulate across
            // updates; the emitted value is used only by the version row.
            updateContentUrlLiveData.observe(this@SettingsFragment2, Observer { version ->

                val myDynamicWidgetListModel = MyDynamicWidgetListModel()

                // ----- Notification segments
                c.settingsCategories?.find { it.key == "notifikace" }?.let { settingsCategoryNotifications ->

                    myDynamicWidgetListModel.add(TextWidget().apply {
                        textSizePx = getDp(18f)
                        textColorRes = R.color.black
                        text = "Notifikace"
                    })

                    // Falling back to an empty list makes every switch start unchecked when no
                    // subscriptions are returned.
                    val subscribedSegments = OneSignalHandler.getSubscribedSegments() ?: listOf()

                    // Comparing with true treats a null categories list as absent. For example,
                    // categories ["akce"] yields only the "Akce" switch, with a separator above
                    // and below it.
                    if (settingsCategoryNotifications.categories?.contains("aktuality") == true) {
                        myDynamicWidgetListModel.add(W.separatorWidget())
                        myDynamicWidgetListModel.add(SwichWidget().apply {
                            title = "Aktuality"
                            isChecked = subscribedSegments.contains("aktuality")
                            // Sends 1 when switched on and 0 when off; the tag key is the same
                            // string that was checked in the subscribed segments.
                            onCheckedChange = { checked ->
                                OneSignalHandler.sendTag("aktuality", if (checked) 1 else 0)
                            }
                        })
                    }
                    if (settingsCategoryNotifications.categories?.contains("uredni_deska") == true) {
                        myDynamicWidgetListModel.add(W.separatorWidget())
                        myDynamicWidgetListModel.add(SwichWidget().apply {
                            title = "Úřední deska"
                            isChecked = subscribedSegments.contains("uredni_deska")
                            onCheckedChange = { checked ->
                                OneSignalHandler.sendTag("uredni_deska", if (checked) 1 else 0)
                            }
                        })
                    }
                    if (settingsCategoryNotifications.categories?.contains("akce") == true) {
                        myDynamicWidgetListModel.add(W.separatorWidget())
                        myDynamicWidgetListModel.add(SwichWidget().apply {
                            title = "Akce"
                            isChecked = subscribedSegments.contains("akce")
                            onCheckedChange = { checked ->
                                OneSignalHandler.sendTag("akce", if (checked) 1 else 0)
                            }
                        })
                        // Only the last section closes with a trailing separator, so without
                        // "akce" the notification block ends directly on its last switch.
                        myDynamicWidgetListModel.add(W.separatorWidget())
                    }
                }

                // ----- Update App data
                c.settingsCategories?.find { it.key == "aplikace" }?.let {
                    myDynamicWidgetListModel.add(TextWidget().apply {
                        textSizePx = getDp(18f)
                        textColorRes = R.color.black
                        text = "Aplikace"
                    })
                    myDynamicWidgetListModel.add(RoundedButtonWidget().apply {
                        setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View?) {
                                // Returning when detached also guarantees activity is non-null for
                                // the activity!! below at the moment of the call.
                                activity ?: return

                                // The offline check returns before showLoading, so no loading
                                // state is left to hide.
                                if (!NetworkUtils.isOnline()) {
                                    Toast.makeText(appContext, getString(R.string.no_internet_update), Toast.LENGTH_SHORT).show()
                                    return
                                }

                                // Loading shown here is hidden only inside the import's first
                                // callback.
                                w.showLoading()
                                CityguidePreparatorRepository().import(activity!!, { code, msg ->
                                    GlobalScope.launch(Dispatchers.Default) {
                                        // hideLoading and Toast touch the UI, so they run in a
                                        // coroutine on Dispatchers.Main rather than the Default
                                        // one that wraps it.
                                        GlobalScope.launch(Dispatchers.Main) {
                                            hideLoading()

                                            // The success toast appears only when code is null and
                                            // msg is null or blank; any non-null code or non-blank
                                            // message shows nothing here.
                                            if (code == null) {
                                                if (msg.isNullOrBlank()) Toast.makeText(appContext, "Data v aplikaci jsou nyní aktuální.", Toast.LENGTH_SHORT).show()
                                            }
                                        }

                                    }
                                }, { })
                            }
                        })

                        // Height 46dp with radius 23dp gives fully rounded ends.
                        text = "aktualizovat"
                        heightPx = getDp(46)
                        roundRadiusPx = getDp(23f)
                        widthPx = MATCH_PARENT
                        strokeWidthPx = getDp(1)
                        fillColor = EtColorRes(R.color.white)
                        textColorRes = R.color.gray_darker
                        strokeColorRes = R.color.gray
                        typeface = Typeface.NORMAL
                    })

                    myDynamicWidgetListModel.add(SpaceWidget().apply { heightPx = getDp(10) })
                }

                // ----- App version
                c.settingsCategories?.find { it.key == "verze" }?.let {
                    // The row is added only when the category exists and the live data emitted a
                    // non-null value.
                    if (version != null) myDynamicWidgetListModel.add(W.versionWidget(version))
                }

                // ----- Update items
                w.adapter?.updateData(myDynamicWidgetListModel)
            })
        }
    }
}
