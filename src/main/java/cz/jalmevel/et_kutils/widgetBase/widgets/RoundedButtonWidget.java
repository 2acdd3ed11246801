/*
 * Binds a rounded-button row. After bindDefault, bind takes click handling away from the row and
 * rebuilds the button's look from the fields on every call. The background is a new
 * GradientDrawable each time, so the corner radius, fill and stroke of the widget bound to the
 * view before do not carry over. The text colour does carry over when textColorRes is null. The
 * size is set in pixels, or wraps the content when unset, and enable decides the look and the
 * clickability together.
 */
package cz.jalmevel.et_kutils.widgetBase.widgets;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cz.jalmevel.et_kutils.R;

/**
 * A button with rounded corners, filled with {@link #getFillColor()} and outlined with the stroke
 * colour. The click listener belongs to the button, not to the row around it; a disabled button
 * is dimmed and takes no clicks.
 */
public class RoundedButtonWidget extends MyNoIdDynamicWidget<MyDynamicWidget.DynamicViewHolder> {

    @Nullable private String text;
    /**
     * A resolved ARGB colour, not a resource like the text and stroke colours; null fills the
     * button transparent.
     */
    @Nullable @ColorInt private Integer fillColor;
    @Nullable @ColorRes private Integer textColorRes;
    @Nullable private Integer heightPx;
    @Nullable private Integer widthPx;
    /**
     * Corner radius in pixels; 0 draws square corners.
     */
    private float roundRadiusPx = 0f;
    @Nullable @ColorRes private Integer strokeColorRes;
    @Nullable private Integer strokeWidthPx;
    /**
     * A Typeface style constant such as NORMAL or BOLD.
     */
    private int typeface = Typeface.NORMAL;
    private boolean enable = true;

    @Override
    public int getViewLayoutId() {
        return R.layout.et_widget_rounded_button;
    }

    @Override
    public void bind(@NonNull MyDynamicWidget.DynamicViewHolder holder) {
        // The row itself takes no clicks: only the button does.
        holder.itemView.setOnClickListener(null);
        holder.itemView.setClickable(false);
        // Also removes the ripple that bindDefault added, so only the button shows a touch.
        holder.itemView.setForeground(null);

        TextView button = holder.itemView.findViewById(R.id.buttonTextView);
        button.setText(text);
        // Keeps the family of the button's current typeface and asks for the style held in
        // typeface.
        button.setTypeface(Typeface.create(button.getTypeface(), typeface));
        if (textColorRes != null) {
            button.setTextColor(ContextCompat.getColor(button.getContext(), textColorRes));
        }

        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(roundRadiusPx);
        background.setColor(fillColor != null ? fillColor : Color.TRANSPARENT);
        // An outline is drawn only when both width and colour are set; if either is missing there
        // is none. For example, strokeWidthPx 2 with a colour resource gives a 2 px line around
        // the rounded fill.
        if (strokeWidthPx != null && strokeColorRes != null) {
            background.setStroke(strokeWidthPx, ContextCompat.getColor(button.getContext(), strokeColorRes));
        }
        button.setBackground(background);

        // Changes the button's own layout params, not the row's; an unset size falls back to
        // WRAP_CONTENT, so a size from an earlier bind does not stick.
        ViewGroup.LayoutParams lp = button.getLayoutParams();
        lp.height = heightPx != null ? heightPx : ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.width = widthPx != null ? widthPx : ViewGroup.LayoutParams.WRAP_CONTENT;
        button.setLayoutParams(lp);

        button.setEnabled(enable);
        // A disabled button is drawn at half opacity and loses its listener, so a tap does
        // nothing.
        button.setAlpha(enable ? 1f : 0.5f);
        button.setOnClickListener(enable ? getOnClickListener() : null);
        // Needed after setOnClickListener: a non-null listener makes the view clickable, while a
        // null one leaves the clickable flag from an earlier bind as it was.
        button.setClickable(enable && getOnClickListener() != null);
    }

    @Nullable public String getText() { return text; }
    public void setText(@Nullable String text) { this.text = text; }

    @Nullable @ColorInt public Integer getFillColor() { return fillColor; }
    public void setFillColor(@Nullable @ColorInt Integer fillColor) { this.fillColor = fillColor; }

    @Nullable @ColorRes public Integer getTextColorRes() { return textColorRes; }
    public void setTextColorRes(@Nullable @ColorRes Integer textColorRes) { this.textColorRes = textColorRes; }

    @Nullable public Integer getHeightPx() { return heightPx; }
    public void setHeightPx(@Nullable Integer heightPx) { this.heightPx = heightPx; }

    @Nullable public Integer getWidthPx() { return widthPx; }
    public void setWidthPx(@Nullable Integer widthPx) { this.widthPx = widthPx; }

    public float getRoundRadiusPx() { return roundRadiusPx; }
    public void setRoundRadiusPx(float roundRadiusPx) { this.roundRadiusPx = roundRadiusPx; }

    @Nullable @ColorRes public Integer getStrokeColorRes() { return strokeColorRes; }
    public void setStrokeColorRes(@Nullable @ColorRes Integer strokeColorRes) { this.strokeColorRes = strokeColorRes; }

    @Nullable public Integer getStrokeWidthPx() { return strokeWidthPx; }
    public void setStrokeWidthPx(@Nullable Integer strokeWidthPx) { this.strokeWidthPx = strokeWidthPx; }

    public int getTypeface() { return typeface; }
    public void setTypeface(int typeface) { this.typeface = typeface; }

    /** Read as {@code enable} or {@code isEnable}. */
    public boolean getEnable() { return enable; }
    public boolean isEnable() { return enable; }
    public void setEnable(boolean enable) { this.enable = enable; }
}
