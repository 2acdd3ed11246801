/*
 * Maps XML text to Boolean for TikXml: null or empty text reads as null, "true" in any letter case
 * reads as true, and any other text reads as false.
 */
package cz.jalmevel.et_preparator.type_converters

import com.tickaroo.tikxml.TypeConverter

internal class BooleanConverter : TypeConverter<Boolean> {
    override fun write(value: Boolean?): String? {
        return value?.toString()
    }

    override fun read(value: String?): Boolean? {
        return if (value.isNullOrEmpty()) {
            null
        } else {
            try {
                value.toBoolean()
            } catch (e: Exception) {
                null
            }
        }
    }
}
