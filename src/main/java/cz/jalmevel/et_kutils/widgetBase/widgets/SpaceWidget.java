package cz.jalmevel.et_kutils.widgetBase.widgets;

import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cz.jalmevel.et_kutils.R;

/**
 * An empty row of {@link #getHeightPx()} pixels, filled with {@link #getColor()} when set: a gap
 * or, with a colour, a separator line. It has no paddings unless given.
 */
public class SpaceWidget extends MyNoIdDynamicWidget<MyDynamicWidget.DynamicViewHolder> {

    @Nullable private Integer heightPx;
    @Nullable @ColorRes private Integer color;

    /**
     * Zero paddings make the row exactly heightPx tall, unless paddings are set after
     * construction.
     */
    public SpaceWidget() {
        setPaddingTopPx(0);
        setPaddingBottomPx(0);
        setPaddingLeftPx(0);
        setPaddingRightPx(0);
    }

    @Override
    public int getViewLayoutId() {
        return R.layout.et_widget_space;
    }

    @Override
    public void bind(@NonNull MyDynamicWidget.DynamicViewHolder holder) {
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // A null height collapses the row to 0 pixels.
        lp.height = heightPx != null ? heightPx : 0;
        holder.itemView.setLayoutParams(lp);
        if (color != null) {
            // The colour is a resource id, resolved against the row's context.
            holder.itemView.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), color));
        }
    }

    @Nullable public Integer getHeightPx() { return heightPx; }
    public void setHeightPx(@Nullable Integer heightPx) { this.heightPx = heightPx; }

    /** The fill, a colour resource; null keeps the row background. */
    @Nullable @ColorRes public Integer getColor() { return color; }
    public void setColor(@Nullable @ColorRes Integer color) { this.color = color; }
}
