/*
 * Stand-in for MNImageBrowser (com.maning.imagebrowserlibrary). Not served by the registry
 * (JitPack only). Collects what to show, then show opens MNImageBrowserActivity: a full-screen
 * pager of the images from the given position.
 */
package com.maning.imagebrowserlibrary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;

import java.util.ArrayList;

public class MNImageBrowser {

    private final Context context;
    private final ImageBrowserConfig config = new ImageBrowserConfig();

    private MNImageBrowser(Context context) {
        this.context = context;
    }

    public static MNImageBrowser with(Context context) {
        return new MNImageBrowser(context);
    }

    public MNImageBrowser setCurrentPosition(int position) {
        config.position = position;
        return this;
    }

    public MNImageBrowser setCustomProgressViewLayoutID(int layoutId) {
        config.progressViewLayoutId = layoutId;
        return this;
    }

    public MNImageBrowser setFullScreenMode(boolean fullScreen) {
        config.fullScreen = fullScreen;
        return this;
    }

    public MNImageBrowser setImageEngine(ImageEngine imageEngine) {
        config.imageEngine = imageEngine;
        return this;
    }

    public MNImageBrowser setImageList(ArrayList<String> imageList) {
        config.imageList = new ArrayList<>(imageList);
        return this;
    }

    public MNImageBrowser setImageUrl(String url) {
        config.imageList = new ArrayList<>();
        config.imageList.add(url);
        return this;
    }

    public MNImageBrowser setIndicatorHide(boolean hide) {
        config.indicatorHide = hide;
        return this;
    }

    public MNImageBrowser setScreenOrientationType(ImageBrowserConfig.ScreenOrientationType type) {
        config.screenOrientationType = type;
        return this;
    }

    /** Opens the browser; view is the one that was clicked. */
    public void show(View view) {
        if (config.imageEngine == null) {
            throw new IllegalStateException("imageEngine can not be null");
        }
        if (config.imageList.isEmpty()) {
            throw new IllegalStateException("no image to show");
        }
        MNImageBrowserActivity.pending = config;
        Intent intent = new Intent(context, MNImageBrowserActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
