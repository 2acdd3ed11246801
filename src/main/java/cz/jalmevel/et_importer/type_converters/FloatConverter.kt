/*
 * Converts XML text to and from Float for tikxml. Null or empty text reads as null. Text that
 * toFloat rejects, such as "1,5" with a decimal comma, is logged and read as null, or throws a
 * Czech-worded exception when strict is set.
 */
package cz.jalmevel.et_importer.type_converters

import com.tickaroo.tikxml.TypeConverter

import timber.log.Timber

class FloatConverter(val strict: Boolean = false) : TypeConverter<Float> {
    override fun write(value: Float?): String? = value?.toString()

    override fun read(value: String?): Float? =
        if (value.isNullOrEmpty()) {
            null
        } else {
            try {
                value.toFloat()
            } catch (e: NumberFormatException) {
                if (strict) {
                    throw Exception("Neplatný datový typ pro hodnotu: ${e.message?.split("input string: ")?.lastOrNull()} (nejedná se o Float)")
                } else {
                    Timber.e(e)
                    null
                }
            } catch (e: Exception) {
                // Failures other than number format errors are handled the same way: rethrown
                // unchanged when strict, otherwise logged and read as null.
                if (strict) {
                    throw e
                } else {
                    Timber.e(e)
                    null
                }
            }
        }
}
