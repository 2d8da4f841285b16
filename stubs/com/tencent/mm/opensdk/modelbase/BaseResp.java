/*
 * Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk:wechat-sdk-android). The served AAR cannot
 * run on this host: its Java 7 class files lack the stack map frames the JVM verifier needs, so
 * WXAPIFactory.createWXAPI fails with a VerifyError. Only the members the app calls are here.
 */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
    }

    public int errCode;

    public abstract int getType();
}
