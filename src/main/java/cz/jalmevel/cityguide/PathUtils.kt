/*
 * Opens a PDF for the user. A non-blank local path wins over the URL: the file is turned into a
 * FileProvider content URI and shown through an ACTION_VIEW intent. Otherwise the URL goes to a
 * browser intent. Both routes start activities from the application context through
 * IntentUtils.startSafe.
 */
package cz.jalmevel.cityguide

import android.content.Intent
import android.net.Uri

import androidx.core.content.FileProvider

import cz.jalmevel.et_kutils.IntentUtils
import cz.jalmevel.et_kutils.appContext
import cz.jalmevel.et_importer.util.PreparatorUtils

import java.io.File

class PathUtils {

    companion object {
        fun showPdf(path: String?, url: String?) {
            if (!path.isNullOrBlank()) {
                val file = PreparatorUtils.getLocalFileFromPath(path)
                // If the path resolves to no file, nothing opens and the URL is not tried either.
                file?.let {
                    val fileUri = Uri.fromFile(file).toString()
                    openLocalPdf(fileUri)
                }
            } else if (!url.isNullOrBlank()) {
                IntentUtils.startSafe(appContext, IntentUtils.browseURL(url, true))
            }
        }

        fun openLocalPdf(fileUri: String) {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(
                    FileProvider.getUriForFile(
                        appContext,
                        "${appContext.packageName}.fileprovider",
                        File(Uri.parse(fileUri).path!!)
                    ),
                    "application/pdf"
                )
                flags = Intent.FLAG_ACTIVITY_NO_HISTORY
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // Needed because the activity is started from the application context, not from an
                // activity.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            var toStart = intent
            if (intent.resolveActivity(appContext.packageManager) != null) {
                // With a viewer installed the user picks the app from a chooser.
                toStart = Intent.createChooser(intent, "Zvolte aplikaci pro otevření souboru PDF")
            }
            IntentUtils.startSafe(appContext, toStart)
        }
    }
}
