/*
 * Wraps each network response body so that reading it reports to a ProgressListener the bytes read
 * so far against the body's length; CityguideClient.Config adds it as a network interceptor when a
 * listener is given.
 */
package cz.jalmevel.cityguide.preparator

import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.buffer
import pl.gumyns.retrofit_progress.ProgressListener

/**
 * Reports to the listener how much of each response body has been read, out of its length.
 */
class ProgressInterceptor(private val listener: ProgressListener) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val body = response.body ?: return response
        return response.newBuilder().body(ProgressBody(body, listener)).build()
    }

    private class ProgressBody(private val body: ResponseBody, private val listener: ProgressListener) : ResponseBody() {
        /**
         * Built lazily, so body.source() is wrapped once on first use and every source() call
         * returns that same stream.
         */
        private val source: BufferedSource by lazy {
            object : ForwardingSource(body.source()) {
                var total = 0L
                override fun read(sink: Buffer, byteCount: Long): Long {
                    val read = super.read(sink, byteCount)
                    // The end-of-stream -1 is not added, so total stays a byte count, but the
                    // listener still gets one final call.
                    if (read != -1L) total += read
                    listener.update(total, body.contentLength())
                    return read
                }
            }.buffer()
        }

        override fun contentType(): MediaType? = body.contentType()
        override fun contentLength(): Long = body.contentLength()
        override fun source(): BufferedSource = source
    }
}
