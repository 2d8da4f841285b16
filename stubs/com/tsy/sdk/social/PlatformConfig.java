/*
 * Stand-in for tsy12321 SocialSDKAndroid's PlatformConfig (com.tsy.sdk.social). Not served by the
 * registry (the project ships only a jar). Keeps the app ids SocialApi signs in with.
 */
package com.tsy.sdk.social;

public final class PlatformConfig {

    static String weixinAppId;
    static String qqAppId;

    private PlatformConfig() {
    }

    public static void setWeixin(String appId) {
        weixinAppId = appId;
    }

    public static void setQQ(String appId) {
        qqAppId = appId;
    }
}
