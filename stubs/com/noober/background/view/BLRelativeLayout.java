/*
 * Stand-in for BLRelativeLayout of BackgroundLibrary (com.noober.background), which no registry serves. The
 * library's views draw backgrounds from bl_* XML attributes; the layouts here set none, so this is
 * a relative container with the plain RelativeLayout behaviour the bindings and screens use.
 */
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.RelativeLayout;

public class BLRelativeLayout extends RelativeLayout {
    public BLRelativeLayout(Context context) {
        super(context);
    }

    public BLRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
