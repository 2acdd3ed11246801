package cz.jalmevel.et_kutils.html.utils

import android.graphics.Typeface
import cz.jalmevel.et_kutils.DisplayUtils
import cz.jalmevel.et_kutils.widgetBase.widgets.ImageWidget
import cz.jalmevel.et_kutils.widgetBase.widgets.MyDynamicWidget
import cz.jalmevel.et_kutils.widgetBase.widgets.TextWidget
import cz.jalmevel.et_kutils.widgetBase.widgets.TextWidgetWithChromeTab
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Widgets for text blocks in the JSON that [cz.jalmevel.et_kutils.html.parser.HTMLParser] writes
 * (and the content server sends as an item's text blocks): a header becomes a bold heading, a
 * paragraph or a list a text with links, an image an image. Unknown block types are left out;
 * JSON that doesn't parse gives no widgets.
 */
object BlockRenderer {
    /**
     * [linkClick] gets a tapped link's address and index; when it returns false or is null, the
     * link opens in a Custom Tab.
     */
    fun getWidgetsFromJson(json: String, linkClick: ((String, Int) -> Boolean)? = null): List<MyDynamicWidget<*>> {
        val blocks = try {
            JSONObject(json).optJSONArray("blocks") ?: JSONArray()
        } catch (e: JSONException) {
            // Invalid JSON gives no widgets; valid JSON without "blocks" gives none either.
            return emptyList()
        }
        val widgets = ArrayList<MyDynamicWidget<*>>()
        for (i in 0 until blocks.length()) {
            // Entries that are not objects are skipped.
            val block = blocks.optJSONObject(i) ?: continue
            val data = block.optJSONObject("data") ?: JSONObject()
            when (block.optString("type")) {
                "header" -> widgets.add(TextWidget().apply {
                    text = data.optString("text")
                    typeface = Typeface.BOLD
                    // Level 1 gives 24 sp, 2 gives 20, 3 gives 18, and 4–6 give 16. A missing
                    // level counts as 2; a level outside 1–6 gives 16.
                    textSizePx = DisplayUtils.spToPx(HEADER_SIZES_SP.getOrElse(data.optInt("level", 2) - 1) { 16f })
                    accessibilityIsHeader = true
                })
                "paragraph" -> widgets.add(textWithLinks(data.optString("text"), linkClick))
                "list" -> {
                    val items = data.optJSONArray("items") ?: JSONArray()
                    val ordered = data.optString("style") == "ordered"
                    // Ordered items get "1. ", "2. " …, others "• ". All lines go into one widget,
                    // joined by <br>.
                    val lines = (0 until items.length()).map { n ->
                        (if (ordered) "${n + 1}. " else "• ") + items.optString(n)
                    }
                    // An empty list gives no widget.
                    if (lines.isNotEmpty()) widgets.add(textWithLinks(lines.joinToString("<br>"), linkClick))
                }
                "image" -> data.optString("url").takeIf { it.isNotBlank() }?.let { url ->
                    widgets.add(ImageWidget().apply { this.url = url })
                }
            }
        }
        return widgets
    }

    private fun textWithLinks(html: String, linkClick: ((String, Int) -> Boolean)?) =
        TextWidgetWithChromeTab().apply {
            text = html
            textSizePx = DisplayUtils.spToPx(14f)
            linespacingMultiplier = 1.5f
            onLinkClick = linkClick
        }

    private val HEADER_SIZES_SP = floatArrayOf(24f, 20f, 18f, 16f, 16f, 16f)
}
