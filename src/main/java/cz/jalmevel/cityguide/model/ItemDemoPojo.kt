/*
 * Subclasses Item itself, adding a nullable distance and dates, attributes and contacts lists that
 * start empty.
 */
package cz.jalmevel.cityguide.model

import cz.jalmevel.cityguide.preparator.Attribute
import cz.jalmevel.cityguide.preparator.Contact
import cz.jalmevel.cityguide.preparator.Date
import cz.jalmevel.cityguide.preparator.Item

class ItemDemoPojo: Item() {
    /**
     * Stays null until assigned, so readers must handle a missing distance.
     */
    var distance: Float? = null
    var dates: List<Date> = emptyList()
    var attributes: List<Attribute> = emptyList()
    var contacts: List<Contact> = emptyList()
}
