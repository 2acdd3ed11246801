// Stand-in for html-textview (org.sufficientlysecure:html-textview), which the registry doesn't
// serve: a TextView that shows the HTML given to setHtml, through Html.fromHtml; setText shows
// its text as it is, as the library's does.
package org.sufficientlysecure.htmltextview

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

open class HtmlTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    fun setHtml(html: String) {
        // Unlike the library's setHtml, this leaves links unclickable.
        text = Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT)
    }
}
