/*
 * Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk:wechat-sdk-android). The served AAR cannot
 * run on this host: its Java 7 class files lack the stack map frames the JVM verifier needs, so
 * WXAPIFactory.createWXAPI fails with a VerifyError. Only the members the app calls are here.
 */
package com.tencent.mm.opensdk.constants;

public interface ConstantsAPI {
    int COMMAND_SENDAUTH = 1;
    int COMMAND_PAY_BY_WX = 5;
    int COMMAND_LAUNCH_WX_MINIPROGRAM = 19;
}
