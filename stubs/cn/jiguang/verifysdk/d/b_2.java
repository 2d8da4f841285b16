/*
 * Stand-in for JVerification's internal login-helper factory (cn.jiguang.sdk:jverification, a name
 * of the build that CtLoginActivity was taken from). Not served by the registry. The helper for an
 * operator ("CU" or "CT"), or null for none.
 */
package cn.jiguang.verifysdk.d;

import android.content.Context;

public final class b_2 {
    private b_2() {
    }

    public static a_2 a(Context context, String operator) {
        return "CU".equals(operator) || "CT".equals(operator) ? new a_2(operator) : null;
    }
}
