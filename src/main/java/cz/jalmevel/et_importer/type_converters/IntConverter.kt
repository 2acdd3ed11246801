/*
 * Converts XML text to and from Int for tikxml. Null or empty text reads as null, and text that
 * cannot be parsed is logged and read as null unless strict is set, when it throws.
 */
package cz.jalmevel.et_importer.type_converters

import com.tickaroo.tikxml.TypeConverter

import timber.log.Timber

class IntConverter(val strict: Boolean = false) : TypeConverter<Int> {
    override fun write(value: Int?): String? = value?.toString()

    override fun read(value: String?): Int? =
        if (value.isNullOrEmpty()) {
            null
        } else {
            try {
                // Out-of-range text also fails here: "2147483648" is one past Int.MAX_VALUE, so it
                // reads as null, or throws when strict.
                value.toInt()

            } catch (e: NumberFormatException) {
                if (strict) {
                    throw Exception("Neplatný datový typ pro hodnotu: ${e.message?.split("input string: ")?.lastOrNull()} (nejedná se o Int)")
                } else {
                    Timber.e(e)
                    null
                }
            } catch (e: Exception) {
                if (strict) {
                    throw e
                } else {
                    Timber.e(e)
                    null
                }
            }
        }
}
