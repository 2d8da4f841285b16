/*
 * Stand-in for JVerification's AuthPageEventListener (cn.jiguang.sdk:jverification). Not served by
 * the registry. Gets the login page's events: 1 closed, 2 shown, 6 privacy box checked, 7 unchecked,
 * 8 login button clicked.
 */
package cn.jiguang.verifysdk.api;

public abstract class AuthPageEventListener {
    public abstract void onEvent(int cmd, String msg);
}
