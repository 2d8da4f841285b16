/*
 * Stand-in for MNImageBrowser's ImageEngine (com.maning.imagebrowserlibrary). Not served by the
 * registry (JitPack only). How the browser loads one image: into imageView, with progressView shown
 * while it loads.
 */
package com.maning.imagebrowserlibrary;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public interface ImageEngine {
    void loadImage(Context context, String url, ImageView imageView, View progressView);
}
