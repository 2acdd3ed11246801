/*
 * Resolves drawable resource ids for guide model objects through IconManager.icon, using each
 * object's icon name or else its numeric id as text, with the icon set defaulting to c.iconSet.
 * Section and Item lookups also pass the parent section's name or id, while the other overloads
 * pass no parent. iconWithColor reads an optional "?hex=" colour suffix from the name and loads
 * the drawable with that colour.
 */
package cz.jalmevel.cityguide.utils

import android.graphics.Color
import android.graphics.drawable.Drawable

import cz.jalmevel.cityguide.c
import cz.jalmevel.cityguide.preparator.Control
import cz.jalmevel.cityguide.preparator.Item
import cz.jalmevel.cityguide.preparator.Option
import cz.jalmevel.cityguide.preparator.Section
import cz.jalmevel.et_kutils.appContext
import cz.jalmevel.et_kutils.getETDrawable

/**
 * A name set on the section takes precedence over its id; with no section at all, toString on the
 * null id hands the text "null" on as the name.
 */
fun Any.icon(section: Section?, parentSection: Section? = null, iconSet: Int = c.iconSet): Int = IconManager.icon(
    iconName = section?.iconName ?: section?.iconId.toString(), iconNameOfParent = parentSection?.iconName ?: parentSection?.iconId?.toString()
    ?: null.toString(), iconSet = iconSet
)

// prefix is currently not used for resolving the icon
fun Any.icon(item: Item?, parentSection: Section? = null, prefix: String? = null, iconSet: Int = c.iconSet): Int = IconManager.icon(
    iconName = item?.iconName ?: item?.iconId.toString(), iconNameOfParent = parentSection?.iconName ?: parentSection?.iconId?.toString()
    ?: null.toString(), iconSet = iconSet
)

fun Any.icon(control: Control?, iconSet: Int = c.iconSet): Int = IconManager.icon(
    iconName = control?.iconName ?: control?.iconId.toString(), iconNameOfParent = null, iconSet = iconSet
)

fun Any.icon(option: Option?, iconSet: Int = c.iconSet): Int = IconManager.icon(
    iconName = option?.iconName ?: option?.iconId.toString(), iconNameOfParent = null, iconSet = iconSet
)

/**
 * The explicit name wins over iconId; when both are null, null is passed on as the name.
 */
fun Any.icon(iconName: String?, iconId: Int? = null, iconSet: Int = c.iconSet): Int = IconManager.icon(
    iconName = iconName ?: iconId?.toString(), iconNameOfParent = null, iconSet = iconSet
)

fun Any.iconWithColor(iconName: String, iconSet: Int = c.iconSet): Drawable? {
    // For example "pin?hex=FF000080" splits into name "pin" and hex "FF000080"; a name without the
    // marker gives one element and no colour.
    val partOfName = iconName.split("?hex=")
    var partOfHex: String? = null
    var partOfNameReduced: String? = null

    if (partOfName.isNotEmpty()) {
        partOfNameReduced = partOfName[0]
        if (partOfName.size > 1)
            partOfHex = partOfName[1]
    }

    // Hex longer than 7 chars is RRGGBBAA, reordered to AARRGGBB for Color.parseColor
    val color = partOfHex?.let {
        // Tracing "FF000080": characters 6 and 7, "80", move to the front, giving "#80FF0000"; a
        // six-digit "FF0000" becomes just "#FF0000".
        val element = "#" + if (it.length > 7)
            it[6].toString() +
                    it[7].toString() +
                    it[0].toString() +
                    it[1].toString() +
                    it[2].toString() +
                    it[3].toString() +
                    it[4].toString() +
                    it[5].toString()
        else it

        // Color.parseColor throws IllegalArgumentException for text it cannot read, so a malformed
        // suffix fails the whole call.
        Color.parseColor(element)
    }

    // Only the part before the suffix is used for the lookup; color stays null when no hex part
    // was given.
    return appContext.getETDrawable(resId = IconManager.icon(iconName = partOfNameReduced, iconNameOfParent = null, iconSet = iconSet), color = color)
}

// MUST BE TEMP !!!
@Deprecated(message = "Bude nahrazeno jednotnym systemem. Zatim neexistuje nahrada.",
    replaceWith = ReplaceWith(expression = "?"))
/**
 * The prefixed id goes through unchanged as the icon name.
 */
fun Any.iconToRefactorWithParent(iconIdWithPrefix: String? = null, parentSection: Section? = null, iconSet: Int = c.iconSet): Int = IconManager.icon(iconIdWithPrefix, parentSection?.iconName
    ?: parentSection?.iconId?.toString() ?: null.toString(), iconSet)

@Deprecated(message = "Bude nahrazeno jednotnym systemem. Zatim neexistuje nahrada.",
    replaceWith = ReplaceWith(expression = "?"))
/**
 * Both deprecated iconToRefactor overloads use iconToRefactorX rather than icon, and neither
 * passes a parent.
 */
fun Any.iconToRefactor(iconId: Int? = null, iconSet: Int = c.iconSet): Int = IconManager.iconToRefactorX(iconId, iconSet)

@Deprecated(message = "Bude nahrazeno jednotnym systemem. Zatim neexistuje nahrada.",
    replaceWith = ReplaceWith(expression = "?"))
fun Any.iconToRefactor(iconName: String? = null, iconSet: Int = c.iconSet): Int = IconManager.iconToRefactorX(iconName ?: "1000", iconSet)
