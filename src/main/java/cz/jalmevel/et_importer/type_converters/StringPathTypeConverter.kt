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
            downloadFileWithDynamicUrlSync(value)
                ?.let { PreparatorUtils.saveToInternalStorage(it,value) }
        }
        return StringPath(value.orEmpty())
    }

    override fun write(value: StringPath?): String? {
        return value?.value
    }

    fun downloadFileWithDynamicUrlSync(fileUrl: String): ResponseBody? {
        val request: Request = Request.Builder().url(fileUrl).build()
        // Only a successful response's body is passed on; an error status is closed and gives null,
        // so no error page is saved as the file.
        val response = client.newCall(request).execute()
        return if (response.isSuccessful) response.body else null.also { response.close() }
    }
}
