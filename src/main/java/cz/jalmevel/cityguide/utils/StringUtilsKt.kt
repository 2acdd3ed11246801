/*
 * Removes diacritics: NFD splits "č" into "c" plus a mark, and every non-ASCII character is then
 * dropped.
 */
@file:JvmName("StringUtilsKt")

package cz.jalmevel.cityguide.utils

import java.text.Normalizer

@Deprecated(message = "V et-Kutils StringUtils je jiz normilize pritomny")
fun String.normalize(): String = Normalizer.normalize(this, Normalizer.Form.NFD).replace("[^\\p{ASCII}]".toRegex(), "")
