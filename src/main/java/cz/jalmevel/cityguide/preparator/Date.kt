/*
 * Room entity and TikXml mapping for an item's time spans, stored in the Date table and indexed by
 * dateItem.
 */
package cz.jalmevel.cityguide.preparator

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.tickaroo.tikxml.annotation.Attribute
import com.tickaroo.tikxml.annotation.Xml
import java.io.Serializable

/**
 * A time span of an item (dateItem); endDate may be missing.
 */
@Xml(name = "date")
@Entity(tableName = "Date", indices = [Index("dateItem")])
open class Date : Serializable {
    @PrimaryKey @JvmField @Attribute var guid: Long = 0
    @JvmField @Attribute var dateItem: Long? = null
    /**
     * java.util.Date is written in full because this class's own name, Date, shadows it in this
     * package.
     */
    @JvmField @Attribute var startDate: java.util.Date? = null
    @JvmField @Attribute var endDate: java.util.Date? = null
}
