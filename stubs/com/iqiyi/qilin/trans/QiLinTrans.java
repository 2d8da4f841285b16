/*
 * Stand-in for the iQiyi QiLin conversion SDK's QiLinTrans (com.iqiyi.qilin.trans). Not served by
 * the registry (a vendor AAR). Records each conversion as the SDK would send it to iQiyi, with the
 * app id, channel and OAID given at init; with no iQiyi endpoint on this host the record goes to
 * the log at debug level. Uploads before init are refused.
 */
package com.iqiyi.qilin.trans;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

public final class QiLinTrans {

    private static TransParam.LogLevel logLevel;
    private static String appId;
    private static String channel;
    private static String oaid;

    private QiLinTrans() {
    }

    public static void setDebug(TransParam.LogLevel level, boolean saveToFile, String path) {
        logLevel = level;
    }

    public static void init(Context context, String appId, String channel, String oaid) {
        QiLinTrans.appId = appId;
        QiLinTrans.channel = channel;
        QiLinTrans.oaid = oaid;
    }

    public static void uploadTrans(String type, JSONObject params) {
        if (appId == null) {
            throw new IllegalStateException("QiLinTrans.init has not been called");
        }
        if (logLevel == TransParam.LogLevel.LOG_DEBUG) {
            Log.d("QiLinTrans", type + " " + params + " app=" + appId + " channel=" + channel + " oaid=" + oaid);
        }
    }
}
