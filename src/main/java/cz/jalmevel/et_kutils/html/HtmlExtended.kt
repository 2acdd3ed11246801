package cz.jalmevel.et_kutils.html

import android.text.Editable
import android.text.Html
import android.text.Spanned
import androidx.core.text.HtmlCompat
import org.xml.sax.XMLReader

/**
 * HTML to styled text, as [HtmlCompat.fromHtml] does it, extended by numbered lists: the items of
 * an `<ol>` start with "1. ", "2. " … where Android's parser would bullet them.
 */
object HtmlExtended {
    /**
     * Lazy, so an <ol> ends at the first </ol> after it; DOT_MATCHES_ALL lets it span lines. The
     * <ol>'s attributes are dropped.
     */
    private val ORDERED_LIST = Regex("<ol(\\s[^>]*)?>(.*?)</ol\\s*>", setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL))
    private val LI_OPEN = Regex("<li(\\s[^>]*)?>", RegexOption.IGNORE_CASE)
    private val LI_CLOSE = Regex("</li\\s*>", RegexOption.IGNORE_CASE)

    fun fromHtml(html: String): Spanned {
        // the items of ordered lists go to the tag handler under a name Android's parser doesn't know
        val marked = ORDERED_LIST.replace(html) { list ->
            "<et-ol>" + list.groupValues[2].replace(LI_OPEN, "<et-li>").replace(LI_CLOSE, "</et-li>") + "</et-ol>"
        }
        // The image getter is null, so <img> tags add no pictures.
        return HtmlCompat.fromHtml(marked, HtmlCompat.FROM_HTML_MODE_COMPACT, null, OrderedListHandler())
    }

    /** Numbers the <et-li> items of each <et-ol>, each on its own line. */
    private class OrderedListHandler : Html.TagHandler {
        /**
         * Reset at each <et-ol>, so every list counts from 1.
         */
        private var number = 0

        override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader) {
            // Closing tags add nothing; the next item's own line break separates it.
            if (!opening) return
            when (tag.lowercase()) {
                "et-ol" -> number = 0
                "et-li" -> {
                    number++
                    if (output.isNotEmpty() && output.last() != '\n') output.append('\n')
                    output.append("$number. ")
                }
            }
        }
    }
}
