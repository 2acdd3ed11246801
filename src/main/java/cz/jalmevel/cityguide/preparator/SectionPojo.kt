/*
 * Section with its ControlPojo controls and ItemPojo items, both linked through the section's
 * guid.
 */
package cz.jalmevel.cityguide.preparator

import androidx.room.Embedded
import androidx.room.Relation

class SectionPojo {
    @Embedded
    var section: Section? = null

    @Relation(entity = Control::class, parentColumn = "guid", entityColumn = "controlSection")
    var controls: List<ControlPojo> = emptyList()

    /**
     * Replaced in place when hidden or passed items are filtered out.
     */
    @Relation(entity = Item::class, parentColumn = "guid", entityColumn = "itemSection")
    var items: List<ItemPojo> = emptyList()
}
