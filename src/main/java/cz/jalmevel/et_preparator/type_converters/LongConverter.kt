/*
 * Maps XML text to Long for TikXml; null, empty or unparsable text, including decimals such as
 * "1.0", reads as null.
 */
package cz.jalmevel.et_preparator.type_converters

import com.tickaroo.tikxml.TypeConverter

internal class LongConverter : TypeConverter<Long> {
    override fun write(value: Long?): String? {
        return value?.toString()
    }

    override fun read(value: String?): Long? {
        return if (value.isNullOrEmpty()) {
            null
        } else {
            try {
                value.toLong()
            } catch (e: Exception) {
                null
            }
        }
    }
}
