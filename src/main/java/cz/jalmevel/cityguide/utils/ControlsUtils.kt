package cz.jalmevel.cityguide.utils

import cz.jalmevel.cityguide.constant.ControlType
import cz.jalmevel.cityguide.model.ControlFull

/** Runs action with the first control of that type, if there is one. */
fun List<ControlFull>.withFirst(type: ControlType, action: (ControlFull) -> Unit) {
    // Compared by the enum's value against the control's raw type. Later controls of the same type
    // are ignored.
    firstOrNull { it.type == type.value }?.let(action)
}

/** Runs action once if a control of that type is present. */
fun List<ControlFull>.ifFirst(type: ControlType, action: () -> Unit) {
    if (any { it.type == type.value }) action()
}
