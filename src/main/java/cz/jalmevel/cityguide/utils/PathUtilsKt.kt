/*
 * Copies the stream into this file and overwrites it; both streams are closed afterwards, even on
 * failure.
 */
@file:JvmName("PathUtilsKt")

package cz.jalmevel.cityguide.utils

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.InputStream

@Throws(FileNotFoundException::class)
fun File.copyInputStreamToFile(inputStream: InputStream) {
    inputStream.use { input ->
        FileOutputStream(this).use { output ->
            input.copyTo(output)
        }
    }
}
