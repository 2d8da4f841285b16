/*
 * Stand-in for JVerification's internal handle on an open login page (cn.jiguang.sdk:jverification,
 * a name of the build that CtLoginActivity was taken from). Not served by the registry.
 * JVerificationInterface.dismissLoginAuthActivity closes the page through it.
 */
package cn.jiguang.verifysdk;

import cn.jiguang.verifysdk.api.RequestCallback;

public interface a_2 {
    void close(boolean needCloseAnim, RequestCallback<String> callback);
}
