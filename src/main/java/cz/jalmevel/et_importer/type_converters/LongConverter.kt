/*
 * Converts XML text to and from Long for tikxml, using the same null and strict rules as the other
 * numeric converters. Strict reads also record each parsed value in one list in the companion
 * object, which every instance shares and which lastConverted renders.
 */
package cz.jalmevel.et_importer.type_converters

import com.tickaroo.tikxml.TypeConverter

import timber.log.Timber

class LongConverter(val strict: Boolean = false) : TypeConverter<Long> {
    override fun write(value: Long?): String? = value?.toString()

    override fun read(value: String?): Long? =
        if (value.isNullOrEmpty()) {
            null
        } else {
            try {
                // Only values that parsed successfully are recorded, and only by strict
                // converters.
                value.toLong().also {
                    if (strict)
                        add(it)
                }
            } catch (e: NumberFormatException) {
                if (strict) {
                    throw Exception("Neplatný datový typ pro hodnotu: ${e.message?.split("input string: ")?.lastOrNull()} (nejedná se o Long)")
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

    companion object {

        private val lastConvertedLongs = mutableListOf<Long>()

        // Keeps the most recently converted values, newest first
        private fun add(guid: Long?) {
            guid ?: return

            // The size check runs before the insert, so the list can hold 11 entries. At 11, the
            // oldest entry (index 10) is dropped before the new value goes in front.
            if (lastConvertedLongs.size > 10)
                lastConvertedLongs.removeAt(10)
            lastConvertedLongs.add(0, guid)
        }

        /**
         * Shows a header line followed by one value per line, or a fixed message when nothing has
         * been recorded.
         */
        val lastConverted: String
            get() = if (lastConvertedLongs.isNotEmpty())
                "Poslední zkonvertované Long:\n${lastConvertedLongs.joinToString("\n")}"
            else
                "Žádné předcházející zkonvertované Long."
    }

}
