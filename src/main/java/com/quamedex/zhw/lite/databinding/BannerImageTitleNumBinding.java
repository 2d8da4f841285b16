/*
 * Exposes a FrameLayout root through ViewBinding's getRoot; unlike the other bindings here, it has
 * no inflate or bind factory.
 */
package com.quamedex.zhw.lite.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class BannerImageTitleNumBinding implements ViewBinding {
    @NonNull
    private FrameLayout rootView;

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
