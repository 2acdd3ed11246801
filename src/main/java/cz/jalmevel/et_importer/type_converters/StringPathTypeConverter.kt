package cz.jalmevel.et_importer.type_converters

import com.tickaroo.tikxml.TypeConverter

import cz.jalmevel.et_importer.util.PreparatorUtils
import cz.jalmevel.et_importer.StringPath

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody

class StringPathTypeConverter(val client: OkHttpClient) : TypeConverter<StringPath> {

    /**
     * Downloads the file synchronously on the calling thread before returning, so this must not
     * run on the main thread; the returned path is the original URL text.
     */
    override fun read(value: String?): StringPath {
        if (!value.isNullOrBlank()) {
            downloadFileWithDynamicUrlAsync(value)
                ?.let { PreparatorUtils.saveToInternalStorage(it,value) }
        }
        return StringPath(value.orEmpty())
    }

    override fun write(value: StringPath?): String? {
        return value?.value
    }

    fun downloadFileWithDynamicUrlAsync(fileUrl: String): ResponseBody? {
        val request: Request = Request.Builder().url(fileUrl).build()
        // The response body is passed on without a status check, so an error page body is saved as
        // well.
        return client.newCall(request).execute().body
    }
}
