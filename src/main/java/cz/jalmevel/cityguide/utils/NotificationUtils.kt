/*
 * Builds notification-settings screens by appending widgets to a MyDynamicWidgetListModel from
 * notification configuration objects. Each category becomes a SwitchWidget whose initial state
 * comes either from activity-private SharedPreferences (for the "$all" category and localized
 * categories) or from OneSignalHandler.subscribedValueSegments, where a category counts as on only
 * when its value is "1". Toggling a switch writes back to the same source: "$all" flips OneSignal
 * push and a preference, other categories set a OneSignal string segment to "1" or "0". The
 * localized section adds a button listing the chosen areas, refreshed through the adapter after
 * the area dialog reports a change.
 */
package cz.jalmevel.cityguide.utils

import android.content.Context
import android.graphics.Typeface
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.core.content.edit
import androidx.fragment.app.FragmentActivity
import com.onesignal.OneSignal
import cz.jalmevel.cityguide.MainActivity
import cz.jalmevel.cityguide.R
import cz.jalmevel.cityguide.config.Notifications
import cz.jalmevel.cityguide.fragment.ISettingsLocalizedNotifDialogFragment
import cz.jalmevel.cityguide.model.NotifBody
import cz.jalmevel.cityguide.widget.ExpandableNotificationFBWidget
import cz.jalmevel.cityguide.widget.ExpandableNotificationWidget
import cz.jalmevel.cityguide.widget.RoundedButtonMap
import cz.jalmevel.cityguide.widget.SwitchWidget
import cz.jalmevel.cityguide.widget.W
import cz.jalmevel.et_kutils.appContext
import cz.jalmevel.et_kutils.EtColorRes
import cz.jalmevel.et_kutils.getDp
import cz.jalmevel.et_kutils.widgetBase.MyDynamicWidgetListModel
import cz.jalmevel.et_kutils.widgetBase.MyDynamicWidgetRecyclerAdapter

class NotificationUtils {
    companion object {
        /**
         * For each category group, adds a big header marked as an accessibility header, then one
         * switch plus separator per category, then appends the localized section if present; null
         * groups or categories still produce widgets with empty titles.
         */
        fun addNotificationsNew(model: MyDynamicWidgetListModel, adapter: MyDynamicWidgetRecyclerAdapter?, notifications: Notifications, activity: FragmentActivity, sectionColor: Int) {
            val subscribed = OneSignalHandler.subscribedValueSegments
            notifications.pushCategoryGroups?.forEach{ pcg ->

                model.add(W.baseTextWidget(pcg?.groupName ?: "").let {
                    it.textSizePx = it.etDimen(R.dimen.text_big)
                    it.accessibilityIsHeader = true
                    it
                })

                pcg?.pushCategories?.forEach{ pc ->

                    val sharedPrefs = lazy { activity.getPreferences(Context.MODE_PRIVATE) }

                    // The "$all" state lives in preferences and defaults to true when never saved,
                    // so a fresh install shows it switched on.
                    val checked = if (pc?.id == "\$all") {
                        sharedPrefs.value.getBoolean("cz.jalmevel.OPT_OUT_NOTIFICATIONS", true)
                    } else {
                        // A null subscription map, a missing id or any value other than exactly
                        // "1" leaves the switch off.
                        subscribed?.containsKey(pc?.id) == true && subscribed[pc?.id] == "1"
                    }

                    val sw = SwitchWidget().apply {
                        title = pc?.name ?: ""
                        this.checked = checked
                        this.backgroundColor = sectionColor
                        onCheckedChange = { isChecked ->
                            if (pc?.id == "\$all") {
                                OneSignal.disablePush(!isChecked)
                                sharedPrefs.value.edit {
                                    putBoolean("cz.jalmevel.OPT_OUT_NOTIFICATIONS", isChecked)
                                }
                            } else {
                               // A null category id falls back to "" as the segment key.
                               OneSignalHandler.subscribeStringSegment(pc?.id ?: "", if(isChecked) "1" else "0")
                            }
                        }
                    }
                    model.add(sw)

                    model.add(W.separatorWidget())
                }

            }

            notifications.localizedNotification?.let { localized ->
                val sharedPrefs = lazy { activity.getPreferences(Context.MODE_PRIVATE) }

                model.add(W.baseTextWidget(localized.name ?: "").let {
                    it.textSizePx = it.etDimen(R.dimen.text_big)
                    it
                })

                // Tapping opens the area dialog only when the activity is a MainActivity;
                // otherwise the click does nothing.
                val bb = RoundedButtonMap().apply {
                    setOnClickListener{
                        (activity as? MainActivity)?.navigator?.navigateSettingsLocalizedNotifDialogFragment(object :
                            ISettingsLocalizedNotifDialogFragment {
                            override fun change(){
                                // Recomputes the label from CityguidePrefs after the dialog
                                // changes the selection; without updateWidget the list would keep
                                // showing the old text, and with a null adapter it does.
                                text = getLocationButtonText()
                                adapter?.updateWidget(this@apply)
                            }
                        })
                    }
                    text = getLocationButtonText()
                    heightPx = getDp(46)
                    roundRadiusPx = getDp(10f)
                    widthPx = MATCH_PARENT
                    strokeWidthPx = getDp(1)
                    fillColor = EtColorRes(R.color.white)
                    textColorRes = R.color.primaryEtColor
                    strokeColorRes = R.color.primaryEtColor
                    typeface = Typeface.NORMAL
                }


                model.add(bb)

                // Each localized category has its own preference key suffixed with the category id
                // (a null id becomes "null"), defaulting to true.
                localized.categories.forEach{ category ->

                    val checked = sharedPrefs.value.getBoolean("cz.jalmevel.OPT_LOCALIZED_NOTIFICATIONS.${category?.id}", true)

                    val sw = SwitchWidget().apply {
                        title = category?.name ?: ""
                        this.checked = checked
                        this.backgroundColor = sectionColor
                        onCheckedChange = { isChecked ->
                            sharedPrefs.value.edit {
                                putBoolean("cz.jalmevel.OPT_LOCALIZED_NOTIFICATIONS.${category?.id}", isChecked)
                            }
                        }
                    }
                    model.add(sw)

                    model.add(W.separatorWidget())
                }
            }
        }

        /**
         * Adds one zero-padded expandable widget per notification group, handing the whole group
         * to the widget to render.
         */
        fun addNotificationsFB(model: MyDynamicWidgetListModel, adapter: MyDynamicWidgetRecyclerAdapter?, notifications: NotifBody, activity: FragmentActivity, sectionColor: Int) {

            notifications.notifGroups?.forEach { ng ->
                model.add(
                    ExpandableNotificationFBWidget().apply {
                        pushCategoryGroup = ng
                        paddingLeftPx = 0
                        paddingTopPx = 0
                        paddingBottomPx = 0
                        paddingRightPx = 0
                    }
                )
            }
        }

        fun addNotificationsNew2(model: MyDynamicWidgetListModel, adapter: MyDynamicWidgetRecyclerAdapter?, notifications: Notifications, activity: FragmentActivity, sectionColor: Int) {

            notifications.pushCategoryGroupsNew?.forEach { pcg ->
                model.add(
                    ExpandableNotificationWidget().apply {
                        pushCategoryGroup = pcg
                        paddingLeftPx = 0
                        paddingTopPx = 0
                        paddingBottomPx = 0
                        paddingRightPx = 0
                        // Hands over the subscription map as it stands when the list is built;
                        // later segment changes are not reflected until the list is rebuilt.
                        subscribed = OneSignalHandler.subscribedValueSegments
                    }
                )
            }
        }

        /**
         * Joins the stored area names with ", ", e.g. ["Brno", "Praha"] gives "Brno, Praha"; an
         * empty list yields the select_area string resource.
         */
        fun getLocationButtonText(): String {
            var locString: String = ""
            CityguidePrefs.localizedNotif.forEach { locName ->
                if(locString.isEmpty()) {
                    locString += locName
                } else {
                    locString += ", $locName"
                }
            }
            if(locString.isEmpty())
                locString = appContext.getString(R.string.select_area)
            return locString
        }

        /**
         * Treats each map entry as category key to display name; with a null map only the closing
         * separator is added, and a null subscription map is treated as empty so every non-"$all"
         * switch starts off.
         */
        fun addNotifications(model: MyDynamicWidgetListModel, values: Map<String, String>?, activity: FragmentActivity, sectionColor: Int) {

            val subscribed: Map<String, String> = OneSignalHandler.subscribedValueSegments ?: kotlin.collections.emptyMap()

            values?.forEach {
                addNotifCategory(it.key, it.value, model, subscribed, activity, sectionColor)
            }


            model.add(W.separatorWidget())
        }

        private fun addNotifCategory(key: String, name: String, model: MyDynamicWidgetListModel, subscribed: Map<String, String>, activity: FragmentActivity, sectionColor: Int){
            model.add(W.separatorWidget())

            // Lazy, so preferences are fetched only for "$all" or when a switch is actually
            // toggled.
            val sharedPrefs = lazy { activity.getPreferences(Context.MODE_PRIVATE) }

            val checked = if (key == "\$all") {
                sharedPrefs.value.getBoolean("cz.jalmevel.OPT_OUT_NOTIFICATIONS", true)
            } else {
                subscribed.containsKey(key) && subscribed[key] == "1"
            }

            val sw = SwitchWidget().apply {
                title = name
                this.checked = checked
                this.backgroundColor = sectionColor
                onCheckedChange = { isChecked ->
                    if (key == "\$all") {
                        OneSignal.disablePush(!isChecked)
                        sharedPrefs.value.edit {
                            putBoolean("cz.jalmevel.OPT_OUT_NOTIFICATIONS", isChecked)
                        }
                    } else {
                        OneSignalHandler.subscribeStringSegment(key, if(isChecked) "1" else "0")
                    }
                }
            }
            model.add(sw)

        }


    }
}
