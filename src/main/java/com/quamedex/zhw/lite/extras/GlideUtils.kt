/*
 * Loads an image into an ImageView, centre-cropped with rounded corners whose radius is given in
 * dp. The top-level loadImage forwards to the object.
 */
package com.quamedex.zhw.lite.extras

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

object GlideUtils {
    /**
     * Loads url into the view, centre-cropped with corners of radiusDp.
     */
    fun loadImage(imageView: ImageView, context: Context, url: String?, radiusDp: Int) {
        // Glide's RoundedCorners rejects a radius of 0, so 0 dp, or a size that truncates to 0 px,
        // becomes 1 px.
        Glide.with(context)
            .load(url)
            .transform(CenterCrop(), RoundedCorners(dpToPx(context, radiusDp.toFloat()).coerceAtLeast(1)))
            .into(imageView)
    }
}

fun loadImage(imageView: ImageView, context: Context, url: String?, radiusDp: Int) =
    GlideUtils.loadImage(imageView, context, url, radiusDp)
