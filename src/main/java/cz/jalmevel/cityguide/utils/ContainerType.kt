package cz.jalmevel.cityguide.utils

import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import cz.jalmevel.cityguide.R

/**
 * A kind of sorted-waste container, named in a MAP_CONTAINER attribute's value by its token (or
 * its name), with the colour its slice of a container pin and its row in the detail are drawn in.
 */
enum class ContainerType(val token: String, @ColorInt val color: Int, @StringRes val title: Int) {
    /**
     * Colours are opaque ARGB. The literals are beyond Int range as written, so they are Long, and
     * toInt() keeps their bits.
     */
    PAPER("papir", 0xFF1E88E5.toInt(), R.string.container_paper),
    PLASTIC("plast", 0xFFFDD835.toInt(), R.string.container_plastic),
    GLASS("sklo", 0xFF43A047.toInt(), R.string.container_glass),
    GLASS_CLEAR("sklo_bile", 0xFFE0E0E0.toInt(), R.string.container_glass_clear),
    BIO("bio", 0xFF795548.toInt(), R.string.container_bio),
    METAL("kov", 0xFF757575.toInt(), R.string.container_metal),
    TEXTILE("textil", 0xFF8E24AA.toInt(), R.string.container_textile),
    ELECTRO("elektro", 0xFFE53935.toInt(), R.string.container_electro),
    /**
     * OTHER's empty token never matches anything: getTypeByStr skips OTHER and only falls back to
     * it.
     */
    OTHER("", 0xFF212121.toInt(), R.string.container_other);

    companion object {
        /**
         * The type whose token or name is [containers], ignoring case; OTHER for anything else.
         */
        fun getTypeByStr(containers: String): ContainerType = values().firstOrNull {
            // Matching by name too means "PAPER" or "paper" work alongside "papir".
            it != OTHER && (it.token.equals(containers, true) || it.name.equals(containers, true))
        } ?: OTHER
    }
}
