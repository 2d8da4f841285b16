/*
 * Stand-in for JVerification's internal custom-view click listener (cn.jiguang.sdk:jverification,
 * a name of the build that CtLoginActivity was taken from). Not served by the registry.
 */
package cn.jiguang.verifysdk.b;

public interface d {
    void a(h event);
}
