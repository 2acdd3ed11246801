/*
 * Runs HTML through HTMLParser into a JSON string with a blocks array, then through BlockRenderer
 * into widgets, and checks each step. The heading, paragraph, list and image each become one
 * block, and the paragraph keeps its inline markup as text. The blocks then map to text,
 * chrome-tab text and image widgets, with list items drawn as bullet lines.
 */
package cz.jalmevel.et_kutils.html

import cz.jalmevel.et_kutils.html.parser.HTMLParser
import cz.jalmevel.et_kutils.html.utils.BlockRenderer
import cz.jalmevel.et_kutils.widgetBase.widgets.ImageWidget
import cz.jalmevel.et_kutils.widgetBase.widgets.TextWidget
import cz.jalmevel.et_kutils.widgetBase.widgets.TextWidgetWithChromeTab
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HtmlTest {

    @Test
    fun htmlBecomesBlocksAndBlocksBecomeWidgets() {
        val json = HTMLParser().parseToString(
            "<h2>Otevírací doba</h2><p>Po–Pá <b>8–16</b>, <a href=\"tel:123\">volejte</a></p>" +
                "<ul><li>bez objednání</li><li>zdarma</li></ul><img src=\"https://mesto.cz/a.jpg\">"
        )
        val blocks = JSONObject(json).getJSONArray("blocks")
        assertEquals(listOf("header", "paragraph", "list", "image"), (0 until blocks.length()).map { blocks.getJSONObject(it).getString("type") })
        // The bold tag and the tel: link stay in the paragraph's text as HTML rather than becoming
        // blocks of their own.
        assertEquals("Po–Pá <b>8–16</b>, <a href=\"tel:123\">volejte</a>", blocks.getJSONObject(1).getJSONObject("data").getString("text"))

        val widgets = BlockRenderer.getWidgetsFromJson(json) { _, _ -> true }
        // Both the paragraph and the list become TextWidgetWithChromeTab, while the header becomes
        // a plain TextWidget.
        assertEquals(listOf(TextWidget::class, TextWidgetWithChromeTab::class, TextWidgetWithChromeTab::class, ImageWidget::class), widgets.map { it::class })
        // List items are joined with <br>, each with a bullet in front, so the list shows as lines
        // of one text widget.
        assertEquals("• bez objednání<br>• zdarma", (widgets[2] as TextWidgetWithChromeTab).text)
    }
}
