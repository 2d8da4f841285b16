/*
 * Stand-in for JPush's JPushInterface (cn.jiguang.sdk:jpush). Not served by the registry. Keeps
 * what the app asks of the push service on this host: the push-stopped state and the alias (in
 * the "jpush" shared preferences), and answers each alias operation to the app's
 * JPushMessageReceiver by a broadcast of ACTION_RECEIVE_MESSAGE, as JPush does.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

public final class JPushInterface {

    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_RICHPUSH_CALLBACK = "cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK";
    public static final String ACTION_CONNECTION_CHANGE = "cn.jpush.android.intent.CONNECTION";
    /** The action the app's JPushMessageReceiver is declared for. */
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";

    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";

    private static final String TAG = "JPushInterface";

    private JPushInterface() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("jpush", Context.MODE_PRIVATE);
    }

    public static void setDebugMode(boolean debug) {
        Log.i(TAG, "debug mode " + debug);
    }

    /**
     * Only logs here. JPush's init starts its push service and registers the device with JPush's
     * server, which this stub never does.
     */
    public static void init(Context context) {
        Log.i(TAG, "init, push stopped: " + isPushStopped(context));
    }

    public static boolean isPushStopped(Context context) {
        return prefs(context).getBoolean("push_stopped", false);
    }

    public static void stopPush(Context context) {
        prefs(context).edit().putBoolean("push_stopped", true).apply();
    }

    public static void resumePush(Context context) {
        prefs(context).edit().putBoolean("push_stopped", false).apply();
    }

    /** whichPushSDK: 0 JPush, 1 Xiaomi, 2 Huawei, 3 Meizu, 4 OPPO, 5 vivo, 8 FCM. */
    public static void reportNotificationOpened(Context context, String msgId, byte whichPushSDK) {
        // Only logged here. JPush reports the opened notification to its server.
        Log.i(TAG, "notification opened: msgId=" + msgId + ", channel=" + whichPushSDK);
    }

    /**
     * Kept on the device and answered at once with error code 0. JPush sends the alias to its
     * server, and the result, which may be an error, comes back later.
     */
    public static void setAlias(Context context, int sequence, String alias) {
        prefs(context).edit().putString("alias", alias).apply();
        answerAlias(context, sequence, alias);
    }

    public static void deleteAlias(Context context, int sequence) {
        String alias = prefs(context).getString("alias", null);
        prefs(context).edit().remove("alias").apply();
        answerAlias(context, sequence, alias);
    }

    private static void answerAlias(Context context, int sequence, String alias) {
        Intent intent = new Intent(ACTION_RECEIVE_MESSAGE)
                .setPackage(context.getPackageName())
                .addCategory(context.getPackageName())
                .putExtra(JPushMessage.EXTRA_OPERATION, JPushMessage.OPERATION_ALIAS)
                .putExtra(JPushMessage.EXTRA_SEQUENCE, sequence)
                .putExtra(JPushMessage.EXTRA_ALIAS, alias)
                .putExtra(JPushMessage.EXTRA_ERROR_CODE, 0);
        context.sendBroadcast(intent);
    }
}
