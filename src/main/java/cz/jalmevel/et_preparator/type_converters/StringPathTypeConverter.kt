/*
 * Reads each XML value as a URL, downloads that file synchronously through the supplied OkHttp
 * client, stores a successful download with PreparatorUtils, and then wraps the original text in a
 * StringPath; writing gives back the wrapped text.
 */
package cz.jalmevel.et_preparator.type_converters

import com.tickaroo.tikxml.TypeConverter

import cz.jalmevel.et_importer.StringPath
import cz.jalmevel.et_importer.util.PreparatorUtils

import java.io.FileNotFoundException

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody

class StringPathTypeConverter(val client: OkHttpClient) : TypeConverter<StringPath> {

    @Throws(FileNotFoundException::class)
    override fun read(value: String?): StringPath {
        if (value != null && !value.isBlank()) {
            // The download blocks the parsing thread, so parsing waits for each file, and an
            // IOException from execute() propagates out of read.
            val body = downloadFileWithDynamicUrlSync(value)
            if (body != null) {
                PreparatorUtils.saveToInternalStorage(body, value)
            }
        }
        // The StringPath keeps the URL text, not a local path, and a null value becomes an empty
        // StringPath rather than null.
        return StringPath(value ?: "")
    }

    override fun write(value: StringPath?): String? {
        return value?.value
    }

    fun downloadFileWithDynamicUrlSync(fileUrl: String): ResponseBody? {
        val request = Request.Builder()
            .url(fileUrl)
            .build()

        val response = client.newCall(request).execute()
        // An error status has no file to save: its body is closed and null returned.
        return if (response.isSuccessful) response.body else null.also { response.close() }
    }
}
