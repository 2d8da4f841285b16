/*
 * Stand-in for ByteDance AppLog (com.bytedance.applog, RangersAppLog). Not served by the registry
 * (ByteDance's own repository). Records each event as AppLog would send it, with the app id,
 * channel and the custom header; with no ByteDance endpoint on this host the record goes to the
 * log when logging is on. Events before init are refused.
 */
package com.bytedance.applog;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

import org.json.JSONObject;

public final class AppLog {

    private static boolean enableLog;
    private static InitConfig config;
    private static final HashMap<String, Object> header = new HashMap<>();

    private AppLog() {
    }

    public static void setEnableLog(boolean enable) {
        enableLog = enable;
    }

    public static void init(Context context, InitConfig initConfig) {
        config = initConfig;
    }

    public static void setHeaderInfo(HashMap<String, Object> custom) {
        synchronized (header) {
            header.clear();
            header.putAll(custom);
        }
    }

    /**
     * This is package-private in this stub, unlike AppLog, where onEventV3 is public.
     */
    static void onEventV3(String event, JSONObject params) {
        if (config == null) {
            throw new IllegalStateException("AppLog.init has not been called");
        }
        if (enableLog) {
            synchronized (header) {
                Log.i("AppLog", event + " " + params + " app=" + config.appId + " channel=" + config.channel
                        + " header=" + new JSONObject(header));
            }
        }
    }
}
