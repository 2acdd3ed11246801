package cz.jalmevel.cityguide.constant

/**
 * The type of an Item, as the content XML gives it; an online editor's new item is made as one of
 * them.
 */
enum class ItemType(val value: Int) {
    /**
     * The content XML identifies a type by value, not by position, so a new type needs the XML's
     * number.
     */
    ITEM(1)
}
