package cz.jalmevel.et_kutils.html

import android.text.util.Linkify
import cz.jalmevel.cityguide.utils.AppUtils
import cz.jalmevel.cityguide.utils.SafeURLSpan
import cz.jalmevel.et_kutils.appContext
import cz.jalmevel.et_kutils.html.parser.HTMLParser
import cz.jalmevel.et_kutils.html.utils.BlockRenderer
import cz.jalmevel.et_kutils.widgetBase.widgets.ImageWidget
import cz.jalmevel.et_kutils.widgetBase.widgets.TextWidget
import cz.jalmevel.et_kutils.widgetBase.widgets.TextWidgetWithChromeTab
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HtmlTest {

    @Before
    fun setUp() {
        appContext = RuntimeEnvironment.getApplication()
    }

    @Test
    fun linkifiedHtmlNumbersOrderedListsAndKeepsLinksSafe() {
        val text = AppUtils.linkifyHtml("<ol><li>A</li><li>B</li></ol><a href=\"https://mesto.cz\">web</a>", Linkify.WEB_URLS, 0)
        assertTrue(text.toString(), text.toString().startsWith("1. A\n2. B"))
        val spans = text.getSpans(0, text.length, SafeURLSpan::class.java)
        assertEquals(listOf("https://mesto.cz"), spans.map { it.url })
    }

    @Test
    fun htmlBecomesBlocksAndBlocksBecomeWidgets() {
        val json = HTMLParser().parseToString(
            "<h2>Otevírací doba</h2><p>Po–Pá <b>8–16</b>, <a href=\"tel:123\">volejte</a></p>" +
                "<ul><li>bez objednání</li><li>zdarma</li></ul><img src=\"https://mesto.cz/a.jpg\">"
        )
        val blocks = JSONObject(json).getJSONArray("blocks")
        assertEquals(listOf("header", "paragraph", "list", "image"), (0 until blocks.length()).map { blocks.getJSONObject(it).getString("type") })
        assertEquals("Po–Pá <b>8–16</b>, <a href=\"tel:123\">volejte</a>", blocks.getJSONObject(1).getJSONObject("data").getString("text"))

        val widgets = BlockRenderer.getWidgetsFromJson(json) { _, _ -> true }
        assertEquals(listOf(TextWidget::class, TextWidgetWithChromeTab::class, TextWidgetWithChromeTab::class, ImageWidget::class), widgets.map { it::class })
        assertEquals("• bez objednání<br>• zdarma", (widgets[2] as TextWidgetWithChromeTab).text)
    }

    @Test
    fun brokenBlockJsonGivesNoWidgets() {
        assertTrue(BlockRenderer.getWidgetsFromJson("<p>not json</p>").isEmpty())
    }
}
