// Stand-in for the listener of the retrofit-progress library (pl.gumyns.retrofit_progress), which the
// registry doesn't serve: told how many bytes of a download have been read out of its length.
package pl.gumyns.retrofit_progress

fun interface ProgressListener {
    fun update(bytesRead: Long, contentLength: Long)
}
