package cz.jalmevel.cityguide.model

import androidx.room.Relation
import cz.jalmevel.cityguide.preparator.Attribute
import cz.jalmevel.cityguide.preparator.Control
import cz.jalmevel.cityguide.preparator.Item
import cz.jalmevel.cityguide.preparator.Section

/**
 * A section with its controls and its items, each item with its dates, attributes and contacts.
 */
open class SectionFull : Section() {
    /**
     * Room fills this from the Control rows whose controlSection equals this section's guid, and
     * items likewise by itemSection.
     */
    @Relation(entity = Control::class, parentColumn = "guid", entityColumn = "controlSection")
    @JvmField var controls: List<ControlFull> = emptyList()

    @Relation(entity = Item::class, parentColumn = "guid", entityColumn = "itemSection")
    @JvmField var items: List<ItemFull> = emptyList()

    /** The attributes of the section's items. */
    val attributes: List<Attribute> get() = items.flatMap { it.attributes }
}
