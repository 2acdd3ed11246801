/*
 * Builds the settings screen as a list of widgets: a notifications heading, three switches tied to
 * notification tags, an app heading with an update button, a spacer and, when a value is present,
 * a version entry. The whole list is rebuilt each time the repository's updateContentUrlLiveData
 * emits, and the finished model is passed to updateData in a single call. Switch states are read
 * from OneSignalHandler's subscribed segments on each rebuild, and toggling a switch sends its tag
 * at once. The update button runs the repository's import and reports the outcome with a toast on
 * the main thread.
 */
package cz.jalmevel.cityguide.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.lifecycle.Observer

import cz.jalmevel.cityguide.R
import cz.jalmevel.cityguide.preparator.CityguidePreparatorRepository
import cz.jalmevel.et_kutils.NetworkUtils
import cz.jalmevel.cityguide.utils.OneSignalHandler
import cz.jalmevel.cityguide.widgets.SwichWidget
import cz.jalmevel.cityguide.widget.W
import cz.jalmevel.et_kutils.EtColorRes
import cz.jalmevel.et_kutils.getAppContext
import cz.jalmevel.et_kutils.dp
import cz.jalmevel.et_kutils.widgetBase.widgets.RoundedButtonWidget
import cz.jalmevel.et_kutils.widgetBase.widgets.SpaceWidget
import cz.jalmevel.et_kutils.widgetBase.widgets.TextWidget
import cz.jalmevel.et_kutils.widgetBase.MyDynamicWidgetListModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SettingsFragment3 : BaseDynamicWidgetFragmentV2() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sectionTitle = "Nastavení"
    }

    override fun showData() {
        // The fragment is the lifecycle owner, so the callback runs only while the fragment is
        // active and is removed when it is destroyed. Each emission builds a fresh model, so the
        // old widgets and their listeners are discarded.
        CityguidePreparatorRepository().updateContentUrlLiveData.observe(
            this,
            Observer {
                val model = MyDynamicWidgetListModel()

                run {
                    val widget = TextWidget()
                    widget.textSizePx = 18f.dp
                    widget.textColorRes = R.color.black
                    widget.text = "Notifikace"
                    model.add(widget)
                }

                // A null segment list counts as empty, so every switch starts unchecked. The list
                // is read on every emission, so a rebuild shows the subscriptions as they are at
                // that moment.
                var tags = OneSignalHandler.getSubscribedSegments()
                    ?: emptyList()

                // aktuality notifications
                run {
                    // Each switch section adds a separator first, so the list alternates between
                    // separators and switches.
                    model += W.separatorWidget()

                    val widget = SwichWidget()
                    widget.title = "Aktuality"
                    // The switch is checked only when this exact string is in the list. The
                    // handler sends the same key with 1 for on and 0 for off. For example, turning
                    // Aktuality off sends ("aktuality", 0). The key used for the check and the key
                    // that is sent must stay identical.
                    widget.isChecked = tags.contains("aktuality")
                    widget.onCheckedChange = { checked ->
                        OneSignalHandler.sendTag(
                            "aktuality",
                            if (checked) 1 else 0
                        )
                    }
                    model += widget
                }

                // uredni deska notifications
                run {
                    model += W.separatorWidget()

                    val widget = SwichWidget()
                    widget.title = "Úřední deska"
                    widget.isChecked = tags.contains("uredni_deska")
                    widget.onCheckedChange = { checked ->
                        OneSignalHandler.sendTag(
                            "uredni_deska",
                            if (checked) 1 else 0
                        )
                    }
                    model += widget
                }

                // akce notifications
                run {
                    model += W.separatorWidget()

                    val widget = SwichWidget()
                    widget.title = "Akce"
                    widget.isChecked = tags.contains("akce")
                    widget.onCheckedChange = { checked ->
                        OneSignalHandler.sendTag(
                            "akce",
                            if (checked) 1 else 0
                        )
                    }
                    model += widget
                }

                // app section
                run {
                    model += W.separatorWidget()
                    val widget = TextWidget()
                    widget.textSizePx = 18f.dp
                    widget.textColorRes = R.color.black
                    widget.text = "Aplikace"
                    model.add(widget)
                }

                run {
                    val widget = RoundedButtonWidget()
                    widget.setOnClickListener(View.OnClickListener {
                        // The click returns quietly once the fragment is detached. This guard is
                        // what backs the activity!! read further down in the same click.
                        activity ?: return@OnClickListener
                        // The offline check runs before showLoading, so no loading state appears
                        // when the import cannot start.
                        if (!NetworkUtils.isOnline()) {
                            Toast.makeText(
                                getAppContext(),
                                getString(R.string.no_internet_update),
                                Toast.LENGTH_SHORT
                            ).show()
                            return@OnClickListener
                        }
                        w.showLoading()
                        val prep = CityguidePreparatorRepository()
                        // The first callback receives an error code and a message. Its work ends
                        // on the Main dispatcher because hiding the loading state and showing
                        // toasts touch the UI.
                        prep.import(
                            activity!!, { errorCode, errorMsg ->
                                GlobalScope.launch(Dispatchers.Default) {
                                    GlobalScope.launch(Dispatchers.Main) {
                                        hideLoading()

                                        // The success message appears only when there is no error
                                        // code and the message is null or blank. Any other outcome
                                        // shows the error.
                                        if (errorCode == null && errorMsg.isNullOrBlank()) {
                                            Toast.makeText(getAppContext(), "Data v aplikaci jsou nyní aktuální.", Toast.LENGTH_SHORT).show()
                                        } else {
                                            // The message is preferred and the code is the
                                            // fallback. For example, errorCode 5 with a null
                                            // message shows the error label followed by ": 5".
                                            Toast.makeText(getAppContext(), getAppContext().getString(R.string.chyba) + ": " + (errorMsg ?: errorCode), Toast.LENGTH_SHORT).show()
                                        }

                                    }
                                }
                            }, {

                            }
                        )
                    })
                    widget.text = "aktualizovat"
                    // A radius of 23 dp is half the 46 dp height, which gives the button fully
                    // rounded ends.
                    widget.heightPx = 46.dp
                    widget.roundRadiusPx = 23f.dp
                    widget.widthPx = ViewGroup.LayoutParams.MATCH_PARENT
                    widget.strokeWidthPx = 1.dp
                    widget.fillColor = EtColorRes(R.color.white)
                    widget.textColorRes = R.color.gray_darker
                    widget.strokeColorRes = R.color.gray
                    widget.typeface = Typeface.NORMAL
                    model.add(widget)
                }
                run {
                    val widget = SpaceWidget()
                    // Leaves a 10 dp gap between the update button and the version entry.
                    widget.heightPx = 10.dp
                    model.add(widget)
                }

                // The version entry is added only when the emitted value is non-null, and the
                // value is passed to W.versionWidget unchanged.
                if (it != null) {
                    run {
                        model += W.versionWidget(it)
                    }
                }

                // Because of the safe call, a null adapter means the model built above is dropped
                // and nothing on screen changes.
                w.adapter?.updateData(model)
            }
        )
    }
}
