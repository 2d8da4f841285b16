/*
 * Stand-in for Alipay's PayTask (com.alipay.sdk:alipaysdk-android:15.8.12). The package is served,
 * but its payV2 cannot do its work on this host: with no Alipay app it calls Alipay's own gateway
 * over the network and then starts its pay page and waits on a lock (Object.wait, no timeout) that
 * only that page releases, which never runs here; with no network it answers 4000, and within
 * 3 s of the host clock's start 5000 (duplicate request). Like the host (no Alipay app), this
 * stand-in answers every payment "not paid": resultStatus 6001, user cancelled. A test may switch
 * it to "paid" (9000) with setPaid.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static volatile boolean paid;

    public PayTask(Activity activity) {
    }

    /** For tests: whether the following payments are answered as paid. */
    public static void setPaid(boolean paid) {
        PayTask.paid = paid;
    }

    /**
     * orderInfo and showPayLoading are ignored here, whereas Alipay's payV2 pays the given order
     * string.
     */
    public synchronized Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        if (paid) {
            result.put("resultStatus", "9000");
            result.put("memo", "");
        } else {
            result.put("resultStatus", "6001");
            result.put("memo", "用户中途取消");
        }
        result.put("result", "");
        return result;
    }
}
