/*
 * Stand-in for JVerification's internal click event of a custom view on the login page
 * (cn.jiguang.sdk:jverification, a name of the build that CtLoginActivity was taken from). Not
 * served by the registry. a: whether the click closes the page; c: the view; d: the app's callback.
 */
package cn.jiguang.verifysdk.b;

import android.view.View;

import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;

public class h {
    public final boolean a;
    public final View c;
    public final JVerifyUIClickCallback d;

    public h(boolean finish, View view, JVerifyUIClickCallback callback) {
        a = finish;
        c = view;
        d = callback;
    }
}
