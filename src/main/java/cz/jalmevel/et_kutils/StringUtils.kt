package cz.jalmevel.et_kutils

import cz.jalmevel.cityguide.utils.normalize as appNormalize
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/** The string, or null when it is null or blank. */
fun notBlank(text: String?): String? = if (text.isNullOrBlank()) null else text

/** This string, or null when it is null or blank. */
@JvmName("notBlankReceiver")
fun String?.notBlank(): String? = notBlank(this)

/** The string without diacritics, e.g. "Příbram" becomes "Pribram" (the app's StringUtilsKt.normalize). */
@Suppress("DEPRECATION")
fun String.normalize(): String = appNormalize()

/**
 * The characters with a space after each, spaces dropped, e.g. "777 123" becomes "7 7 7 1 2 3", so
 * a screen reader reads a number digit by digit; "" for null.
 */
fun String?.spaceAfterChar(): String =
    this?.filterNot { it.isWhitespace() }?.toList()?.joinToString(" ") ?: ""

/** This value's text as a text/plain request part; "" for null. */
fun Any?.toPlainTextRequestBody(): RequestBody =
    (this?.toString() ?: "").toRequestBody("text/plain".toMediaType())
