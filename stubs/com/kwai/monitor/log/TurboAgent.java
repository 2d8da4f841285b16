/*
 * Stand-in for the Kuaishou conversion SDK's TurboAgent (com.kwai.monitor.log). Not served by the
 * registry (a vendor AAR). Records each conversion event as the SDK would send it to Kuaishou,
 * with the app id, channel and the OAID read from the proxy at that moment; with no Kuaishou
 * endpoint on this host the record goes to the log when debug is on. Events before init are
 * refused.
 */
package com.kwai.monitor.log;

import android.util.Log;

public final class TurboAgent {

    private static TurboConfig config;

    private TurboAgent() {
    }

    public static void init(TurboConfig turboConfig) {
        config = turboConfig;
    }

    public static void onAppActive() {
        report("active", null);
    }

    public static void onPay(double price) {
        report("pay", price);
    }

    public static void onRegister() {
        report("register", null);
    }

    private static void report(String event, Object value) {
        TurboConfig c = config;
        if (c == null) {
            throw new IllegalStateException("TurboAgent.init has not been called");
        }
        String oaid = c.oaidProxy == null ? "" : c.oaidProxy.getOAID();
        if (c.enableDebug) {
            Log.i("TurboAgent", event + (value == null ? "" : " " + value) + " app=" + c.appId + "/"
                    + c.appName + " channel=" + c.appChannel + " oaid=" + oaid);
        }
    }
}
