/*
 * Stand-in for JVerification's internal China Telecom client (cn.jiguang.sdk:jverification, a name
 * of the build that CtLoginActivity was taken from). Not served by the registry. Gets a login token
 * as the China Unicom client (d.i) does.
 */
package cn.jiguang.verifysdk.d;

import android.content.Context;

import cn.jiguang.verifysdk.api.VerifyListener;

public class h {

    private final Context context;

    h(Context context) {
        this.context = context.getApplicationContext();
    }

    public static h a(Context context) {
        return new h(context);
    }

    public void a(VerifyListener listener) {
        i.issue(context, "CT", context.getPackageName(), listener);
    }
}
