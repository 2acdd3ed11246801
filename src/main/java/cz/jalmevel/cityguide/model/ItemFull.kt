package cz.jalmevel.cityguide.model

import androidx.room.Ignore
import androidx.room.Relation
import com.tickaroo.tikxml.annotation.Xml
import cz.jalmevel.cityguide.preparator.Attribute
import cz.jalmevel.cityguide.preparator.Contact
import cz.jalmevel.cityguide.preparator.Date
import cz.jalmevel.cityguide.preparator.Item
import cz.jalmevel.cityguide.preparator.Section
import cz.jalmevel.cityguide.utils.EditorItem

/**
 * An item with its dates, attributes, contacts and the section it belongs to. Read from an <item>
 * element like Item, its relations then filled from the same file (extractItemsFull).
 */
@Xml(name = "item")
open class ItemFull : Item() {
    /**
     * Room fills the dates whose dateItem equals this item's guid.
     */
    @Relation(parentColumn = "guid", entityColumn = "dateItem")
    @JvmField var dates: List<Date> = emptyList()

    @Relation(parentColumn = "guid", entityColumn = "attributeItem")
    @JvmField var attributes: List<Attribute> = emptyList()

    /**
     * Contacts join on the contact card, not the item's guid, so items sharing a card get the same
     * contacts.
     */
    @Relation(parentColumn = "itemContactCard", entityColumn = "contactContactCard")
    @JvmField var contacts: List<Contact> = emptyList()

    /**
     * The reverse relation: the section whose guid equals this item's itemSection, loaded as
     * SectionBrief with its controls.
     */
    @Relation(entity = Section::class, parentColumn = "itemSection", entityColumn = "guid")
    @JvmField var parentSectionBrief: SectionBrief? = null

    /**
     * Metres from the user, set when a list is sorted by distance.
     */
    @Ignore @JvmField var distance: Float? = null

    /** The online editor's item this item was made from, if any. */
    @Ignore @JvmField var originaEditorItem: EditorItem? = null
}
