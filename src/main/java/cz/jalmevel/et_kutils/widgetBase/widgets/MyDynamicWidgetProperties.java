package cz.jalmevel.et_kutils.widgetBase.widgets;

import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;

/**
 * The row properties every dynamic widget carries: paddings and margins of its row, the row
 * background, the click listener and the accessibility texts. A null size or colour means the
 * framework default (see {@link MyDynamicWidget#bindDefault}).
 * <p>
 * Written in Java so that screens can use both forms the app uses: the property form
 * ({@code paddingTopPx = 0}) and the accessor form ({@code setPaddingTopPx(0)}, {@code getBgColorRes()}).
 */
public abstract class MyDynamicWidgetProperties {

    /**
     * Paddings in px. Null uses the Defaults paddings in bindDefault.
     */
    @Nullable private Integer paddingTopPx;
    @Nullable private Integer paddingBottomPx;
    @Nullable private Integer paddingLeftPx;
    @Nullable private Integer paddingRightPx;

    /**
     * Margins in px. Null means 0, and margins apply only when the row's layout params support
     * them.
     */
    @Nullable private Integer marginTopPx;
    @Nullable private Integer marginBottomPx;
    @Nullable private Integer marginLeftPx;
    @Nullable private Integer marginRightPx;

    /**
     * A colour resource id, not a colour. Null uses Defaults.backgroundColor.
     */
    @Nullable @ColorRes private Integer bgColorRes;

    /**
     * When non-null, the whole row is clickable with a ripple. ButtonWidget and EditTextWidget
     * move the listener to their button instead.
     */
    @Nullable private View.OnClickListener onClickListener;

    /** Spoken as the row's click action ("double tap to …") instead of the plain "activate". */
    @Nullable private String accessibilityClickText;
    /** The row is announced as a heading. */
    private boolean accessibilityIsHeader = false;
    /** Replaces what a screen reader reads for the row. */
    @Nullable private String accessibilityContentDescription;

    @Nullable public Integer getPaddingTopPx() { return paddingTopPx; }
    public void setPaddingTopPx(@Nullable Integer paddingTopPx) { this.paddingTopPx = paddingTopPx; }

    @Nullable public Integer getPaddingBottomPx() { return paddingBottomPx; }
    public void setPaddingBottomPx(@Nullable Integer paddingBottomPx) { this.paddingBottomPx = paddingBottomPx; }

    @Nullable public Integer getPaddingLeftPx() { return paddingLeftPx; }
    public void setPaddingLeftPx(@Nullable Integer paddingLeftPx) { this.paddingLeftPx = paddingLeftPx; }

    @Nullable public Integer getPaddingRightPx() { return paddingRightPx; }
    public void setPaddingRightPx(@Nullable Integer paddingRightPx) { this.paddingRightPx = paddingRightPx; }

    @Nullable public Integer getMarginTopPx() { return marginTopPx; }
    public void setMarginTopPx(@Nullable Integer marginTopPx) { this.marginTopPx = marginTopPx; }

    @Nullable public Integer getMarginBottomPx() { return marginBottomPx; }
    public void setMarginBottomPx(@Nullable Integer marginBottomPx) { this.marginBottomPx = marginBottomPx; }

    @Nullable public Integer getMarginLeftPx() { return marginLeftPx; }
    public void setMarginLeftPx(@Nullable Integer marginLeftPx) { this.marginLeftPx = marginLeftPx; }

    @Nullable public Integer getMarginRightPx() { return marginRightPx; }
    public void setMarginRightPx(@Nullable Integer marginRightPx) { this.marginRightPx = marginRightPx; }

    @Nullable @ColorRes public Integer getBgColorRes() { return bgColorRes; }
    public void setBgColorRes(@Nullable @ColorRes Integer bgColorRes) { this.bgColorRes = bgColorRes; }

    @Nullable public View.OnClickListener getOnClickListener() { return onClickListener; }
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) { this.onClickListener = onClickListener; }

    @Nullable public String getAccessibilityClickText() { return accessibilityClickText; }
    public void setAccessibilityClickText(@Nullable String accessibilityClickText) { this.accessibilityClickText = accessibilityClickText; }

    public boolean getAccessibilityIsHeader() { return accessibilityIsHeader; }
    public void setAccessibilityIsHeader(boolean accessibilityIsHeader) { this.accessibilityIsHeader = accessibilityIsHeader; }

    @Nullable public String getAccessibilityContentDescription() { return accessibilityContentDescription; }
    public void setAccessibilityContentDescription(@Nullable String accessibilityContentDescription) { this.accessibilityContentDescription = accessibilityContentDescription; }
}
