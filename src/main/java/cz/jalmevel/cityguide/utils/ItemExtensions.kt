package cz.jalmevel.cityguide.utils

import cz.jalmevel.cityguide.constant.AttributeType
import cz.jalmevel.cityguide.constant.ControlType
import cz.jalmevel.cityguide.model.ItemFull
import cz.jalmevel.cityguide.model.SectionBrief
import cz.jalmevel.cityguide.preparator.Attribute

/** The item's attributes of any of the types, in the item's order. */
fun ItemFull.extractAttrs(vararg types: AttributeType): List<Attribute> =
    attributes.filter { attr -> types.any { it.value == attr.type } }

/**
 * The categories an online editor's item can have in this section: the options of the section's
 * filter controls, by value, each with its name; null when the section has none.
 */
fun SectionBrief.extractCategories(): HashMap<String, String>? {
    // Keyed by option value, so a value repeated across filters keeps the last name seen.
    val categories = HashMap<String, String>()
    controls.filter { it.type == ControlType.FILTER.value }.forEach { control ->
        control.options.forEach { option ->
            val value = option.value
            val name = option.name
            // Options lacking a value or a name are skipped.
            if (value != null && name != null) categories[value] = name
        }
    }
    // An empty result becomes null, so callers can tell there are no categories.
    return categories.takeIf { it.isNotEmpty() }
}
