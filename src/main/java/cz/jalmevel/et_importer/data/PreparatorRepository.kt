package cz.jalmevel.et_importer.data

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LiveData
import cz.jalmevel.et_importer.ContentDao
import kotlinx.coroutines.runBlocking
import pl.gumyns.retrofit_progress.ProgressListener
import retrofit2.HttpException
import java.util.concurrent.Executors

/**
 * Imports content files into the database: the whole content from defaultUrl the first time, then
 * the updates from the URL that the last file gave (Content.updateContentUrl).
 */
abstract class PreparatorRepository<T> {

    /**
     * Where the whole content is read when no update URL is known.
     */
    abstract val defaultUrl: String

    /**
     * Only queried from the executor thread inside import, never on the caller's thread.
     */
    protected abstract val contentDao: ContentDao

    /**
     * The URL the next update is read from, null before the first import.
     */
    val updateContentUrlLiveData: LiveData<String?> by lazy { contentDao.getUpdateContentUrl() }

    abstract suspend fun importSync(url: String, progressListener: ProgressListener? = null): T

    abstract fun saveResponseToDB(response: T)

    /**
     * Imports from the update URL, or defaultUrl before the first import. onDbImported runs once the
     * data is stored; onFinished runs last, on the main thread, with (null, null) on success, else
     * the HTTP status (null when there was no response) and the error message.
     */
    fun import(
        activity: Activity,
        onFinished: (Int?, String?) -> Unit,
        onDbImported: () -> Unit,
        progressListener: ProgressListener? = null
    ) {
        // EXECUTOR is one thread shared by every subclass, so imports from all repositories run
        // one at a time.
        EXECUTOR.execute {
            val content: cz.jalmevel.et_importer.Content? = contentDao.getContent()
            // A blank stored update URL counts as none, so defaultUrl is used.
            val url = content?.updateContentUrl?.takeUnless { it.isBlank() } ?: defaultUrl
            run(url, onFinished, onDbImported, progressListener)
        }
    }

    /**
     * Imports from the given URL, as import does.
     */
    fun importCustomUrl(
        url: String,
        activity: Activity,
        onFinished: (Int?, String?) -> Unit,
        onDbImported: () -> Unit,
        progressListener: ProgressListener? = null
    ) {
        EXECUTOR.execute { run(url, onFinished, onDbImported, progressListener) }
    }

    private fun run(url: String, onFinished: (Int?, String?) -> Unit, onDbImported: () -> Unit, progressListener: ProgressListener?) {
        var code: Int? = null
        var message: String? = null
        try {
            // This already runs on the executor thread, so blocking it to wait for the suspend
            // import is intended.
            val response = runBlocking { importSync(url, progressListener) }
            // Saved only after a whole response arrived; onDbImported runs only when saving didn't
            // throw.
            saveResponseToDB(response)
            onDbImported()
        } catch (e: HttpException) {
            code = e.code()
            // The server's error body is preferred; when it is missing or blank, the status
            // message is used.
            message = e.response()?.errorBody()?.string()?.takeUnless { it.isBlank() } ?: e.message()
        } catch (e: Exception) {
            // Any other failure, such as network, parsing or database, leaves the code null.
            message = e.message ?: e.toString()
        }
        // Posted to the main thread so onFinished can touch views; it runs once per call, on
        // success or failure.
        MAIN.post { onFinished(code, message) }
    }

    companion object {
        private val EXECUTOR = Executors.newSingleThreadExecutor()
        private val MAIN = Handler(Looper.getMainLooper())

        /**
         * Tells the user that this version is too old, offering the app's store page.
         */
        fun showUpdateDialog(activity: Activity, title: String?, text: String?) {
            // Not cancelable, so the dialog closes only through OK.
            AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(text)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    val store = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${activity.packageName}"))
                    // market: links need a store app; without one, the same app's store web page
                    // opens.
                    try {
                        activity.startActivity(store)
                    } catch (e: ActivityNotFoundException) {
                        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${activity.packageName}")))
                    }
                }
                .show()
        }
    }
}
