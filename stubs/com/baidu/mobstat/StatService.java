/*
 * Stand-in for Baidu Mobile Statistics (com.baidu.mobstat:mtj-sdk). The served jar cannot run on
 * this host: its classes are Java 7 class files without the stack map frames the JVM's verifier
 * needs (Android's dex tools never ask for them), so the first call fails with a VerifyError.
 * The SDK sends each event to Baidu's statistics service; here each event is written to the log.
 */
package com.baidu.mobstat;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class StatService {

    private StatService() {
    }

    public static void onEvent(Context context, String eventId, String label) {
        onEvent(context, eventId, label, 1, null);
    }

    public static void onEvent(Context context, String eventId, String label, int acc, Map<String, String> attributes) {
        Log.i("StatService", "event " + eventId + " label=" + label + " acc=" + acc
                + (attributes == null ? "" : " " + attributes));
    }
}
