/*
 * A vertical picker that rebuilds its rows as child views whenever the current item or the row
 * count changes, keeping the current item in the middle row. The wheel takes every touch itself: a
 * drag steps the current item once per row height dragged, and a tap picks the row under it. Item
 * changes go to the changing listeners after the rows are rebuilt, and the start and end of a drag
 * go to the scrolling listeners.
 */
package com.quamedex.zhw.lite.widget.wheel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.quamedex.zhw.lite.widget.picker.adapter.AbstractWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker: shows visibleItems rows of the adapter with the current item in the middle.
 * Dragging by one row's height moves the current item by one; tapping a row selects it.
 */
public class WheelView extends LinearLayout {
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    /**
     * Rows by adapter index, handed back to the adapter for reuse; emptied when the adapter
     * changes.
     */
    private final SparseArray<View> itemCache = new SparseArray<>();
    private final int itemHeight;
    private final int touchSlop;
    private AbstractWheelAdapter viewAdapter;
    /**
     * rebuild shows 2 × (visibleItems / 2) + 1 rows, so an even count such as 4 shows 5.
     */
    private int visibleItems = 5;
    private int currentItem;
    private float lastY;
    private boolean scrolling;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        itemHeight = (int) (40 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public AbstractWheelAdapter getViewAdapter() {
        return viewAdapter;
    }

    public void setViewAdapter(AbstractWheelAdapter adapter) {
        viewAdapter = adapter;
        itemCache.clear();
        currentItem = 0;
        rebuild();
    }

    public int getVisibleItems() {
        return visibleItems;
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        rebuild();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        if (viewAdapter == null || viewAdapter.getItemCount() == 0) return;
        // Clamped to the adapter's range: with 10 items, 12 gives 9 and -3 gives 0. An index that
        // clamps to the current item changes nothing and tells no one.
        int next = Math.max(0, Math.min(index, viewAdapter.getItemCount() - 1));
        if (next == currentItem) return;
        int old = currentItem;
        currentItem = next;
        rebuild();
        // Called over a copy, so a callback may add listeners.
        for (OnWheelChangedListener l : new ArrayList<>(changingListeners)) l.onChanged(this, old, next);
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    private void rebuild() {
        removeAllViews();
        if (viewAdapter == null) return;
        int half = visibleItems / 2;
        // With current item 0 and 5 rows, i runs from -2 to 2; blank views of the same height for
        // -2 and -1 keep item 0 in the middle.
        for (int i = currentItem - half; i <= currentItem + half; i++) {
            View row;
            if (i >= 0 && i < viewAdapter.getItemCount()) {
                row = viewAdapter.getItemView(i, itemCache.get(i), this);
                itemCache.put(i, row);
                // addView rejects a view that still has a parent, so a row the adapter returns
                // attached is detached first.
                if (row.getParent() != null) ((LinearLayout) row.getParent()).removeView(row);
            } else {
                row = new View(getContext());
            }
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, itemHeight);
            lp.gravity = Gravity.CENTER;
            addView(row, lp);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Every gesture is taken from the children, so rows never get touches.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                scrolling = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - lastY;
                if (!scrolling && Math.abs(dy) > touchSlop) {
                    scrolling = true;
                    for (OnWheelScrollListener l : new ArrayList<>(scrollingListeners)) l.onScrollingStarted(this);
                }
                if (scrolling && Math.abs(dy) >= itemHeight) {
                    // Whole rows, truncated toward zero: at 80 px a row, dy 170 gives 2 and -170
                    // gives -2, and dragging down moves to earlier items. lastY moves only by the
                    // rows used, keeping the 10 px remainder for the next step, even when the
                    // index was clamped at an end.
                    int rows = (int) (dy / itemHeight);
                    setCurrentItem(currentItem - rows);
                    lastY += rows * itemHeight;
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (scrolling) {
                    for (OnWheelScrollListener l : new ArrayList<>(scrollingListeners)) l.onScrollingFinished(this);
                } else {
                    // A tap's row is its y over the row height, counted from the top; subtracting
                    // half the rows gives the step from the middle. At 80 px a row and 5 rows, y
                    // 200 is row 2 and changes nothing, while y 20 is row 0 and moves back two.
                    setCurrentItem(currentItem + (int) (ev.getY() / itemHeight) - visibleItems / 2);
                }
                scrolling = false;
                return true;
            default:
                // Any other action, such as a cancel, ends a drag without picking a row.
                if (scrolling) {
                    for (OnWheelScrollListener l : new ArrayList<>(scrollingListeners)) l.onScrollingFinished(this);
                }
                scrolling = false;
                return true;
        }
    }
}
