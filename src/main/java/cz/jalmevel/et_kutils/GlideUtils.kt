package cz.jalmevel.et_kutils

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

object GlideUtils {
    /**
     * Loads [model] (a drawable resource id, a URL, a file …) into [imageView]. [progress], when
     * given, is shown until the load ends either way; with [placeholder] the library's placeholder
     * image stands in while loading and when the load fails.
     */
    fun load(model: Any, imageView: ImageView, progress: View?, context: Context, placeholder: Boolean) {
        // Shown before the request starts; both listener callbacks hide it again.
        progress?.visible(true)
        var request = GlideApp.with(context).load(model)
        if (placeholder) {
            // Setting the error image too keeps the placeholder when the load fails.
            request = request.placeholder(R.drawable.placeholder).error(R.drawable.placeholder)
        }
        request.listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                progress?.visible(false)
                // Returning false lets Glide still set the error image or the loaded one.
                return false
            }

            override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                progress?.visible(false)
                return false
            }
        }).into(imageView)
    }
}
