package cz.jalmevel.et_kutils

/** The string, or null when it is null or blank. */
fun notBlank(text: String?): String? = if (text.isNullOrBlank()) null else text

/** This string, or null when it is null or blank. */
@JvmName("notBlankReceiver")
fun String?.notBlank(): String? = notBlank(this)
