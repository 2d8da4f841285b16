/*
 * Stand-in for tsy12321 SocialSDKAndroid's SocialApi (com.tsy.sdk.social). Not served by the
 * registry (the project ships only a jar; the QQ SDK it wraps is not served either). WeChat sign-in
 * goes through the WeChat OpenSDK, which finds no WeChat app on this host; with one, its answer
 * reaches onWXResp through weixin.WXCallbackActivity (the app's wxapi.WXEntryActivity). QQ sign-in asks
 * the QQ app's authorisation page for a result, as the QQ SDK does, when the QQ app is installed
 * (not on this host) and reads the result that comes back through onActivityResult.
 */
package com.tsy.sdk.social;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tsy.sdk.social.listener.AuthListener;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class SocialApi {

    /** The request code the QQ SDK asks its login page with. */
    public static final int REQUEST_QQ_LOGIN = 11101;
    private static final String QQ_PACKAGE = "com.tencent.mobileqq";

    private static SocialApi instance;

    private AuthListener qqListener;
    private AuthListener wxListener;

    private SocialApi() {
    }

    public static synchronized SocialApi get(Context context) {
        if (instance == null) {
            instance = new SocialApi();
        }
        return instance;
    }

    public void doOauthVerify(Activity activity, PlatformType type, AuthListener listener) {
        if (type == PlatformType.WEIXIN) {
            IWXAPI api = WXAPIFactory.createWXAPI(activity, PlatformConfig.weixinAppId, true);
            if (!api.isWXAppInstalled()) {
                listener.onError(type, "WeChat is not installed");
                return;
            }
            api.registerApp(PlatformConfig.weixinAppId);
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = String.valueOf(System.currentTimeMillis());
            wxListener = listener;
            if (!api.sendReq(req)) {
                wxListener = null;
                listener.onError(type, "WeChat did not take the request");
            }
        } else {
            try {
                activity.getPackageManager().getPackageInfo(QQ_PACKAGE, 0);
            } catch (PackageManager.NameNotFoundException e) {
                listener.onError(type, "QQ is not installed");
                return;
            }
            qqListener = listener;
            Intent intent = new Intent()
                    .setClassName(QQ_PACKAGE, "com.tencent.open.agent.AgentActivity")
                    .putExtra("client_id", PlatformConfig.qqAppId)
                    .putExtra("scope", "all");
            activity.startActivityForResult(intent, REQUEST_QQ_LOGIN);
        }
    }

    /** WeChat's answer to the sign-in request: the code on success. */
    public void onWXResp(BaseResp resp) {
        AuthListener listener = wxListener;
        if (!(resp instanceof SendAuth.Resp) || listener == null) {
            return;
        }
        wxListener = null;
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            Map<String, String> map = new HashMap<>();
            map.put("code", ((SendAuth.Resp) resp).code);
            listener.onComplete(PlatformType.WEIXIN, map);
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            listener.onCancel(PlatformType.WEIXIN);
        } else {
            listener.onError(PlatformType.WEIXIN, "WeChat answered " + resp.errCode);
        }
    }

    /** Reads the QQ login page's answer: "key_response" holds its JSON (ret 0 = signed in). */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        AuthListener listener = qqListener;
        if (requestCode != REQUEST_QQ_LOGIN || listener == null) {
            return;
        }
        qqListener = null;
        if (resultCode != Activity.RESULT_OK || data == null) {
            listener.onCancel(PlatformType.QQ);
            return;
        }
        try {
            JSONObject response = new JSONObject(String.valueOf(data.getStringExtra("key_response")));
            if (response.optInt("ret", -1) != 0) {
                listener.onError(PlatformType.QQ, response.optString("msg"));
                return;
            }
            Map<String, String> map = new HashMap<>();
            for (Iterator<String> keys = response.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, response.optString(key));
            }
            listener.onComplete(PlatformType.QQ, map);
        } catch (JSONException e) {
            listener.onError(PlatformType.QQ, "unreadable answer: " + e.getMessage());
        }
    }
}
