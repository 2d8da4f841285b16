/*
 * Stand-in for JVerification's internal per-operator login helper (cn.jiguang.sdk:jverification, a
 * name of the build that CtLoginActivity was taken from). Not served by the registry. Ties the
 * open login page to the running login: a(code) ends it without a token (6002 closed by the user,
 * 6003 page not shown), a(page) makes the page the one dismissLoginAuthActivity closes, c() reports
 * the page shown, d() forgets the page, b() lets the login's listener go.
 */
package cn.jiguang.verifysdk.d;

import cn.jiguang.verifysdk.api.VerifySDK;

public class a_2 {

    private final String operator;

    a_2(String operator) {
        this.operator = operator;
    }

    public void a(int code) {
        VerifySDK.getInstance().deliverResult(code, code == 6002 ? "login page closed by the user"
                : "login page not shown", operator);
    }

    public void a(cn.jiguang.verifysdk.a_2 page) {
        VerifySDK.getInstance().setPage(page);
    }

    public void c() {
        c_2.a(2, "login activity started.");
    }

    public void d() {
        VerifySDK.getInstance().setPage(null);
    }

    public void b() {
        VerifySDK.getInstance().releaseListener();
    }
}
