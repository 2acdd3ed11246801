package cz.jalmevel.cityguide

import cz.jalmevel.cityguide.model.ItemFull
import cz.jalmevel.cityguide.model.SectionFull

/**
 * One row of a list: an item of a section, or a section with its parent section and, for a header,
 * the rows under it.
 */
class ListItem(
    val item: ItemFull?,
    val section: SectionFull?,
    val subrows: List<ListItem>? = null,
    val parentSection: SectionFull? = null
) {
    /**
     * The section constructors leave item null, so ListItemResolver treats these rows as sections.
     * This one is a row with no subrows.
     */
    constructor(section: SectionFull, parentSection: SectionFull?) : this(null, section, null, parentSection)

    /**
     * A header together with the rows shown under it.
     */
    constructor(section: SectionFull, subrows: List<ListItem>?, parentSection: SectionFull?) : this(null, section, subrows, parentSection)
}
