/*
 * Builds the developer dialog as an AlertDialog whose view is a ScrollView around a vertical
 * layout: the message, a RecyclerView of the top widgets, two switches, a RecyclerView of the
 * bottom widgets. Only newInstance fills it. The title and message go into arguments, but the
 * delegate and both widget lists are plain fields that a system-recreated instance never gets
 * back. Each switch writes DevPrefs and tells the delegate at once, while Save only notifies the
 * delegate.
 */
package cz.jalmevel.et_kutils.fragments

import android.app.Dialog
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cz.jalmevel.et_kutils.DevPrefs
import cz.jalmevel.et_kutils.getDp
import cz.jalmevel.et_kutils.widgetBase.MyDynamicWidgetListModel
import cz.jalmevel.et_kutils.widgetBase.MyDynamicWidgetRecyclerAdapter
import cz.jalmevel.et_kutils.widgetBase.MyMapperContext
import cz.jalmevel.et_kutils.widgetBase.widgets.MyDynamicWidget

/**
 * The developer dialog: the message, the caller's upper widgets, switches for developer and debug
 * mode (kept in [DevPrefs]), the caller's lower widgets, and Save. The widgets and the delegate
 * live only as long as this instance: a dialog recreated by the system closes itself.
 */
class DevDialogFragment : DialogFragment() {

    private var delegate: IDevModeDelegate? = null
    private var topWidgets: List<MyDynamicWidget<*>> = emptyList()
    private var bottomWidgets: List<MyDynamicWidget<*>> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored instance with a null delegate also has empty widget lists. It is dismissed
        // with state loss allowed, so the dismissal can still happen after the activity has saved
        // its state.
        if (savedInstanceState != null && delegate == null) dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(getDp(24), getDp(8), getDp(24), 0)
        }
        content.addView(TextView(context).apply { text = arguments?.getString(MESSAGE) })
        content.addView(widgetList(topWidgets))
        content.addView(SwitchCompat(context).apply {
            text = "Vývojářský režim"
            // The checked state is set before the listener is attached, so showing the current
            // value neither writes DevPrefs nor calls the delegate.
            isChecked = DevPrefs.getDevMode()
            setOnCheckedChangeListener { _, checked ->
                DevPrefs.setDevMode(checked)
                delegate?.devModeChanged(checked)
            }
        })
        content.addView(SwitchCompat(context).apply {
            text = "Ladicí režim"
            isChecked = DevPrefs.getDebugMode()
            setOnCheckedChangeListener { _, checked ->
                DevPrefs.setDebugMode(checked)
                // The delegate only takes the developer mode, so a debug change reports the stored
                // developer mode and not the debug flag.
                delegate?.devModeChanged(DevPrefs.getDevMode())
            }
        })
        content.addView(widgetList(bottomWidgets))

        return AlertDialog.Builder(context)
            .setTitle(arguments?.getString(TITLE))
            .setView(ScrollView(context).apply { addView(content) })
            .setPositiveButton("Uložit") { _, _ -> delegate?.devModeSaved() }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    private fun widgetList(widgets: List<MyDynamicWidget<*>>): RecyclerView =
        RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(context)
            // Nested scrolling is off so each inner list scrolls with the outer ScrollView instead
            // of by itself.
            isNestedScrollingEnabled = false
            // Each list gets its own adapter and MyMapperContext; an empty widget list gives an
            // empty RecyclerView.
            adapter = MyDynamicWidgetRecyclerAdapter(context, MyMapperContext()).apply {
                updateData(MyDynamicWidgetListModel().apply { addAll(widgets) })
            }
        }

    companion object {
        private const val TITLE = "title"
        private const val MESSAGE = "message"

        /**
         * This is the only way to get a working dialog, because the delegate and widgets are set
         * only here.
         */
        fun newInstance(
            title: String,
            message: String,
            delegate: IDevModeDelegate,
            topWidgets: List<MyDynamicWidget<*>>,
            bottomWidgets: List<MyDynamicWidget<*>>
        ): DevDialogFragment = DevDialogFragment().apply {
            arguments = Bundle().apply {
                putString(TITLE, title)
                putString(MESSAGE, message)
            }
            this.delegate = delegate
            this.topWidgets = topWidgets
            this.bottomWidgets = bottomWidgets
        }
    }
}
