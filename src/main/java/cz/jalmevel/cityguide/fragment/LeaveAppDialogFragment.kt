/*
 * Confirms leaving the app before a section's link is followed. The section travels in the
 * fragment's arguments, and the OK button reads it back and hands its url to open. open picks the
 * target from the url's scheme and its androidPackage query parameter. Cancel does nothing, and so
 * does OK when the section or its url is null.
 */
package cz.jalmevel.cityguide.fragment

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import cz.jalmevel.cityguide.R
import cz.jalmevel.cityguide.model.SectionBrief
import cz.jalmevel.et_kutils.ChromeTabUtils
import cz.jalmevel.et_kutils.appContext
import cz.jalmevel.et_kutils.getETColor
import cz.jalmevel.et_kutils.startSafe

/**
 * Asks before a link leads out of the app; OK opens the section's link outside: a web page in a
 * Chrome tab, a cityguide://open link's app (its store page when it isn't installed).
 */
class LeaveAppDialogFragment : DialogFragment() {

    /**
     * Read from the arguments on each access, so it survives recreation of the fragment; null when
     * the key is missing or holds another type.
     */
    private val section get() = arguments?.getSerializable(SECTION) as? SectionBrief

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.leave_app)
            .setPositiveButton(R.string.ok) { _, _ -> section?.url?.let { open(it) } }
            .setNegativeButton(R.string.cancel, null)
            .create()

    private fun open(url: String) {
        val uri = Uri.parse(url)
        val androidPackage = uri.getQueryParameter("androidPackage")
        if (uri.scheme == "cityguide" && androidPackage != null) {
            val intent = appContext.packageManager.getLaunchIntentForPackage(androidPackage)
                ?: Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$androidPackage"))
            // NEW_TASK is added because the activity is started from the application context
            // rather than from an activity.
            startSafe(appContext, intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } else {
            ChromeTabUtils.launch(url, appContext.getETColor(R.color.primaryEtColor))
        }
    }

    companion object {
        private const val SECTION = "SECTION"

        fun newInstance(section: SectionBrief?) = LeaveAppDialogFragment().apply {
            arguments = Bundle().apply { putSerializable(SECTION, section) }
        }
    }
}
