/*
 * Item with its Date and Attribute rows matched on guid; unlike ItemPojo, it has no contacts or
 * distance and is not Serializable.
 */
package cz.jalmevel.cityguide.preparator

import androidx.room.Embedded
import androidx.room.Relation

class ItemPojoDashboard {
    @Embedded
    var item: Item? = null
    @Relation(parentColumn = "guid", entityColumn = "dateItem")
    var dates: List<Date> = emptyList()
    @Relation(parentColumn = "guid", entityColumn = "attributeItem")
    var attributes: List<Attribute> = emptyList()
}
