/*
 * Stand-in for JVerification's JVerifyUIClickCallback (cn.jiguang.sdk:jverification). Not served
 * by the registry. Called when a custom view on the login page is clicked.
 */
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.view.View;

public interface JVerifyUIClickCallback {
    void onClicked(Context context, View view);
}
