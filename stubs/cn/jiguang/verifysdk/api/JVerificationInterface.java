/*
 * Stand-in for JVerification's JVerificationInterface (cn.jiguang.sdk:jverification). Not served
 * by the registry. One-tap login needs a SIM of China Unicom (CU) or China Telecom (CT), read from
 * the TelephonyManager: this host has none, so preLogin answers 7001 and loginAuth 6001, and the
 * app falls back to SMS login. With such a SIM (a test's own TelephonyManager settings), loginAuth
 * opens cn.jiguang.verifysdk.CtLoginActivity, whose login button gets the token (6000).
 */
package cn.jiguang.verifysdk.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.Log;

import cn.jiguang.verifysdk.CtLoginActivity;
import cn.jiguang.verifysdk.a_2;
import cn.jiguang.verifysdk.d.q;

public final class JVerificationInterface {

    private static volatile boolean initialised;

    private JVerificationInterface() {
    }

    public static void init(Context context) {
        initialised = true;
        Log.i("JVerification", "init for " + context.getPackageName());
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
        VerifySDK.getInstance().setCustomUIConfig(config);
    }

    /**
     * The timeout is ignored in this stub, which answers at once on the main thread;
     * JVerification's own preLogin gives up with a failure code when that many milliseconds pass
     * without a result.
     */
    public static void preLogin(Context context, int timeout, PreLoginListener listener) {
        String why = whyNoLogin(context);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (why == null) {
                listener.onResult(7000, "pre login success");
            } else {
                listener.onResult(7001, why);
            }
        });
    }

    public static void loginAuth(Context context, boolean autoFinish, VerifyListener listener,
                                 AuthPageEventListener eventListener) {
        VerifySDK sdk = VerifySDK.getInstance();
        if (!sdk.isLoginRunning.compareAndSet(false, true)) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onResult(6004, "login is running", null));
            return;
        }
        sdk.startLogin(listener, eventListener);
        String why = whyNoLogin(context);
        if (why != null) {
            sdk.isLoginRunning.set(false);
            sdk.deliverResult(6001, why, null);
            return;
        }
        q.a.set(true);
        Intent intent = new Intent(context, CtLoginActivity.class)
                .putExtra("mobile", maskedNumber(context))
                .putExtra("operator", operatorOf(context))
                .putExtra("appId", context.getPackageName())
                .putExtra("appSecret", "")
                .putExtra("autoFinish", autoFinish);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void dismissLoginAuthActivity() {
        a_2 page = VerifySDK.getInstance().getPage();
        if (page != null) {
            page.close(true, null);
        }
    }

    private static String whyNoLogin(Context context) {
        if (!initialised) {
            return "not initialised";
        }
        return operatorOf(context) == null ? "no SIM card of China Unicom or China Telecom" : null;
    }

    /** "CU" or "CT" for a ready SIM of those operators, else null. */
    public static String operatorOf(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null || tm.getSimState() != TelephonyManager.SIM_STATE_READY) {
            return null;
        }
        switch (String.valueOf(tm.getSimOperator())) {
            case "46001":
            case "46006":
            case "46009":
                return "CU";
            case "46003":
            case "46005":
            case "46011":
                return "CT";
            default:
                return null;
        }
    }

    /** The SIM's number, e.g. 13800001234, or "" when it cannot be read. */
    public static String lineNumber(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String number = tm.getLine1Number();
            return number == null ? "" : number;
        } catch (SecurityException e) {
            return "";
        }
    }

    private static String maskedNumber(Context context) {
        String number = lineNumber(context);
        return number.length() < 7 ? number
                : number.substring(0, 3) + "****" + number.substring(number.length() - 4);
    }
}
