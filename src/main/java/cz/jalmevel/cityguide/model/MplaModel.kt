/*
 * Masks a card PAN of at least 14 characters by replacing indices 4 to 11 with six asterisks, so
 * 16 characters become 14; a null, blank or shorter PAN gives null.
 */
package cz.jalmevel.cityguide.model

fun MplaCard?.getMaskedPan(): String? {
    return if (this?.pan == null || this?.pan?.isBlank() == true || this?.pan?.length!! < 14) null else {
        this?.pan?.replaceRange(4..11, "******")
    }
}
