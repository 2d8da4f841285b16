/*
 * Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk:wechat-sdk-android). The served AAR cannot
 * run on this host: its Java 7 class files lack the stack map frames the JVM verifier needs, so
 * WXAPIFactory.createWXAPI fails with a VerifyError. Only the members the app calls are here.
 */
package com.tencent.mm.opensdk.modelmsg;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import android.os.Bundle;

public final class SendAuth {
    private SendAuth() {
    }

    public static class Req extends BaseReq {
        public String scope;
        public String state;

        @Override
        public int getType() {
            return ConstantsAPI.COMMAND_SENDAUTH;
        }
    }

    /** WeChat's answer to a sign-in request: errCode and, when signed in, the one-time code. */
    public static class Resp extends BaseResp {
        public String code;
        public String state;

        public Resp() {
        }

        public Resp(Bundle bundle) {
            errCode = bundle.getInt("_wxapi_baseresp_errcode");
            code = bundle.getString("_wxapi_sendauth_resp_token");
            state = bundle.getString("_wxapi_sendauth_resp_state");
        }

        /** As the WeChat app hands the answer to the app's wxapi.WXEntryActivity. */
        public void toBundle(Bundle bundle) {
            bundle.putInt("_wxapi_command_type", getType());
            bundle.putInt("_wxapi_baseresp_errcode", errCode);
            bundle.putString("_wxapi_sendauth_resp_token", code);
            bundle.putString("_wxapi_sendauth_resp_state", state);
        }

        @Override
        public int getType() {
            return ConstantsAPI.COMMAND_SENDAUTH;
        }
    }
}
