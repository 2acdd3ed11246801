package cz.jalmevel.cityguide

import cz.jalmevel.cityguide.model.ItemFull
import cz.jalmevel.cityguide.model.SectionFull

/**
 * One row of a mixed list: an item or a section.
 */
data class ListItem(val item: ItemFull?, val section: SectionFull?)
