/*
 * Converts XML text to and from Boolean for tikxml. Null or empty text reads as null. Text that is
 * not a boolean is either logged with Timber and read as null, or, with strict set, rethrown as an
 * exception whose Czech message names the value.
 */
package cz.jalmevel.et_importer.type_converters

import com.tickaroo.tikxml.TypeConverter

import timber.log.Timber

class BooleanConverter(val strict: Boolean = false) : TypeConverter<Boolean> {
    override fun write(value: Boolean?): String? = value?.toString()

    override fun read(value: String?): Boolean? =
        if (value.isNullOrEmpty()) {
            null
        } else {
            try {
                // Only "true" and "false" (case-insensitive) are booleans; any other text fails
                // like a number that cannot be read.
                value.lowercase().toBooleanStrictOrNull() ?: throw NumberFormatException("For input string: $value")
            } catch (e: NumberFormatException) {
                if (strict) {
                    // The value shown is the text after "input string: " in the message, so "For
                    // input string: yes" gives yes.
                    throw Exception("Neplatný datový typ pro hodnotu: ${e.message?.split("input string: ")?.lastOrNull()} (nejedná se o Boolean)")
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
