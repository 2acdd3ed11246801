/*
 * Converts an HTML string into block JSON in one pass. The TAG regex splits the input into text
 * runs and tags. Text goes into the open list item or the paragraph buffer. Tags for headings,
 * paragraphs, lists and images flush those buffers into blocks. All of this state lives in the
 * instance's fields, and parseToString flushes whatever is still open at the end.
 */
package cz.jalmevel.et_kutils.html.parser

import org.json.JSONArray
import org.json.JSONObject

/**
 * Turns HTML into the block JSON that [cz.jalmevel.et_kutils.html.utils.BlockRenderer] shows:
 * `{"blocks":[{"type":"header","data":{"text":…,"level":2}}, {"type":"paragraph","data":{"text":…}},
 * {"type":"list","data":{"style":"ordered"|"unordered","items":[…]}}, {"type":"image","data":{"url":…}}]}`.
 * Headings, paragraphs (p, div, two line breaks), lists and images start blocks; other tags
 * (links, bold …) stay in the block's text as inline HTML.
 */
class HTMLParser {
    private val blocks = JSONArray()
    private val text = StringBuilder()
    private var headerLevel: Int? = null
    private var listStyle: String? = null
    private var listItems: JSONArray? = null
    /**
     * This is non-null only between an li opening and its end; while set, addText writes here
     * instead of to text.
     */
    private var item: StringBuilder? = null

    fun parseToString(html: String): String {
        var position = 0
        for (match in TAG.findAll(html)) {
            addText(html.substring(position, match.range.first))
            position = match.range.last + 1
            // The groups are the closing slash, the tag name and the rest. For example, "<img
            // src='a.png'/>" gives closing false, name "img" and attributes " src='a.png'/".
            handleTag(match.value, closing = match.groupValues[1] == "/", name = match.groupValues[2].lowercase(), attributes = match.groupValues[3])
        }
        addText(html.substring(position))
        // The flushes run item, then list, then text, so a final unclosed item still reaches its
        // list before the list becomes a block.
        endItem()
        endList()
        endText()
        return JSONObject().put("blocks", blocks).toString()
    }

    private fun handleTag(tag: String, closing: Boolean, name: String, attributes: String) {
        when (name) {
            "h1", "h2", "h3", "h4", "h5", "h6" -> {
                endText()
                // endText has already run, so the opening tag turns the text before it into a
                // paragraph and the closing tag turns the heading text into a header block. For
                // example, "h3" gives level 3.
                headerLevel = if (closing) null else name[1].digitToInt()
            }
            "p", "div" -> endText()
            "br" -> if (item != null) item?.append(tag) else if (text.endsWith("<br>")) {
                text.setLength(text.length - 4)
                endText()
            } else text.append("<br>")
            "ul", "ol" -> {
                endText()
                if (closing) {
                    endItem()
                    endList()
                } else {
                    listStyle = if (name == "ol") "ordered" else "unordered"
                    listItems = JSONArray()
                }
            }
            "li" -> {
                endItem()
                // A closing li only ends the item; an opening one starts a fresh buffer.
                if (!closing) item = StringBuilder()
            }
            "img" -> SRC.find(attributes)?.let { src ->
                endText()
                // Group 2 is the URL between matching quotes; an img without a quoted src adds
                // nothing.
                addBlock("image", JSONObject().put("url", src.groupValues[2]))
            }
            "script", "style" -> {}
            else -> addText(tag)
        }
    }

    private fun addText(part: String) {
        if (part.isEmpty()) return
        (item ?: text).append(part)
    }

    private fun endText() {
        // A single trailing br is dropped, so "x<br>" becomes a paragraph of "x".
        val content = text.toString().trim().removeSuffix("<br>").trim()
        text.setLength(0)
        if (content.isEmpty()) return
        val level = headerLevel
        if (level != null) addBlock("header", JSONObject().put("text", content).put("level", level))
        else addBlock("paragraph", JSONObject().put("text", content))
    }

    private fun endItem() {
        val content = item?.toString()?.trim() ?: return
        item = null
        // An item outside any list still gets a list array, which endList later emits with the
        // unordered style.
        if (content.isNotEmpty()) (listItems ?: JSONArray().also { listItems = it }).put(content)
    }

    private fun endList() {
        val items = listItems ?: return
        listItems = null
        // A list with no non-empty items adds no block.
        if (items.length() > 0) addBlock("list", JSONObject().put("style", listStyle ?: "unordered").put("items", items))
    }

    private fun addBlock(type: String, data: JSONObject) {
        blocks.put(JSONObject().put("type", type).put("data", data))
    }

    private companion object {
        val TAG = Regex("<(/?)([a-zA-Z][a-zA-Z0-9]*)([^>]*)>")
        val SRC = Regex("src\\s*=\\s*([\"'])(.*?)\\1", RegexOption.IGNORE_CASE)
    }
}
