// Stand-in for html-textview (org.sufficientlysecure:html-textview), which the registry doesn't
// serve: a TextView that shows a plain String it is given as HTML, through Html.fromHtml.
package org.sufficientlysecure.htmltextview

import android.content.Context
import android.text.Html
import android.text.Spanned
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

open class HtmlTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    override fun setText(text: CharSequence?, type: BufferType?) {
        if (text is String && text !is Spanned) super.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT), type)
        else super.setText(text, type)
    }
}
