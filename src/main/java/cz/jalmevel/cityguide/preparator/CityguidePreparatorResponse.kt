package cz.jalmevel.cityguide.preparator

import com.tickaroo.tikxml.annotation.Element
import com.tickaroo.tikxml.annotation.Xml
import cz.jalmevel.cityguide.model.ItemFull
import cz.jalmevel.et_importer.Commands
import cz.jalmevel.et_importer.Content

/**
 * A content file:
 * <preparator>
 *   <Content guid="1" updateContentUrl="where the next update is read"/>
 *   <commands><Item delete="guid"/>...</commands>
 *   <entities><section .../><item .../><control .../><option .../><attribute .../><date .../><contact .../></entities>
 * </preparator>
 * Every part is optional; rows are given as attributes named like their columns. The commands run
 * while the file is read.
 */
@Xml(name = "preparator")
class CityguidePreparatorResponse {
    /**
     * Absent when the file leaves the content metadata alone; the stored Content and its update
     * URL then stay.
     */
    @JvmField @Element var content: Content? = null
    /**
     * Read through CommandsTypeAdapter, which deletes rows as it reads; saveResponseToDB does not
     * use this object.
     */
    @JvmField @Element var commands: Commands? = null
    @JvmField @Element var entities: Entities? = null
}

/**
 * The rows of a content file, by table.
 */
@Xml(name = "entities")
class Entities {
    @JvmField @Element var section: MutableList<Section>? = null
    /**
     * Read as ItemFull so extractItemsFull can attach relations; saved through itemDao as Item
     * rows.
     */
    @JvmField @Element var item: MutableList<ItemFull>? = null
    @JvmField @Element var control: MutableList<Control>? = null
    @JvmField @Element var option: MutableList<Option>? = null
    @JvmField @Element var attribute: MutableList<Attribute>? = null
    @JvmField @Element var date: MutableList<Date>? = null
    @JvmField @Element var contact: MutableList<Contact>? = null

    /**
     * The items as ItemFull, each with its own dates, attributes and contacts from this file.
     */
    fun extractItemsFull(): List<ItemFull> = item.orEmpty().onEach { full ->
        full.dates = date.orEmpty().filter { it.dateItem == full.guid }
        // Matches only rows of this same file; rows already stored are not looked up.
        full.attributes = attribute.orEmpty().filter { it.attributeItem == full.guid }
        // Items without a card get no contacts, so contacts with a null card never match them.
        full.contacts = if (full.itemContactCard == null) emptyList()
            else contact.orEmpty().filter { it.contactContactCard == full.itemContactCard }
    }
}
