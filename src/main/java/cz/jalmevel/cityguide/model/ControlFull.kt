/*
 * Room fills options with the Option rows whose optionControl matches this control's guid; the
 * list is empty until then.
 */
package cz.jalmevel.cityguide.model

import androidx.room.Relation
import cz.jalmevel.cityguide.preparator.Control
import cz.jalmevel.cityguide.preparator.Option

/**
 * A control with its options.
 */
open class ControlFull : Control() {
    @Relation(parentColumn = "guid", entityColumn = "optionControl")
    @JvmField var options: List<Option> = emptyList()
}
