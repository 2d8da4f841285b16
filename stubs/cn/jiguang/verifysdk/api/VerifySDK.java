/*
 * Stand-in for JVerification's VerifySDK (cn.jiguang.sdk:jverification). Not served by the
 * registry. Holds the state of the one-tap login: the page look the app set, the running login's
 * listeners and its open page. Results and events reach the app on the main thread, and a login's
 * result only once.
 */
package cn.jiguang.verifysdk.api;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

import cn.jiguang.verifysdk.a_2;

public final class VerifySDK {

    private static final VerifySDK INSTANCE = new VerifySDK();

    public final AtomicBoolean isLoginRunning = new AtomicBoolean(false);

    private final Handler main = new Handler(Looper.getMainLooper());
    private JVerifyUIConfig uiConfig;
    private VerifyListener listener;
    private AuthPageEventListener eventListener;
    private a_2 page;

    private VerifySDK() {
    }

    public static VerifySDK getInstance() {
        return INSTANCE;
    }

    public synchronized void setCustomUIConfig(JVerifyUIConfig config) {
        uiConfig = config;
    }

    /** The look the app set (the same in both orientations), or the default look. */
    public synchronized JVerifyUIConfig getCustomUIConfig(int orientation) {
        return uiConfig != null ? uiConfig : new JVerifyUIConfig.Builder().build();
    }

    public synchronized void releaseUIConfig(long createTime) {
        if (uiConfig != null && uiConfig.getCreateTime() == createTime) {
            uiConfig = null;
        }
    }

    public synchronized void startLogin(VerifyListener listener, AuthPageEventListener eventListener) {
        this.listener = listener;
        this.eventListener = eventListener;
    }

    public synchronized void deliverResult(int code, String content, String operator) {
        VerifyListener l = listener;
        listener = null;
        if (l != null) {
            main.post(() -> l.onResult(code, content, operator));
        }
    }

    public synchronized void releaseListener() {
        listener = null;
    }

    public synchronized void sendEvent(int cmd, String msg) {
        AuthPageEventListener l = eventListener;
        if (l != null) {
            main.post(() -> l.onEvent(cmd, msg));
        }
    }

    public synchronized void releaseEventListener() {
        eventListener = null;
    }

    public synchronized void setPage(a_2 page) {
        this.page = page;
    }

    public synchronized a_2 getPage() {
        return page;
    }
}
