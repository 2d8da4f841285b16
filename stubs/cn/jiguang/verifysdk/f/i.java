/*
 * Stand-in for JVerification's internal logger (cn.jiguang.sdk:jverification, a name of the build
 * that CtLoginActivity was taken from). Not served by the registry. g: an error line.
 */
package cn.jiguang.verifysdk.f;

import android.util.Log;

public final class i {
    private i() {
    }

    public static void g(String tag, String msg) {
        Log.e(tag, msg);
    }
}
