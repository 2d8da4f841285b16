/*
 * Stand-in for JVerification's PreLoginListener (cn.jiguang.sdk:jverification). Not served by the
 * registry. Gets the result of preLogin: 7000 when one-tap login can be offered.
 */
package cn.jiguang.verifysdk.api;

public interface PreLoginListener {
    void onResult(int code, String content);
}
