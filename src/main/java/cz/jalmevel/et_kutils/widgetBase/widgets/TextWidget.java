/*
 * Describes one styled row of text. bind looks up the layout's text view, applies the style
 * through bindText and then sets the text. bindText is protected so that a subclass can reuse the
 * styling and set its own content, as the link-aware subclass does. Colour and size are applied
 * only when they are set, while typeface, gravity and line spacing are written on every bind from
 * their defaults.
 */
package cz.jalmevel.et_kutils.widgetBase.widgets;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cz.jalmevel.et_kutils.R;

/**
 * A row of text. Unset values keep the layout's: its text size and colour, normal style, start
 * gravity and single line spacing.
 */
public class TextWidget extends MyNoIdDynamicWidget<MyDynamicWidget.DynamicViewHolder> {

    @Nullable private String text;
    @Nullable @ColorRes private Integer textColorRes;
    @Nullable private Float textSizePx;
    /** A Typeface style: Typeface.NORMAL, BOLD, ITALIC or BOLD_ITALIC. */
    private int typeface = Typeface.NORMAL;
    private int gravity = Gravity.START;
    /**
     * Used as the multiplier with no extra spacing added, so 1.5 makes each line one and a half
     * times the font's normal height.
     */
    private float linespacingMultiplier = 1f;

    public TextWidget() {
    }

    public TextWidget(@Nullable String text) {
        this.text = text;
    }

    @Override
    public int getViewLayoutId() {
        return R.layout.et_widget_text;
    }

    @Override
    public void bind(@NonNull MyDynamicWidget.DynamicViewHolder holder) {
        TextView textView = holder.itemView.findViewById(R.id.textView);
        bindText(textView);
        // A null text shows an empty view.
        textView.setText(text);
    }

    /** Applies the style (colour, size, typeface, gravity, spacing) to the text view, without the text. */
    protected void bindText(@NonNull TextView textView) {
        if (textColorRes != null) {
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), textColorRes));
        }
        // The size is in raw pixels, so the system font scale does not change it.
        if (textSizePx != null) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
        }
        // The style is derived from the view's current typeface, which keeps its family and
        // changes only the style.
        textView.setTypeface(Typeface.create(textView.getTypeface(), typeface));
        textView.setGravity(gravity);
        textView.setLineSpacing(0f, linespacingMultiplier);
    }

    @Nullable public String getText() { return text; }
    public void setText(@Nullable String text) { this.text = text; }

    @Nullable @ColorRes public Integer getTextColorRes() { return textColorRes; }
    public void setTextColorRes(@Nullable @ColorRes Integer textColorRes) { this.textColorRes = textColorRes; }

    @Nullable public Float getTextSizePx() { return textSizePx; }
    public void setTextSizePx(@Nullable Float textSizePx) { this.textSizePx = textSizePx; }

    public int getTypeface() { return typeface; }
    public void setTypeface(int typeface) { this.typeface = typeface; }

    public int getGravity() { return gravity; }
    public void setGravity(int gravity) { this.gravity = gravity; }

    public float getLinespacingMultiplier() { return linespacingMultiplier; }
    public void setLinespacingMultiplier(float linespacingMultiplier) { this.linespacingMultiplier = linespacingMultiplier; }

    /** The same padding on all four sides. */
    public void setPadding(int px) {
        setPaddingLeftPx(px);
        setPaddingTopPx(px);
        setPaddingRightPx(px);
        setPaddingBottomPx(px);
    }
}
