package com.quamedex.zhw.lite;

import android.content.Context;

import com.bumptech.glide.i;
import com.bumptech.glide.load.o.b0.f;
import com.bumptech.glide.load.o.b0.g;

public final class GiphyGlideModule extends com.bumptech.glide.n.a_2 {

    @Override
    public void a(Context context, com.bumptech.glide.d builder) {
        // A builder setting of 20 × 1024 × 1024 = 20,971,520 bytes.
        builder.a(new g(20 * 1024 * 1024));
        long maxMemory = (Runtime.getRuntime().maxMemory());
        // An eighth of the heap limit. For example, a 256 MB heap gives 32 MB. The int cast
        // assumes the heap is under 16 GB.
        int memoryCacheSizeBytes = (int) (maxMemory / 8);
        builder.a(new f(context, memoryCacheSizeBytes));
    }

    @Override
    public void a(Context context, com.bumptech.glide.c_2 glide, i registry) {
    }

    @Override
    public boolean a() {
        return false;
    }
}
