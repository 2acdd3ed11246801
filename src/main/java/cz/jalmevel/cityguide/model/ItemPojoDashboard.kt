/*
 * Holds an Item with only its dates and attributes, and is not Serializable.
 */
package cz.jalmevel.cityguide.model

import cz.jalmevel.cityguide.preparator.Attribute
import cz.jalmevel.cityguide.preparator.Date
import cz.jalmevel.cityguide.preparator.Item

class ItemPojoDashboard {
    var item: Item? = null
    var dates: List<Date> = emptyList()
    var attributes: List<Attribute> = emptyList()
}
