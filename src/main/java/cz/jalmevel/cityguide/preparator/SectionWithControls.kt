/*
 * Serializable Section with its controls and their options, but without items; each control's
 * controlSection matches the section guid.
 */
package cz.jalmevel.cityguide.preparator

import androidx.room.Embedded
import androidx.room.Relation
import java.io.Serializable

class SectionWithControls : Serializable {
    @Embedded
    var section: Section? = null
    @Relation(entity = Control::class, parentColumn = "guid", entityColumn = "controlSection")
    var controls: List<ControlPojo> = emptyList()
}
