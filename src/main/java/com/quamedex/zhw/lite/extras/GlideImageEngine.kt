/*
 * Implements the picture selector's ImageEngine with Glide. The constructor is private, so every
 * caller shares the one instance that getInstance builds lazily. Grid and folder thumbnails are
 * centre-cropped, and the folder one is decoded as a bitmap.
 */
package com.quamedex.zhw.lite.extras

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.listener.OnImageCompleteCallback
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView

/**
 * The picture selector's image loading, done with Glide.
 */
class GlideImageEngine private constructor() : ImageEngine {

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    override fun loadImage(
        context: Context,
        url: String,
        imageView: ImageView,
        longImageView: SubsamplingScaleImageView?,
        callback: OnImageCompleteCallback?
    ) {
        // The long-image view is not loaded. onHideLoading runs as soon as the request is queued,
        // before the image has arrived.
        loadImage(context, url, imageView)
        callback?.onHideLoading()
    }

    override fun loadFolderImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).asBitmap().load(url).centerCrop().into(imageView)
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).centerCrop().into(imageView)
    }

    companion object {
        private val engine by lazy { GlideImageEngine() }
        fun getInstance() = engine
    }
}
