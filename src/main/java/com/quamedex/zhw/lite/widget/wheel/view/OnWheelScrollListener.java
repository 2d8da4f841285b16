package com.quamedex.zhw.lite.widget.wheel.view;

/**
 * Told when a drag of the wheel starts and when it ends.
 */
public interface OnWheelScrollListener {
    /**
     * Called once a drag passes the touch slop; taps never.
     */
    void onScrollingStarted(WheelView wheel);

    /**
     * Called when the finger lifts after a started drag.
     */
    void onScrollingFinished(WheelView wheel);
}
