package com.quamedex.zhw.lite.stat

/**
 * Event ids of the statistics calls, under events.
 */
object AnalyticsEvents {
    /**
     * This points at Events, so AnalyticsEvents.events.recallConfirm() reads as one path.
     */
    val events = Events

    object Events {
        // A complaint reason confirmed in the order-recall wheel.
        fun recallConfirm() = "zhwlitecomplainreason"
    }
}
