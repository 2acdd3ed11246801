package cz.jalmevel.cityguide.utils

import android.content.Intent
import android.net.Uri
import cz.jalmevel.cityguide.RC
import cz.jalmevel.cityguide.preparator.Attribute
import cz.jalmevel.et_kutils.IntentUtils
import cz.jalmevel.et_kutils.appContext
import cz.jalmevel.et_kutils.notBlank

/**
 * A relative link ("/…") joined to the configured base URL (RC.defaultAbsoluteBaseUrl) when one is
 * set; any other link as it is.
 */
fun absolutizeUrlIfConfigured(url: String): String {
    val base = RC.defaultAbsoluteBaseUrl
    // Trimming the base's trailing slashes leaves exactly one slash at the join with the "/…"
    // link.
    return if (url.startsWith("/") && base.isNotEmpty()) base.trimEnd('/') + url else url
}

object PdfUtils {

    /**
     * Opens an attribute's PDF in the device's viewer: its link (made absolute as configured), else
     * the file URL the content gives for it.
     */
    fun showPdf(attr: Attribute) {
        // A blank link falls back to the file URL. With neither, nothing opens.
        val link = notBlank(attr.url)?.let { absolutizeUrlIfConfigured(it) } ?: attr.path?.value ?: return
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(Uri.parse(link), "application/pdf")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        IntentUtils.startSafe(appContext, intent)
    }
}
