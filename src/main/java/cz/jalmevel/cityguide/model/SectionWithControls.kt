/*
 * Serializable pairing of a nullable Section with its ControlPojo list.
 */
package cz.jalmevel.cityguide.model

import cz.jalmevel.cityguide.preparator.Section

import java.io.Serializable

class SectionWithControls: Serializable {
    var section: Section? = null
    var controls: List<ControlPojo> = emptyList()
}
