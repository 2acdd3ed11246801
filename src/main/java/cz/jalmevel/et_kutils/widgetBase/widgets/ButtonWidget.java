/*
 * Binds a single button row. The adapter's bindDefault first gives the row paddings, a background
 * and the click listener with its ripple; bind then takes all click handling off the row and moves
 * the listener onto the button. Text, the optional colour resources and gravity are applied to the
 * button on every bind, and the widget's fields hold all of its state.
 */
package cz.jalmevel.et_kutils.widgetBase.widgets;

import android.content.res.ColorStateList;
import android.view.Gravity;
import android.widget.Button;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import cz.jalmevel.et_kutils.R;

/**
 * A plain button; the click listener belongs to the button, not to the row around it.
 */
public class ButtonWidget extends MyNoIdDynamicWidget<MyDynamicWidget.DynamicViewHolder> {

    @Nullable private String text;
    @Nullable @ColorRes private Integer textColor;
    @Nullable @ColorRes private Integer backgroundButtonColorRes;
    /**
     * Gravity of the text inside the button, as Gravity flags; centred unless changed.
     */
    private int gravity = Gravity.CENTER;

    @Override
    public int getViewLayoutId() {
        return R.layout.et_widget_button;
    }

    @Override
    public void bind(@NonNull MyDynamicWidget.DynamicViewHolder holder) {
        // Clears the listener, the clickable flag and the ripple that bindDefault set on the row,
        // so only the button reacts to a tap and the padding around it does not.
        holder.itemView.setOnClickListener(null);
        holder.itemView.setClickable(false);
        holder.itemView.setForeground(null);

        Button button = holder.itemView.findViewById(R.id.button);
        button.setText(text);
        // A null colour skips the call, so the button keeps whatever text colour its view already
        // has.
        if (textColor != null) {
            button.setTextColor(ContextCompat.getColor(button.getContext(), textColor));
        }
        if (backgroundButtonColorRes != null) {
            // Tints the existing background rather than replacing it, so the layout's button shape
            // and its pressed states stay.
            ViewCompat.setBackgroundTintList(button,
                    ColorStateList.valueOf(ContextCompat.getColor(button.getContext(), backgroundButtonColorRes)));
        }
        button.setGravity(gravity);
        // The same listener bindDefault put on the row; when it is null the button gets no
        // listener.
        button.setOnClickListener(getOnClickListener());
    }

    /** Sets the four paddings of the row at once. */
    public void setPadding(int leftPx, int topPx, int rightPx, int bottomPx) {
        // Values are pixels, applied by bindDefault to the row view around the button, not to the
        // button.
        setPaddingLeftPx(leftPx);
        setPaddingTopPx(topPx);
        setPaddingRightPx(rightPx);
        setPaddingBottomPx(bottomPx);
    }

    @Nullable public String getText() { return text; }
    public void setText(@Nullable String text) { this.text = text; }

    /** The text colour, a colour resource. */
    @Nullable @ColorRes public Integer getTextColor() { return textColor; }
    public void setTextColor(@Nullable @ColorRes Integer textColor) { this.textColor = textColor; }

    @Nullable @ColorRes public Integer getBackgroundButtonColorRes() { return backgroundButtonColorRes; }
    public void setBackgroundButtonColorRes(@Nullable @ColorRes Integer backgroundButtonColorRes) { this.backgroundButtonColorRes = backgroundButtonColorRes; }

    public int getGravity() { return gravity; }
    public void setGravity(int gravity) { this.gravity = gravity; }
}
