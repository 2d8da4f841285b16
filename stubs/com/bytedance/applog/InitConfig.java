/*
 * Stand-in for ByteDance AppLog's InitConfig (com.bytedance.applog, RangersAppLog). Not served by
 * the registry (ByteDance's own repository). The set-up AppLog.init takes.
 */
package com.bytedance.applog;

public class InitConfig {

    final String appId;
    final String channel;
    int uriConfig;
    boolean enablePlay;

    public InitConfig(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }

    /** 0: servers in China. */
    public void setUriConfig(int uriConfig) {
        this.uriConfig = uriConfig;
    }

    /** Whether play time is reported. */
    public void setEnablePlay(boolean enablePlay) {
        this.enablePlay = enablePlay;
    }
}
