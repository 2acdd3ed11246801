/*
 * Maps XML text to Int for TikXml; null, empty, non-numeric or out-of-range text such as
 * "3000000000" reads as null.
 */
package cz.jalmevel.et_preparator.type_converters

import com.tickaroo.tikxml.TypeConverter

internal class IntConverter : TypeConverter<Int> {
    override fun write(value: Int?): String? {
        return value?.toString()
    }

    override fun read(value: String?): Int? {
        return if (value.isNullOrEmpty()) {
            null
        } else {
            try {
                value.toInt()
            } catch (e: Exception) {
                null
            }
        }
    }
}
