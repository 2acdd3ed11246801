package cz.jalmevel.et_importer.util

import android.graphics.BitmapFactory
import cz.jalmevel.et_kutils.appContext
import okhttp3.ResponseBody
import java.io.File
import java.security.MessageDigest

/**
 * Files that the content XML names by URL: downloaded during the import into the app's files
 * folder under a name made from the URL, or bundled with the app in assets/Caches/ under that name.
 */
object PreparatorUtils {

    private const val DIR = "preparator"
    private const val BUNDLED = "Caches/"

    /**
     * The local name of a URL's file: the MD5 of the URL, with the URL's file extension.
     */
    fun getLocalFilename(url: String): String {
        // The same URL always gives the same name, so a file is found again by its URL alone.
        val md5 = MessageDigest.getInstance("MD5").digest(url.toByteArray())
            .joinToString("") { "%02x".format(it) }
        val ext = url.substringBefore('?').substringBefore('#').substringAfterLast('/').substringAfterLast('.', "")
        // No extension, or one longer than 5 characters, gives the bare hash.
        return if (ext.isEmpty() || ext.length > 5) md5 else "$md5.$ext"
    }

    private fun localFile(url: String): File = File(File(appContext.filesDir, DIR), getLocalFilename(url))

    /**
     * Stores a downloaded body as the URL's local file, replacing an older copy only when the whole
     * body was read.
     */
    fun saveToInternalStorage(body: ResponseBody, url: String) {
        val target = localFile(url)
        target.parentFile?.mkdirs()
        // The body is written to a .part file first, so a failed download leaves the old copy in
        // place.
        val part = File(target.path + ".part")
        body.use { b -> part.outputStream().use { b.byteStream().copyTo(it) } }
        // When the rename reports failure, the part is copied over the target and then removed.
        if (!part.renameTo(target)) {
            part.copyTo(target, true)
            part.delete()
        }
    }

    /**
     * The downloaded file of a URL, or null when there is none.
     */
    fun getLocalFileFromPath(path: String): File? = localFile(path).takeIf { it.isFile }

    fun getLocalFilePath(path: String): String? = getLocalFileFromPath(path)?.absolutePath

    /**
     * What to hand Glide for an image URL: the bundled image as a Bitmap, else the downloaded File,
     * else null (then the URL itself is loaded).
     */
    fun getImageToLoadByGlide(url: String?): Any? {
        if (url.isNullOrBlank()) return null
        // A missing or undecodable bundled asset gives null, and the downloaded file is tried
        // next.
        val bundled = try {
            appContext.assets.open(BUNDLED + getLocalFilename(url)).use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            null
        }
        return bundled ?: getLocalFileFromPath(url)
    }
}
