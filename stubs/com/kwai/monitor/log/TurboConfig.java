/*
 * Stand-in for the Kuaishou conversion SDK's TurboConfig (com.kwai.monitor.log). Not served by the
 * registry (a vendor AAR). The set-up TurboAgent.init takes.
 */
package com.kwai.monitor.log;

import android.content.Context;

public class TurboConfig {

    final Context context;
    final String appId;
    final String appName;
    final String appChannel;
    final boolean enableDebug;
    final OAIDProxy oaidProxy;

    private TurboConfig(TurboConfigBuilder builder) {
        context = builder.context;
        appId = builder.appId;
        appName = builder.appName;
        appChannel = builder.appChannel;
        enableDebug = builder.enableDebug;
        oaidProxy = builder.oaidProxy;
    }

    public static class TurboConfigBuilder {
        private final Context context;
        private String appId;
        private String appName;
        private String appChannel;
        private boolean enableDebug;
        private OAIDProxy oaidProxy;

        private TurboConfigBuilder(Context context) {
            this.context = context.getApplicationContext();
        }

        public static TurboConfigBuilder create(Context context) {
            return new TurboConfigBuilder(context);
        }

        public TurboConfigBuilder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public TurboConfigBuilder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public TurboConfigBuilder setAppChannel(String appChannel) {
            this.appChannel = appChannel;
            return this;
        }

        public TurboConfigBuilder setEnableDebug(boolean enableDebug) {
            this.enableDebug = enableDebug;
            return this;
        }

        public TurboConfigBuilder setOAIDProxy(OAIDProxy oaidProxy) {
            this.oaidProxy = oaidProxy;
            return this;
        }

        public TurboConfig build() {
            return new TurboConfig(this);
        }
    }
}
