/*
 * Extends the text row with links. bind styles the view through the parent's bindText and turns
 * the HTML text into spans. It then adds links for bare addresses that Linkify finds and replaces
 * every URL span with a LinkSpan that carries its position. A tap on a LinkSpan first passes the
 * address and position to the click callback and, unless that returns true, opens the address in a
 * custom tab. The callback and the toolbar colour are read when the link is tapped, so setting
 * them after bind still takes effect.
 */
package cz.jalmevel.et_kutils.widgetBase.widgets;

import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.text.HtmlCompat;

import cz.jalmevel.et_kutils.R;
import kotlin.jvm.functions.Function2;

/**
 * A text with links (HTML; bare web addresses, e-mails and phone numbers are linked too). A tapped
 * link goes to {@link #getOnLinkClick()} with the link's address and its index in the text; when
 * that is unset or returns false, the address opens in a Chrome custom tab coloured with the
 * toolbar colour.
 */
public class TextWidgetWithChromeTab extends TextWidget {

    @Nullable @ColorInt private Integer linkColor;
    @Nullable @ColorInt private Integer toolbarColor;
    @Nullable private Function2<? super String, ? super Integer, Boolean> onLinkClick;

    @Override
    public void bind(@NonNull MyDynamicWidget.DynamicViewHolder holder) {
        TextView textView = holder.itemView.findViewById(R.id.textView);
        bindText(textView);
        // When no link colour is set, the view keeps the link colour it already has.
        if (linkColor != null) textView.setLinkTextColor(linkColor);

        String text = getText();
        // Newlines become <br> because HTML parsing would otherwise fold them into spaces. A null
        // text parses as empty.
        SpannableString spannable = new SpannableString(
                HtmlCompat.fromHtml(text == null ? "" : text.replace("\n", "<br>"), HtmlCompat.FROM_HTML_MODE_COMPACT));
        // Linkify drops the spans it is given, so the bare addresses are found in a plain copy and
        // linked where the HTML has no link.
        SpannableString plain = new SpannableString(spannable.toString());
        android.text.util.Linkify.addLinks(plain,
                android.text.util.Linkify.WEB_URLS | android.text.util.Linkify.EMAIL_ADDRESSES | android.text.util.Linkify.PHONE_NUMBERS);
        for (URLSpan found : plain.getSpans(0, plain.length(), URLSpan.class)) {
            int start = plain.getSpanStart(found), end = plain.getSpanEnd(found);
            // A found address is linked only where no HTML link already lies in its range, so a
            // marked-up link keeps its own target.
            if (spannable.getSpans(start, end, URLSpan.class).length == 0)
                spannable.setSpan(found, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        URLSpan[] spans = spannable.getSpans(0, spannable.length(), URLSpan.class);
        // The index i is the span's place in the array that getSpans returns, and the click
        // callback receives this index.
        for (int i = 0; i < spans.length; i++) {
            URLSpan span = spans[i];
            int start = spannable.getSpanStart(span);
            int end = spannable.getSpanEnd(span);
            spannable.removeSpan(span);
            spannable.setSpan(new LinkSpan(span.getURL(), i), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannable);
        // Clearing the movement method when there are no links matters for a reused view that
        // showed links before.
        textView.setMovementMethod(spans.length > 0 ? LinkMovementMethod.getInstance() : null);
    }

    private class LinkSpan extends URLSpan {
        private final int index;

        LinkSpan(String url, int index) {
            super(url);
            this.index = index;
        }

        @Override
        public void onClick(@NonNull View widget) {
            Function2<? super String, ? super Integer, Boolean> handler = onLinkClick;
            // Boolean.TRUE.equals treats a null result like false, so the custom tab still opens
            // in that case.
            if (handler != null && Boolean.TRUE.equals(handler.invoke(getURL(), index))) return;
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            if (toolbarColor != null) {
                builder.setDefaultColorSchemeParams(
                        new CustomTabColorSchemeParams.Builder().setToolbarColor(toolbarColor).build());
            }
            builder.build().launchUrl(widget.getContext(), Uri.parse(getURL()));
        }
    }

    @Nullable @ColorInt public Integer getLinkColor() { return linkColor; }
    public void setLinkColor(@Nullable @ColorInt Integer linkColor) { this.linkColor = linkColor; }

    @Nullable @ColorInt public Integer getToolbarColor() { return toolbarColor; }
    public void setToolbarColor(@Nullable @ColorInt Integer toolbarColor) { this.toolbarColor = toolbarColor; }

    @Nullable public Function2<? super String, ? super Integer, Boolean> getOnLinkClick() { return onLinkClick; }
    public void setOnLinkClick(@Nullable Function2<? super String, ? super Integer, Boolean> onLinkClick) { this.onLinkClick = onLinkClick; }
}
