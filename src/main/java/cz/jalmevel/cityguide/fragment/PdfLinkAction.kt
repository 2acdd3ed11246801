/*
 * Opens an attribute's URL in a custom tab tinted with the attributes' primary colour,
 * absolutizing it first when configured. Without a usable URL, a dialog is shown, but only in dev
 * or debug builds.
 */
package cz.jalmevel.cityguide.fragment

import androidx.appcompat.app.AlertDialog
import cz.jalmevel.cityguide.R
import cz.jalmevel.cityguide.preparator.Attribute
import cz.jalmevel.cityguide.utils.absolutizeUrlIfConfigured
import cz.jalmevel.et_kutils.ChromeTabUtils
import cz.jalmevel.et_kutils.DevPrefs
import cz.jalmevel.et_kutils.appContext
import cz.jalmevel.et_kutils.etColor
import cz.jalmevel.et_kutils.notBlank

class PdfLinkAction(
    private val attr: Attribute,
    private val attributes: List<Attribute>,
    private val fragment: DetailFragment
) : () -> Unit {
    override fun invoke() {
        // When notBlank yields null, plainLink is null and control falls to the dev-only dialog
        // branch.
        val plainLink = notBlank(attr.url)?.let { absolutizeUrlIfConfigured(it) }
        DevPrefs.isDevOrDebug()
        if (plainLink != null) {
            ChromeTabUtils.launch(plainLink, attributes.etColor(R.color.primaryEtColor))
        } else if (DevPrefs.isDevOrDebug()) {
            // Missing URL is only reported in dev/debug builds
            AlertDialog.Builder(fragment.requireActivity(), R.style.FilterDialogTheme)
                .setMessage(appContext.getString(R.string.attribute_has_no_url))
                .create().show()
        }
    }
}
