/*
 * Hands the row layout to the base adapter and stores the text view id there. After the base has
 * inflated or reused a row and set its text, this class looks up the same text view again to set
 * its size. currentIndex is fixed at construction, so moving the emphasis needs a new adapter.
 */
package com.quamedex.zhw.lite.widget.picker.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A wheel adapter whose row at currentIndex shows its text at selectedSize (sp) and every other
 * row at normalSize.
 */
public abstract class AbstractWheelTextAdapter extends AbstractWheelAdapter {
    private final int currentIndex;
    private final int selectedSize;
    private final int normalSize;

    public AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource,
                                    int currentIndex, int selectedSize, int normalSize) {
        super(context, itemResource);
        setItemTextResourceId(itemTextResource);
        this.currentIndex = currentIndex;
        this.selectedSize = selectedSize;
        this.normalSize = normalSize;
    }

    @Override
    public View getItemView(int index, View convertView, ViewGroup parent) {
        View view = super.getItemView(index, convertView, parent);
        // Same lookup as the base adapter uses: id 0 means the row itself is the text view.
        View text = getItemTextResourceId() == 0 ? view : view.findViewById(getItemTextResourceId());
        if (text instanceof TextView) {
            ((TextView) text).setTextSize(TypedValue.COMPLEX_UNIT_SP, index == currentIndex ? selectedSize : normalSize);
        }
        return view;
    }
}
