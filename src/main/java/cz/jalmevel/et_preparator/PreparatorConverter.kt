/*
 * Room type converters that store StringPath as its string value and Date as epoch milliseconds,
 * so a Date at the epoch is stored as 0; nulls pass through in both directions.
 */
package cz.jalmevel.et_preparator

import androidx.room.TypeConverter
import cz.jalmevel.et_importer.StringPath
import java.util.Date

class PreparatorConverter {

    @TypeConverter
    fun stringToPath(data: String?): StringPath? {
        if(data==null)
            return null
        return StringPath(data)
    }

    @TypeConverter
    fun pathToString(path:StringPath?): String? {
        return path?.value
    }

    @TypeConverter
    fun fromTimestamp(value: Long?): Date? {
        return if (value == null) null else Date(value)
    }

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? {
        return date?.time
    }
}
