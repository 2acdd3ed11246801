/*
 * Serializable wrapper around a nullable Item with its dates, attributes and contacts; unlike
 * ItemDemoPojo it holds the Item rather than extending it.
 */
package cz.jalmevel.cityguide.model

import cz.jalmevel.cityguide.preparator.Attribute
import cz.jalmevel.cityguide.preparator.Contact
import cz.jalmevel.cityguide.preparator.Date
import cz.jalmevel.cityguide.preparator.Item

import java.io.Serializable

class ItemPojo: Serializable {
    var distance: Float? = null
    var item: Item? = null
    var dates: List<Date> = emptyList()
    var attributes: List<Attribute> = emptyList()
    var contacts: List<Contact> = emptyList()
}
