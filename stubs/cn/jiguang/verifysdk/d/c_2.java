/*
 * Stand-in for JVerification's internal page-event reporter (cn.jiguang.sdk:jverification, a name
 * of the build that CtLoginActivity was taken from). Not served by the registry. a(cmd, msg) hands
 * an event to the app's AuthPageEventListener; a(true) lets that listener go once the page closed.
 */
package cn.jiguang.verifysdk.d;

import cn.jiguang.verifysdk.api.VerifySDK;

public final class c_2 {
    private c_2() {
    }

    public static void a(int cmd, String msg) {
        VerifySDK.getInstance().sendEvent(cmd, msg);
    }

    public static void a(boolean release) {
        if (release) {
            VerifySDK.getInstance().releaseEventListener();
        }
    }
}
