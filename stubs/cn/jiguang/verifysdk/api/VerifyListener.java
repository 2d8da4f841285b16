/*
 * Stand-in for JVerification's VerifyListener (cn.jiguang.sdk:jverification). Not served by the
 * registry. Gets the result of a one-tap login: 6000 and the login token, or a failure code.
 */
package cn.jiguang.verifysdk.api;

public interface VerifyListener {
    void onResult(int code, String content, String operator);
}
