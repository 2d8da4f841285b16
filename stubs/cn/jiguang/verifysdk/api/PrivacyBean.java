/*
 * Stand-in for JVerification's PrivacyBean (cn.jiguang.sdk:jverification). Not served by the
 * registry. One agreement named in the login page's privacy line, with the text that comes before
 * and after its name.
 */
package cn.jiguang.verifysdk.api;

public class PrivacyBean {

    private final String name;
    private final String url;
    private final String before;
    private final String after;

    public PrivacyBean(String name, String url, String before, String after) {
        this.name = name;
        this.url = url;
        this.before = before;
        this.after = after;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getBefore() {
        return before;
    }

    public String getAfter() {
        return after;
    }
}
