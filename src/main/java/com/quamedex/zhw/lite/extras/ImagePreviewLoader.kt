/*
 * Loads images for the image browser with Glide. The optional progress view shows while the
 * request runs, and a request listener hides it on success or failure.
 */
package com.quamedex.zhw.lite.extras

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.maning.imagebrowserlibrary.ImageEngine

/**
 * The image browser's loading, done with Glide; the progress view goes once the image is in or
 * has failed.
 */
class ImagePreviewLoader : ImageEngine {

    override fun loadImage(context: Context, url: String?, imageView: ImageView, progressView: View?) {
        // Set before the request starts, so a cached image that Glide delivers at once still ends
        // with the view hidden.
        progressView?.visibility = View.VISIBLE
        Glide.with(context).load(url).listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                progressView?.visibility = View.GONE
                // Returning false leaves Glide to finish the target itself, putting the drawable
                // into imageView on success.
                return false
            }

            override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                progressView?.visibility = View.GONE
                return false
            }
        }).into(imageView)
    }
}
