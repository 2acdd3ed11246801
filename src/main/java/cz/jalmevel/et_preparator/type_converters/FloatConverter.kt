/*
 * Maps XML text to Float for TikXml; null or empty text reads as null, as does text that toFloat
 * rejects, such as "1,5".
 */
package cz.jalmevel.et_preparator.type_converters

import com.tickaroo.tikxml.TypeConverter

internal class FloatConverter : TypeConverter<Float> {
    override fun write(value: Float?): String? {
        return value?.toString()
    }

    override fun read(value: String?): Float? {
        return if (value.isNullOrEmpty()) {
            null
        } else {
            try {
                value.toFloat()
            } catch (e: Exception) {
                null
            }
        }
    }
}
