/*
 * Holds one dialog request for DialogQueueManager: the fragment to show, an optional host
 * activity, and a priority where smaller numbers come first.
 */
package com.quamedex.zhw.lite.util.dialog;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.quamedex.zhw.lite.base.BaseDialogFragment;

public class DialogEntry {

    public DialogEntry(@Nullable FragmentActivity activity, BaseDialogFragment fragment, int priority) {
        this.activity = activity;
        this.fragment = fragment;
        this.priority = priority;
    }

    /**
     * Fixed at 500 ms with no setter here; it is used as the wait before this entry is shown.
     */
    private int delayMillis = 500;

    public BaseDialogFragment getFragment() {
        return fragment;
    }

    @Nullable
    public FragmentActivity getActivity() {
        return activity;
    }

    public int getPriority() {
        return priority;
    }

    @Nullable
    private final FragmentActivity activity;
    private final BaseDialogFragment fragment;
    private final int priority;

    public int getDelayMillis() {
        return delayMillis;
    }
}
