/*
 * Binds an image row and picks the source in a fixed order: a drawable resource wins over a URL,
 * and with neither the image is emptied. Glide loads URLs asynchronously into the ImageView that
 * the list reuses, so the other two branches first clear any Glide request still pending on that
 * view. Otherwise a slow load started for an earlier row could land over the new image. The height
 * and scale type are reset on every bind.
 */
package cz.jalmevel.et_kutils.widgetBase.widgets;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;

import cz.jalmevel.et_kutils.R;

/**
 * An image: a drawable resource, or else loaded from {@link #getUrl()}; {@link #getHeightPx()}
 * sets its height (the image's own when null).
 */
public class ImageWidget extends MyNoIdDynamicWidget<MyDynamicWidget.DynamicViewHolder> {

    @Nullable @DrawableRes private Integer drawableRes;
    @Nullable private String url;
    /**
     * Scales the image evenly until it covers the view, cropping the overflow; this is the
     * default.
     */
    @NonNull private ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
    @Nullable private Integer heightPx;

    @Override
    public int getViewLayoutId() {
        return R.layout.et_widget_image;
    }

    @Override
    public void bind(@NonNull MyDynamicWidget.DynamicViewHolder holder) {
        ImageView imageView = holder.itemView.findViewById(R.id.imageView);
        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
        // For example, heightPx 300 fixes the view at 300 px, while null sets WRAP_CONTENT and so
        // undoes a fixed height left by the widget bound to this view before.
        lp.height = heightPx != null ? heightPx : ViewGroup.LayoutParams.WRAP_CONTENT;
        imageView.setLayoutParams(lp);
        imageView.setScaleType(scaleType);
        if (drawableRes != null) {
            Glide.with(imageView).clear(imageView);
            imageView.setImageResource(drawableRes);
        } else if (url != null) {
            // Glide replaces any earlier request for this view with the new load.
            Glide.with(imageView).load(url).into(imageView);
        } else {
            Glide.with(imageView).clear(imageView);
            imageView.setImageDrawable(null);
        }
    }

    @Nullable @DrawableRes public Integer getDrawableRes() { return drawableRes; }
    public void setDrawableRes(@Nullable @DrawableRes Integer drawableRes) { this.drawableRes = drawableRes; }

    @Nullable public String getUrl() { return url; }
    public void setUrl(@Nullable String url) { this.url = url; }

    @NonNull public ImageView.ScaleType getScaleType() { return scaleType; }
    public void setScaleType(@NonNull ImageView.ScaleType scaleType) { this.scaleType = scaleType; }

    @Nullable public Integer getHeightPx() { return heightPx; }
    public void setHeightPx(@Nullable Integer heightPx) { this.heightPx = heightPx; }
}
