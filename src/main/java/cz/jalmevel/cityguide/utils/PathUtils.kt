/*
 * Opens a PDF from a local path or, when path is null or blank, browses url. A bundled copy under
 * assets "Caches/" wins and is copied to a temp file in cacheDir; otherwise PreparatorUtils
 * resolves a local file. The file goes to openLocalPdf, which shares it through FileProvider with
 * a PDF viewer. A non-blank path that gives no file opens nothing, and url is not tried, because
 * the if block yields Unit and not null.
 */
package cz.jalmevel.cityguide.utils

import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import cz.jalmevel.et_importer.util.PreparatorUtils
import cz.jalmevel.et_kutils.IntentUtils
import cz.jalmevel.et_kutils.appContext
import cz.jalmevel.et_kutils.startSafe
import java.io.File
import java.io.InputStream

class PathUtils {
    companion object {
        /**
        * This is a utility function for open a pdf file or path to web
         * i foreseen emptyPath which is uses a url instead
        */
        fun showPdf(path: String?, url: String?) {
            path?.takeUnless { it.isBlank() }?.let { notEmptyPath ->
                val filename = PreparatorUtils.getLocalFilename(notEmptyPath)
                // Any failure to open the asset, a missing one included, gives null and leads to
                // the local-file lookup.
                val stream: InputStream? = try { appContext.assets.open("Caches/" + filename) } catch (e: Exception) { null }

                val file = if (stream == null)
                    PreparatorUtils.getLocalFileFromPath(notEmptyPath)
                else
                    File.createTempFile(filename.replace(".pdf", ""), ".pdf", appContext.cacheDir).also { it.copyInputStreamToFile(stream) }

                if (file != null) {
                    val uri = Uri.fromFile(file)
                    openLocalPdf(uri.toString())
                }
            } ?: url?.takeUnless { it.isNullOrBlank() }?.let { url ->
                startSafe(appContext, IntentUtils.browseURL(url,true))
            }

        }

        @Deprecated(message = "Pouzivej FileUtils z et-kutils")
        fun openLocalPdf(fileUri: String) {
            val intent =  Intent(Intent.ACTION_VIEW)
            // The authority packageName + ".fileprovider" must match the provider declared for the
            // app; path!! throws if the URI has no path.
            intent.setDataAndType(
                FileProvider.getUriForFile(
                    appContext,
                    "" + appContext.packageName + ".fileprovider",
                    File(Uri.parse(fileUri).path!!)
                ),
                "application/pdf")
            // setFlags wipes earlier flags before the grant and new-task flags are added; NEW_TASK
            // is needed because appContext is not an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            var toStart = intent
            // With no matching activity, the bare intent is still handed to startSafe.
            if (intent.resolveActivity(appContext.packageManager) != null) {
                // With a viewer installed the user picks the app from a chooser.
                toStart = Intent.createChooser(intent, "Zvolte aplikaci pro otevření souboru PDF")
            }
            startSafe(appContext, toStart)
        }
    }
}
