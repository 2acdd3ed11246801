/*
 * Binds one list row, drawing a left image from a URL, the bundled placeholder or an icon over an
 * optional background, then a title, an optional subtitle, an arrow and a bubble. Callers set the
 * public properties first; bind then reads them onto whichever holder it receives. bind stores
 * that holder in lastHolder so changeIconTo can redraw the icon at once, and onViewRecycled drops
 * it. A non-blank thumbnailUrl wins over icon, and hideLeftIcon is applied last, so it hides
 * either one. Each Glide target is kept in the image view's tag so the next bind on that view can
 * cancel it.
 */
package cz.jalmevel.cityguide.widget

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import cz.jalmevel.cityguide.Icon
import cz.jalmevel.cityguide.R
import cz.jalmevel.cityguide.RC_UI
import cz.jalmevel.cityguide.c
import cz.jalmevel.et_importer.util.PreparatorUtils
import cz.jalmevel.et_kutils.GlideApp
import cz.jalmevel.et_kutils.appContext
import cz.jalmevel.et_kutils.dp
import cz.jalmevel.et_kutils.getETColor
import cz.jalmevel.et_kutils.visible
import cz.jalmevel.et_kutils.widgetBase.widgets.MyDynamicWidget
import kotlin.random.Random
import kotlinx.android.synthetic.main.widget_listitem_v2.view.*
import org.jetbrains.anko.dimen

/**
 * Generic rv item (extends DynamicWidget) with left view (image | icon | none), title and subtitle texts
 */
class ListItemWidgetV2(idLong: Long, idStr: String = idLong.toString()) : MyDynamicWidget<MyDynamicWidget.DynamicViewHolder>(if (idLong < 0) Random.nextLong() else idLong, idStr) {
    var thumbnailUrl: String? = null
    var thumbnailPath: String? = null
    var titleText: String = ""
    var subtitleText: String = ""
    var icon: Icon? = null
    /**
     * When null, bind skips setTextColor, so the view keeps the color it already had, which on a
     * reused view may come from an earlier row.
     */
    var titleTextColor: Int? = appContext.getETColor(R.color.listItemTitleColor)
    var subtitleTextColor: Int? = null
    /**
     * Horizontal padding in pixels on both sides of the title and subtitle; the icon branch of
     * bind replaces it with list_item_padding_text_icon.
     */
    var paddigBetweenViewsPx: Int = appContext.dimen(R.dimen.list_item_padding_text)
    var hideArrowIconIcon: Boolean = false
    var hideLeftIcon: Boolean = false
    var showBubble: Boolean = false
    /**
     * Returned by getHash for diffing; stays null unless a caller sets it.
     */
    var hashForDiff: String? = null
    var lastHolder: DynamicViewHolder? = null
    override val viewLayoutId: Int = R.layout.widget_listitem_v2
    var imageScaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER_CROP

    /**
     * The stored icon is used by later binds; the drawable is swapped at once only while a bound
     * holder is known, and otherwise nothing visible changes until the next bind.
     */
    fun changeIconTo(icon: Icon) {
        this.icon = icon
        lastHolder?.itemView?.imageThumb?.setImageDrawable(icon.drawable)
    }

    override fun onViewRecycled(holder: DynamicViewHolder) {
        // The recycled view now belongs to another row, so changeIconTo no longer draws on it.
        if (lastHolder === holder) lastHolder = null
        super.onViewRecycled(holder)
    }

    override fun bind(holder: DynamicViewHolder): Unit = with(holder.itemView) {
        bindDefault(holder)
        // Kept so changeIconTo can swap the drawable in place without a rebind; it points at
        // whichever holder bound this item last, until that holder is recycled.
        lastHolder = holder

        // Set on every bind because a reused ImageView keeps the scale type of its previous row.
        imageThumb.scaleType = imageScaleType

        // subtitle gets one line when the title wraps, two otherwise
        textTitle.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // A new listener is added on each bind, so it removes itself to run only for the
                // next frame.
                textTitle.viewTreeObserver.removeOnPreDrawListener(this)
                if (textTitle.lineCount > 1) {
                    textSubtitle.maxLines = 1
                } else {
                    textSubtitle.maxLines = 2
                }
                // Returning true lets this frame draw; the new maxLines value takes effect on the
                // following layout pass.
                return true
            }
        })

        bubbleCardView.visible(showBubble)
        textTitle.setText(titleText)
        titleTextColor?.let {
            textTitle.setTextColor(it)
        }
        textTitle.let {
            it.setPadding(paddigBetweenViewsPx, 0, paddigBetweenViewsPx, 0)
        }

        textSubtitle.let {
            it.setPadding(paddigBetweenViewsPx, 0, paddigBetweenViewsPx, 0)
        }

        subtitleTextColor?.let {
            textSubtitle.setTextColor(it)
        }

        // The icon background starts hidden on every bind; only the icon branch below shows it.
        imageThumbBg.visible(false)
        // A thumbnail still loading for this view's earlier row is cancelled, so it can't land here;
        // a finished one is left, as its bitmap may still be shown.
        (imageThumb.getTag(R.id.imageThumb) as? Target<*>)?.takeUnless { it.request?.isComplete == true }?.let { GlideApp.with(appContext).clear(it) }

        if (thumbnailUrl?.isNotBlank() == true) {
            progressBar.indeterminateDrawable.setColorFilter(ContextCompat.getColor(context, R.color.primaryEtColor), android.graphics.PorterDuff.Mode.SRC_IN);
            progressBar.visibility = View.VISIBLE

            val margin = appContext.resources.getDimension(R.dimen.list_item_thumbnail_vertical_margin).toInt()
            val marginLeft = appContext.resources.getDimension(R.dimen.list_item_thumbnail_left_margin).toInt()
            val layoutParams : ViewGroup.MarginLayoutParams? = imageThumb.layoutParams as? ViewGroup.MarginLayoutParams
            layoutParams?.setMargins(marginLeft, margin, margin, margin)
            imageThumb.layoutParams = layoutParams

            if (thumbnailUrl!!.startsWith("placeholder://")) {
                imageThumb.setImageResource(R.drawable.placeholder)
                progressBar.visible(false)
            } else {
                // The old bitmap is cleared so the previous row's image doesn't show while the new
                // one loads.
                imageThumb.setImageDrawable(null)
                // When getImageToLoadByGlide returns a model, Glide loads that; on null, the else
                // branch loads the URL string itself.
                val img = PreparatorUtils.getImageToLoadByGlide(thumbnailUrl)
                if (img != null) {
                    // The memory cache is skipped and the disk cache is kept, so a row bound again
                    // decodes from disk instead of downloading again. The target asks for a width
                    // of 65.dp and the original height, and the returned target is stored in the
                    // tag for the cancel step above.
                    imageThumb.setTag(R.id.imageThumb, GlideApp.with(appContext).asBitmap().load(img)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .skipMemoryCache(true)
                            .placeholder(cz.jalmevel.et_kutils.R.drawable.placeholder)
                            .error(cz.jalmevel.et_kutils.R.drawable.placeholder)
                            .listener(defaultListenerBitmap(progressBar))
                            .into(object : SimpleTarget<Bitmap>(65.dp, Target.SIZE_ORIGINAL) {
                                // The target isn't tied to a view, so the bitmap has to be put
                                // into imageThumb here.
                                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                    imageThumb.setImageBitmap(resource)
                                }
                            }))
                } else {
                    imageThumb.setTag(R.id.imageThumb, GlideApp.with(appContext).asBitmap().load(thumbnailUrl!!)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .skipMemoryCache(true)
                            .placeholder(cz.jalmevel.et_kutils.R.drawable.placeholder)
                            .error(cz.jalmevel.et_kutils.R.drawable.placeholder)
                            .listener(defaultListenerBitmap(progressBar))
                            .into(object : SimpleTarget<Bitmap>(65.dp, Target.SIZE_ORIGINAL) {
                                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                    imageThumb.setImageBitmap(resource)
                                }
                            }))
                }
                imageThumb.setPadding(listOf(0))
            }


        } else if (icon != null) {
            // Rows with an icon use their own text padding, which overrides the padding set
            // earlier in bind.
            val padding = appContext.dimen(R.dimen.list_item_padding_text_icon)
            textTitle.setPadding(padding, 0, padding, 0)
            textSubtitle.setPadding(padding, 0, padding, 0)

            val margin = appContext.resources.getDimension(R.dimen.list_item_icon_vertical_margin).toInt()
            val marginLeft = appContext.resources.getDimension(R.dimen.list_item_icon_left_margin).toInt()
            val layoutParams : ViewGroup.MarginLayoutParams? = imageThumb.layoutParams as? ViewGroup.MarginLayoutParams
            layoutParams?.setMargins(marginLeft, margin, margin, margin)
            imageThumb.layoutParams = layoutParams

            imageThumbBg.visible(true)
            // With a background icon URL configured, that icon is drawn behind the row icon using
            // the RC_UI background inset; otherwise the background drawable is cleared.
            if (c.iconBackgroundIconUrl != null) {
                imageThumbBg.setPadding(RC_UI.iconListBackgroundInset.left.dp, RC_UI.iconListBackgroundInset.top.dp, RC_UI.iconListBackgroundInset.right.dp, RC_UI.iconListBackgroundInset.top.dp)
                imageThumbBg.setImageDrawable(Icon(c.iconBackgroundIconUrl).drawable)
            } else {
                imageThumbBg.setImageDrawable(null)
            }
            imageThumb.setPadding(RC_UI.iconListInset.left.dp, RC_UI.iconListInset.top.dp, RC_UI.iconListInset.right.dp, RC_UI.iconListInset.top.dp)
            imageThumb.setImageDrawable(icon!!.drawable)
        }

        // Runs after the image branches, so it hides a thumbnail or an icon alike and fixes the
        // container height at 65.dp.
        if (hideLeftIcon) {
            imageThumb.visible(false)
            imageThumbBg.visible(false)
            container.layoutParams.height = 65.dp
        }

        imgArrow.visible(!hideArrowIconIcon)

        // An empty subtitle hides the view instead of leaving a blank line; the subtitle's line
        // limit is set by the pre-draw listener.
        if (subtitleText.isNotEmpty() == true) {
            textSubtitle.visible(true)
            textSubtitle.setText(subtitleText)
        } else {
            textSubtitle.visible(false)
        }
    }

    /**
     * Rows with equal non-null hashes count as unchanged content when the list is diffed.
     */
    override fun getHash(): String? {
        return hashForDiff
    }

    /**
     * Both callbacks hide the progress bar and return false, so Glide still delivers the bitmap to
     * the target, or shows the error drawable when the load fails.
     */
    private fun defaultListenerBitmap(progressBar: View) = object : RequestListener<Bitmap?> {
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap?>?, isFirstResource: Boolean): Boolean {
            progressBar.visible(false)
            return false
        }

        override fun onResourceReady(resource: Bitmap?, model: Any?, target: Target<Bitmap?>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
            progressBar.visible(false)
            return false
        }
    }
}
