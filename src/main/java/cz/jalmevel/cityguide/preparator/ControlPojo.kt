/*
 * Room result pairing a Control row with the Option rows whose optionControl column matches its
 * guid.
 */
package cz.jalmevel.cityguide.preparator

import androidx.room.Embedded
import androidx.room.Relation
import java.io.Serializable

class ControlPojo : Serializable {
    @Embedded
    var control: Control = Control(-1L)
    @Relation(parentColumn = "guid", entityColumn = "optionControl")
    var options: List<Option> = emptyList()
}
