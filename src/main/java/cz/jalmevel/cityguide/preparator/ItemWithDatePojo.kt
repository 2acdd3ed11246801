/*
 * Serializable Room result holding an Item and the Date rows whose dateItem equals its guid.
 */
package cz.jalmevel.cityguide.preparator

import androidx.room.Embedded
import androidx.room.Relation
import java.io.Serializable

class ItemWithDatePojo : Serializable {
    @Embedded
    var item: Item? = null
    @Relation(entity = Date::class, parentColumn = "guid", entityColumn = "dateItem")
    var dates: List<Date> = emptyList()
}
