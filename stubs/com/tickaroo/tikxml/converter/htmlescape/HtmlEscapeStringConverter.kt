// Stand-in for TikXml's converter-htmlescape module, which the registry doesn't serve: a String
// converter that reads HTML character references (&amp;, &nbsp;, &#233;, &#x161; ...) as the
// characters they stand for and writes the XML-special characters escaped.
package com.tickaroo.tikxml.converter.htmlescape

import com.tickaroo.tikxml.TypeConverter

class HtmlEscapeStringConverter : TypeConverter<String> {

    override fun read(value: String?): String? = value?.let { unescape(it) }

    override fun write(value: String?): String? = value
        ?.replace("&", "&amp;")?.replace("<", "&lt;")?.replace(">", "&gt;")
        ?.replace("\"", "&quot;")?.replace("'", "&#39;")

    private fun unescape(text: String): String = REFERENCE.replace(text) { m ->
        val ref = m.groupValues[1]
        val code = when {
            ref.startsWith("#x") || ref.startsWith("#X") -> ref.substring(2).toIntOrNull(16)
            ref.startsWith("#") -> ref.substring(1).toIntOrNull()
            else -> NAMED[ref]
        }
        if (code == null || !Character.isValidCodePoint(code)) m.value else String(Character.toChars(code))
    }

    companion object {
        private val REFERENCE = Regex("&(#[0-9]+|#[xX][0-9a-fA-F]+|[a-zA-Z][a-zA-Z0-9]*);")
        /**
         * Only these named references become characters in this stub, and any other name stays as
         * written; the library's converter unescapes the full set of HTML named references.
         */
        private val NAMED = mapOf(
            "amp" to 38, "lt" to 60, "gt" to 62, "quot" to 34, "apos" to 39, "nbsp" to 160,
            "ndash" to 8211, "mdash" to 8212, "hellip" to 8230, "bdquo" to 8222, "ldquo" to 8220,
            "rdquo" to 8221, "lsquo" to 8216, "rsquo" to 8217, "sbquo" to 8218, "laquo" to 171,
            "raquo" to 187, "copy" to 169, "reg" to 174, "deg" to 176, "euro" to 8364, "times" to 215,
            "middot" to 183, "bull" to 8226, "sect" to 167, "shy" to 173,
            "aacute" to 225, "Aacute" to 193, "eacute" to 233, "Eacute" to 201, "iacute" to 237,
            "Iacute" to 205, "oacute" to 243, "Oacute" to 211, "uacute" to 250, "Uacute" to 218,
            "yacute" to 253, "Yacute" to 221, "auml" to 228, "ouml" to 246, "uuml" to 252,
            "Auml" to 196, "Ouml" to 214, "Uuml" to 220, "szlig" to 223
        )
    }
}
