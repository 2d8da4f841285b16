/*
 * Stand-in for BLEditText of BackgroundLibrary (com.noober.background), which no registry serves. The
 * library's views draw backgrounds from bl_* XML attributes; the layouts here set none, so this is
 * an input field with the plain AppCompatEditText behaviour the bindings and screens use.
 */
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class BLEditText extends AppCompatEditText {
    public BLEditText(Context context) {
        super(context);
    }

    public BLEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
