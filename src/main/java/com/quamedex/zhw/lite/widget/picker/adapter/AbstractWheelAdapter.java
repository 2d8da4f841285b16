package com.quamedex.zhw.lite.widget.picker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows for a WheelView: each row is inflated from itemResource and its text view
 * (itemTextResourceId, or the row itself when that is 0) shows getItemText. getItemViews gives
 * those text views, so a dialog can restyle the selected one.
 */
public abstract class AbstractWheelAdapter {
    protected final Context context;
    private final int itemResource;
    private int itemTextResourceId;
    /**
     * Grows by one for each newly inflated row and is never cleared here.
     */
    private final List<View> itemViews = new ArrayList<>();

    public AbstractWheelAdapter(Context context, int itemResource) {
        this.context = context;
        this.itemResource = itemResource;
    }

    public abstract int getItemCount();

    public abstract CharSequence getItemText(int index);

    public int getItemTextResourceId() {
        return itemTextResourceId;
    }

    public void setItemTextResourceId(int id) {
        itemTextResourceId = id;
    }

    public List<View> getItemViews() {
        return itemViews;
    }

    public View getItemView(int index, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(itemResource, parent, false);
        }
        // With id 0 the whole row is the text view.
        View text = itemTextResourceId == 0 ? view : view.findViewById(itemTextResourceId);
        // A missing id (null) or a view that is not a TextView gets no text, without an error.
        if (text instanceof TextView) {
            ((TextView) text).setText(getItemText(index));
        }
        // Only freshly inflated rows are added, so a reused convertView is not listed twice.
        if (convertView == null) {
            // If the text id is not found, the row itself is listed.
            itemViews.add(text != null ? text : view);
        }
        return view;
    }
}
