/*
 * Stand-in for JJEvent (ccj659/JJEvent, com.ccj.client.android.analytics). Not served by the
 * registry (JitPack only). The library writes each event as a JSON record and uploads them to the
 * collector its manager was set up with; the app sets up no collector, so each record is written
 * to the log, where it can be read.
 */
package com.ccj.client.android.analytics;

import android.util.Log;

import java.util.Map;

import org.json.JSONObject;

public final class JJEvent {

    private JJEvent() {
    }

    /** ec = event category, ea = action, el = label, ecp = extra parameters. */
    public static void event(String ec, String ea, String el, Map<String, Object> ecp) {
        try {
            JSONObject record = new JSONObject()
                    .put("ec", ec)
                    .put("ea", ea)
                    .put("el", el)
                    .put("ecp", ecp == null ? new JSONObject() : new JSONObject(ecp))
                    .put("ts", System.currentTimeMillis());
            Log.i("JJEvent", record.toString());
        } catch (Exception e) {
            Log.w("JJEvent", "event not recorded: " + e);
        }
    }
}
