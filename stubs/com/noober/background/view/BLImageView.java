/*
 * Stand-in for BLImageView of BackgroundLibrary (com.noober.background), which no registry serves. The
 * library's views draw backgrounds from bl_* XML attributes; the layouts here set none, so this is
 * an image with the plain AppCompatImageView behaviour the bindings and screens use.
 */
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class BLImageView extends AppCompatImageView {
    public BLImageView(Context context) {
        super(context);
    }

    public BLImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
