/*
 * Adds the same bottom gap below every item of the RecyclerView it is attached to, which spaces
 * the rows apart.
 */
package com.quamedex.zhw.lite.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SmartDecoration extends RecyclerView.ItemDecoration {
    private final int bottomOffset;

    public SmartDecoration(int bottomOffset) {
        this.bottomOffset = bottomOffset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The value is in pixels. The base call leaves the rest of the rect empty, so only the
        // bottom edge gets space.
        outRect.bottom = this.bottomOffset;
    }
}
