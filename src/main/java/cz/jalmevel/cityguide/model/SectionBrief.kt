package cz.jalmevel.cityguide.model

import androidx.room.Relation
import cz.jalmevel.cityguide.preparator.Control
import cz.jalmevel.cityguide.preparator.Section

/**
 * A section with its controls, without items: what tiles, tabs and links need.
 */
open class SectionBrief : Section(), Cloneable {
    /**
     * entity = Control lets Room load the control rows as ControlFull, each with its options
     * filled.
     */
    @Relation(entity = Control::class, parentColumn = "guid", entityColumn = "controlSection")
    @JvmField var controls: List<ControlFull> = emptyList()

    /**
     * A copy that can be changed without touching this one; the control list is copied, not its
     * controls.
     */
    public override fun clone(): SectionBrief = (super.clone() as SectionBrief).also {
        // A new list, so adding or removing controls on the copy leaves this one's list as it was;
        // the ControlFull objects themselves are shared.
        it.controls = controls.toList()
    }
}
