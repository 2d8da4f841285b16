/*
 * Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk:wechat-sdk-android). The served AAR cannot
 * run on this host: its Java 7 class files lack the stack map frames the JVM verifier needs, so
 * WXAPIFactory.createWXAPI fails with a VerifyError. Only the members the app calls are here.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

/**
 * The API talks to the WeChat app (package com.tencent.mm): without it installed, as on this host,
 * nothing is registered and no request is taken; answers come only from the WeChat app, which
 * starts the app's wxapi activity with them: handleIntent reads a sign-in answer from there.
 */
public final class WXAPIFactory {

    static final String WECHAT_PACKAGE = "com.tencent.mm";

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    public static IWXAPI createWXAPI(final Context context, final String appId, boolean checkSignature) {
        return new IWXAPI() {
            private String registered;

            @Override
            public boolean registerApp(String id) {
                registered = isWXAppInstalled() ? id : null;
                return registered != null;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                Bundle extras = intent == null ? null : intent.getExtras();
                // Only sign-in answers reach the handler here; the SDK also passes payment and
                // other answers.
                if (extras == null || extras.getInt("_wxapi_command_type") != ConstantsAPI.COMMAND_SENDAUTH) {
                    return false;
                }
                handler.onResp(new SendAuth.Resp(extras));
                return true;
            }

            @Override
            public boolean isWXAppInstalled() {
                try {
                    context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
                    return true;
                } catch (PackageManager.NameNotFoundException e) {
                    return false;
                }
            }

            @Override
            public boolean sendReq(BaseReq req) {
                if (registered == null) {
                    return false;
                }
                Intent launch = context.getPackageManager().getLaunchIntentForPackage(WECHAT_PACKAGE);
                if (launch == null) {
                    return false;
                }
                // Only the type and app id go along; the SDK sends the request's fields too.
                context.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("type", req.getType()).putExtra("appId", registered));
                return true;
            }
        };
    }
}
