/*
 * Subclasses Section directly, adding control holders and demo items, initially empty.
 */
package cz.jalmevel.cityguide.model

import cz.jalmevel.cityguide.preparator.Section

class SectionDemoPojo: Section() {
    var controls: List<ControlPojo> = emptyList()
    var items: List<ItemDemoPojo> = emptyList()
}
