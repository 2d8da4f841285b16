/*
 * Stand-in for Baidu's OCPC conversion SDK, BaiduAction (com.baidu.mobads.action). Not served by
 * the registry (a vendor jar). Keeps the set-up the app gives and records each conversion action
 * as the SDK would send it to Baidu; with no Baidu endpoint on this host the record goes to the
 * log when printing is on. Actions before init, or before the user's consent (privacy status 1),
 * are refused, as by the SDK.
 */
package com.baidu.mobads.action;

import android.content.Context;
import android.util.Log;

public final class BaiduAction {

    private static long userActionSetId;
    private static String appSecretKey;
    private static int activateIntervalDays;
    private static int privacyStatus;
    private static boolean printLog;

    private BaiduAction() {
    }

    public static void init(Context context, long userActionSetId, String appSecretKey) {
        BaiduAction.userActionSetId = userActionSetId;
        BaiduAction.appSecretKey = appSecretKey;
    }

    public static void setActivateInterval(Context context, int days) {
        activateIntervalDays = days;
    }

    /** 1: the user has agreed to the privacy terms. */
    public static void setPrivacyStatus(int status) {
        privacyStatus = status;
    }

    public static void setPrintLog(boolean print) {
        printLog = print;
    }

    public static void logAction(String type) {
        if (appSecretKey == null) {
            throw new IllegalStateException("BaiduAction.init has not been called");
        }
        if (privacyStatus != 1) {
            throw new IllegalStateException("no privacy consent, action " + type + " not sent");
        }
        if (printLog) {
            Log.i("BaiduAction", "action " + type + " for set " + userActionSetId
                    + " (activation window " + activateIntervalDays + " days)");
        }
    }
}
