/*
 * Turns HTML into styled text with clickable links and puts it into a TextView. linkifyHtml parses
 * the HTML and notes the links it already contains. It then lets Linkify find plain-text links and
 * puts each noted HTML link back as a SafeURLSpan tinted with toolbarColor. linkifyTextViewEmails
 * passes the web and e-mail masks to linkifyHtml and makes the view react to taps.
 */
package cz.jalmevel.cityguide.utils

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.text.util.Linkify
import android.widget.TextView
import cz.jalmevel.et_kutils.html.HtmlExtended

@Deprecated(message = "Prevedeno do kutils -> StringUtils")
class AppUtils {

    companion object {

        /**
         * Převede HTML na Spannable, doplní odkazy pomocí Linkify a původní odkazy z HTML nahradí za SafeURLSpan
         */
        fun linkifyHtml(html: String, linkifyMask: Int, toolbarColor: Int): Spannable {
            val sequence = HtmlExtended.fromHtml(html)
            val strBuilder = SpannableStringBuilder(sequence)

            // The HTML links are read before Linkify runs, because Linkify removes existing
            // URLSpans when the mask is nonzero.
            val urls = strBuilder.getSpans(0, strBuilder.length, URLSpan::class.java)
            val span = SpannableString(strBuilder)
            Linkify.addLinks(span, linkifyMask)

            // The offsets come from strBuilder and still fit span, because both hold the same
            // text.
            for (url in urls) {
                val end = strBuilder.getSpanEnd(url)
                val start = strBuilder.getSpanStart(url)

                val myURLSpan = SafeURLSpan(url.url, toolbarColor)
                span.setSpan(myURLSpan, start, end, 0)
            }
            return span
        }

        /**
         * Nastaví do TextView text s klikatelnými webovými a e-mailovými odkazy
         */
        fun linkifyTextViewEmails(tv: TextView, text: String, toolbarColor: Int) {
            tv.text = linkifyHtml(text, Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES, toolbarColor)
            tv.setLinksClickable(true)
            // Without LinkMovementMethod, taps never reach the spans' onClick.
            tv.movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
