/*
 * Stand-in for tsy12321 SocialSDKAndroid's WXCallbackActivity (com.tsy.sdk.social.weixin), not
 * served. The WeChat app hands its answers to the app's wxapi.WXEntryActivity, declared in the
 * manifest as this activity: a sign-in answer goes on to SocialApi.
 */
package com.tsy.sdk.social.weixin;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tsy.sdk.social.SocialApi;

public class WXCallbackActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, null).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        SocialApi.get(this).onWXResp(resp);
    }
}
