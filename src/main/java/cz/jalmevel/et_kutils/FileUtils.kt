package cz.jalmevel.et_kutils

import androidx.annotation.RawRes

/**
 * Needs appContext set before the first call.
 */
object FileUtils {
    /** The text (JSON) of a raw resource, read as UTF-8. */
    fun getJsonFromRaw(@RawRes res: Int): String =
        appContext.resources.openRawResource(res).bufferedReader(Charsets.UTF_8).use { it.readText() }
}
