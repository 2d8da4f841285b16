/*
 * Stand-in for BLFrameLayout of BackgroundLibrary (com.noober.background), which no registry serves. The
 * library's views draw backgrounds from bl_* XML attributes; the layouts here set none, so this is
 * a frame container with the plain FrameLayout behaviour the bindings and screens use.
 */
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

public class BLFrameLayout extends FrameLayout {
    public BLFrameLayout(Context context) {
        super(context);
    }

    public BLFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
