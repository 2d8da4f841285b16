/*
 * Stand-in for BLConstraintLayout of BackgroundLibrary (com.noober.background), which no registry serves. The
 * library's views draw backgrounds from bl_* XML attributes; the layouts here set none, so this is
 * a constraint container with the plain ConstraintLayout behaviour the bindings and screens use.
 */
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public class BLConstraintLayout extends ConstraintLayout {
    public BLConstraintLayout(Context context) {
        super(context);
    }

    public BLConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
