/*
 * Stand-in for JVerification's internal "login page open" flag (cn.jiguang.sdk:jverification, a
 * name of the build that CtLoginActivity was taken from). Not served by the registry. Set by
 * loginAuth when it opens the page, cleared by the page when it closes.
 */
package cn.jiguang.verifysdk.d;

import java.util.concurrent.atomic.AtomicBoolean;

public final class q {
    public static final AtomicBoolean a = new AtomicBoolean(false);

    private q() {
    }
}
