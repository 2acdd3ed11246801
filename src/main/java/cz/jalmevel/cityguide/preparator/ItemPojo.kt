/*
 * Room result combining an Item with its dates and attributes, matched on the item's guid, and
 * contacts matched through its contact card column.
 */
package cz.jalmevel.cityguide.preparator

import androidx.room.Embedded
import androidx.room.Ignore
import androidx.room.Relation
import java.io.Serializable

class ItemPojo : Serializable {
    @Embedded
    var item: Item? = null
    @Relation(parentColumn = "guid", entityColumn = "dateItem")
    var dates: List<Date> = emptyList()
    @Relation(parentColumn = "guid", entityColumn = "attributeItem")
    var attributes: List<Attribute> = emptyList()
    @Relation(parentColumn = "itemContactCard", entityColumn = "contactContactCard")
    var contacts: List<Contact> = emptyList()

    @Ignore
    var distance: Float? = null
}
