/*
 * Serializable holder pairing one Control with its Option list, defaulting to Control(-1) and no
 * options.
 */
package cz.jalmevel.cityguide.model

import cz.jalmevel.cityguide.preparator.Control
import cz.jalmevel.cityguide.preparator.Option

import java.io.Serializable

class ControlPojo: Serializable {
    var control: Control = Control(-1)
    var options: List<Option> = emptyList()
}
