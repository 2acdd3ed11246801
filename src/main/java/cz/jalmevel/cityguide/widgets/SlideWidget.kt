/*
 * Shows a list row holding a horizontal ViewPager of cards, each with a top and bottom caption, an
 * image and an optional click action. The caller fills list and the size fields before bind runs.
 * bind sets the row height, then wraps the list in a new ImagePagerAdapter. The adapter inflates
 * one card per page, applies corner radius and margins, loads the image from the first available
 * source and attaches the item's listener.
 */
package cz.jalmevel.cityguide.widgets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import cz.jalmevel.cityguide.R
import cz.jalmevel.et_kutils.GlideApp
import cz.jalmevel.et_kutils.GlideUtils
import cz.jalmevel.et_kutils.getAppContext
import cz.jalmevel.et_kutils.getDp
import cz.jalmevel.et_kutils.widgetBase.widgets.MyDynamicWidget
import cz.jalmevel.et_kutils.widgetBase.widgets.MyNoIdDynamicWidget
import cz.jalmevel.et_importer.util.PreparatorUtils
import java.io.File

class SlideWidget : MyNoIdDynamicWidget<MyDynamicWidget.DynamicViewHolder>() {
    /**
     * When null, bind sets no adapter, so the pager keeps whatever adapter it already had.
     */
    var list: ArrayList<SliderItem>? = null
    /** By default the row sizes to its content. */
    var heightPx = ViewGroup.LayoutParams.WRAP_CONTENT
    var cornerRadiusPx = getDp(0f)
    /**
     * Each card gets this as its right margin, and only the first card also gets it as a left
     * margin. With 8 px, the gap at the left edge, between cards and after the last card is 8 px
     * each.
     */
    var spaceBetwenImagesPx = 0.getDp()

    override val viewLayoutId: Int
        get() = R.layout.widget_slide

    override fun bind(holder: MyDynamicWidget.DynamicViewHolder) {
        val layView = holder.itemView

        // The cast assumes the row sits in a RecyclerView and throws ClassCastException otherwise.
        val params = layView.layoutParams as RecyclerView.LayoutParams
        params.height = heightPx
        layView.layoutParams = params

        list?.let {
            val viewPager = layView.findViewById<ViewPager>(R.id.viewPager)
            // A new adapter is built on every bind and holds a reference to the same list.
            viewPager.adapter = ImagePagerAdapter(it, cornerRadiusPx, spaceBetwenImagesPx)
        }
    }

    class ImagePagerAdapter(
        val listImagesRes: ArrayList<SliderItem>,
        val cornerRadiusPx: Float,
        val spaceBetweenImagesPx: Int,
    ) : PagerAdapter() {
        override fun getCount(): Int = listImagesRes.size

        /**
         * instantiateItem returns the page view itself as its key, so identity comparison is
         * enough.
         */
        override fun isViewFromObject(view: View, obj: Any) = obj === view

        /**
         * The key is the view added by instantiateItem, so it can be removed directly.
         */
        override fun destroyItem(container: ViewGroup, position: Int, view: Any) =
            container.removeView(view as View)


        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // The as? casts below skip the margins quietly when the card's parent params are not
            // FrameLayout params.
            val view = LayoutInflater.from(container.context).inflate(R.layout.slider_view, null)
            view.findViewById<CardView>(R.id.cardView).radius = cornerRadiusPx
            //set first one margin left
            if (position == 0)
                (view.findViewById<CardView>(R.id.cardView).layoutParams as? FrameLayout.LayoutParams)?.leftMargin = spaceBetweenImagesPx
            (view.findViewById<CardView>(R.id.cardView).layoutParams as? FrameLayout.LayoutParams)?.rightMargin = spaceBetweenImagesPx
            view.findViewById<TextView>(R.id.topTextView).text = listImagesRes[position].topText
            view.findViewById<TextView>(R.id.bottomTextView).text = listImagesRes[position].bottomText
            // The image source is chosen in order: resource id, then local file path, then URL.
            // When a path is set but no local file is found, the URL is loaded.
            val file: File? = listImagesRes[position].path?.takeIf { it.isNotBlank() }?.let { PreparatorUtils.getLocalFileFromPath(it) }
            // Resource id wins even when url or path are also set. When no source is usable,
            // nothing is loaded into the image view.
            if (listImagesRes[position].imagegRes != null)
                GlideUtils.load(listImagesRes[position].imagegRes!!, view.findViewById<AppCompatImageView>(R.id.appCompactImageView), null, getAppContext(), true)
            else if (file != null) {
                GlideApp.with(getAppContext())
                    .asBitmap()
                    .load(file)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(true)
                    .placeholder(cz.jalmevel.et_kutils.R.drawable.placeholder)
                    .error(cz.jalmevel.et_kutils.R.drawable.placeholder)
                    .into(view.findViewById<AppCompatImageView>(R.id.appCompactImageView))
            } else if (listImagesRes[position].url.isNullOrBlank().not()) {
                GlideUtils.load(listImagesRes[position].url ?: "", view.findViewById<AppCompatImageView>(R.id.appCompactImageView), null, getAppContext(), true)
            }
            // A null listener leaves the card without a click action.
            view.findViewById<CardView>(R.id.cardView).setOnClickListener(listImagesRes[position].onClick)
            // The page must be added to the container here, since ViewPager does not add it
            // itself.
            container.addView(view)
            return view
        }

        /**
         * Each page is 40% of the pager width, so about two and a half cards show at once.
         */
        override fun getPageWidth(position: Int) = 0.4f
    }

    data class SliderItem(
        var topText: String = "",
        var bottomText: String = "",
        var imagegRes: Int? = null,
        var url: String? = null,
        var path: String? = null,
        var onClick: View.OnClickListener? = null
    )
}
