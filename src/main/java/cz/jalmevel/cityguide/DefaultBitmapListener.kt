package cz.jalmevel.cityguide

import android.graphics.Bitmap
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import cz.jalmevel.et_kutils.visible

/**
 * Glide listener for a bitmap load: hides the progress view when the load ends and runs [onFailed]
 * when it fails. Both callbacks return false, so Glide still delivers the result to its target.
 */
class DefaultBitmapListener private constructor(
    private val progressView: View?,
    private val onFailed: (() -> Unit)?
) : RequestListener<Bitmap> {

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean): Boolean {
        // The progress view is hidden before onFailed runs, so onFailed can show its own error
        // view.
        progressView?.visible(false)
        onFailed?.invoke()
        // Returning false lets Glide still call the target's onLoadFailed, so an error placeholder
        // set on the request is still shown.
        return false
    }

    override fun onResourceReady(resource: Bitmap?, model: Any?, target: Target<Bitmap>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
        progressView?.visible(false)
        return false
    }

    companion object {
        /**
         * The only way to build one. progressView may be null when there is no progress view to
         * hide.
         */
        fun instance(progressView: View?, onFailed: (() -> Unit)? = null) = DefaultBitmapListener(progressView, onFailed)
    }
}
