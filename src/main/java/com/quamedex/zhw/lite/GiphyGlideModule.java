/*
 * Configures the app's Glide instance with a fixed 20 MiB memory cache, an internal disk cache
 * sized from the heap limit, no extra components and no manifest-declared modules.
 */
package com.quamedex.zhw.lite;

import android.content.Context;

import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;

@GlideModule(glideName = "ImageLoader")
public final class GiphyGlideModule extends com.bumptech.glide.module.AppGlideModule {

    @Override
    public void applyOptions(Context context, com.bumptech.glide.GlideBuilder builder) {
        builder.setMemoryCache(new LruResourceCache(20 * 1024 * 1024));
        long maxMemory = (Runtime.getRuntime().maxMemory());
        // The disk cache gets one eighth of the heap limit, so 256 MiB of max memory gives a 32
        // MiB disk cache.
        int diskCacheSizeBytes = (int) (maxMemory / 8);
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, diskCacheSizeBytes));
    }

    @Override
    public void registerComponents(Context context, com.bumptech.glide.Glide glide, Registry registry) {
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
