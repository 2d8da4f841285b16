/*
 * Stand-in for JVerification's JVerifyUIConfig (cn.jiguang.sdk:jverification). Not served by the
 * registry. How the one-tap login page looks: the builder keeps each setting the app gives, and
 * the page (cn.jiguang.verifysdk.d.k) reads them when it is built.
 */
package cn.jiguang.verifysdk.api;

import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JVerifyUIConfig {

    /** A view the app adds to the page, whether a click on it closes the page, and its callback. */
    public static class CustomView {
        public final View view;
        public final boolean finishFlag;
        public final JVerifyUIClickCallback callback;

        CustomView(View view, boolean finishFlag, JVerifyUIClickCallback callback) {
            this.view = view;
            this.finishFlag = finishFlag;
            this.callback = callback;
        }
    }

    private final Map<String, Object> settings;
    private final List<PrivacyBean> privacyBeans;
    private final List<CustomView> customViews;
    private final long createTime = System.nanoTime();

    private JVerifyUIConfig(Builder builder) {
        settings = new HashMap<>(builder.settings);
        privacyBeans = new ArrayList<>(builder.privacyBeans);
        customViews = new ArrayList<>(builder.customViews);
    }

    public long getCreateTime() {
        return createTime;
    }

    public boolean privacyState() {
        return get("privacyState", false);
    }

    public boolean isNeedStartAnim() {
        return get("needStartAnim", true);
    }

    public boolean isNeedCloseAnim() {
        return get("needCloseAnim", true);
    }

    public List<PrivacyBean> getPrivacyBeans() {
        return privacyBeans;
    }

    public List<CustomView> getCustomViews() {
        return customViews;
    }

    /** The setting stored under the builder's setter name less "set", or fallback. */
    @SuppressWarnings("unchecked")
    public <T> T get(String name, T fallback) {
        Object value = settings.get(name);
        return value == null ? fallback : (T) value;
    }

    public static class Builder {
        private final Map<String, Object> settings = new HashMap<>();
        private final List<PrivacyBean> privacyBeans = new ArrayList<>();
        private final List<CustomView> customViews = new ArrayList<>();

        private Builder put(String name, Object value) {
            settings.put(name, value);
            return this;
        }

        public Builder setNavColor(int color) { return put("navColor", color); }
        public Builder setNavText(String text) { return put("navText", text); }
        public Builder setNavReturnImgPath(String path) { return put("navReturnImgPath", path); }
        public Builder setNavReturnBtnOffsetX(int x) { return put("navReturnBtnOffsetX", x); }
        public Builder setNavReturnBtnWidth(int width) { return put("navReturnBtnWidth", width); }
        public Builder setNavReturnBtnHeight(int height) { return put("navReturnBtnHeight", height); }
        public Builder setLogoHidden(boolean hidden) { return put("logoHidden", hidden); }
        public Builder setLogoImgPath(String path) { return put("logoImgPath", path); }
        public Builder setLogoOffsetY(int y) { return put("logoOffsetY", y); }
        public Builder setNumberSize(int size) { return put("numberSize", size); }
        public Builder setNumberColor(int color) { return put("numberColor", color); }
        public Builder setNumFieldOffsetY(int y) { return put("numFieldOffsetY", y); }
        public Builder setLogBtnText(String text) { return put("logBtnText", text); }
        public Builder setLogBtnTextSize(int size) { return put("logBtnTextSize", size); }
        public Builder setLogBtnImgPath(String path) { return put("logBtnImgPath", path); }
        public Builder setLogBtnHeight(int height) { return put("logBtnHeight", height); }
        public Builder setLogBtnWidth(int width) { return put("logBtnWidth", width); }
        public Builder setLogBtnOffsetY(int y) { return put("logBtnOffsetY", y); }
        public Builder setStatusBarDarkMode(boolean dark) { return put("statusBarDarkMode", dark); }
        public Builder setStatusBarColorWithNav(boolean withNav) { return put("statusBarColorWithNav", withNav); }
        public Builder setUncheckedImgPath(String path) { return put("uncheckedImgPath", path); }
        public Builder setCheckedImgPath(String path) { return put("checkedImgPath", path); }
        public Builder setSloganTextSize(int size) { return put("sloganTextSize", size); }
        public Builder setSloganOffsetY(int y) { return put("sloganOffsetY", y); }
        public Builder setSloganTextColor(int color) { return put("sloganTextColor", color); }
        public Builder setPrivacyState(boolean checked) { return put("privacyState", checked); }
        public Builder setPrivacyTextCenterGravity(boolean center) { return put("privacyTextCenterGravity", center); }
        public Builder setPrivacyStatusBarDarkMode(boolean dark) { return put("privacyStatusBarDarkMode", dark); }
        public Builder setPrivacyCheckboxSize(int size) { return put("privacyCheckboxSize", size); }
        public Builder setPrivacyOffsetX(int x) { return put("privacyOffsetX", x); }
        public Builder setPrivacyOffsetY(int y) { return put("privacyOffsetY", y); }
        public Builder setPrivacyTopOffsetY(int y) { return put("privacyTopOffsetY", y); }
        public Builder setPrivacyTextSize(int size) { return put("privacyTextSize", size); }
        public Builder setPrivacyNavColor(int color) { return put("privacyNavColor", color); }
        public Builder setPrivacyNavTitleTextColor(int color) { return put("privacyNavTitleTextColor", color); }
        public Builder setPrivacyNavReturnBtn(ImageView view) { return put("privacyNavReturnBtn", view); }
        public Builder setPrivacyStatusBarTransparent(boolean transparent) { return put("privacyStatusBarTransparent", transparent); }

        public Builder setAppPrivacyColor(int baseColor, int nameColor) {
            return put("privacyBaseColor", baseColor).put("privacyNameColor", nameColor);
        }

        public Builder setPrivacyText(String start, String end) {
            return put("privacyTextStart", start).put("privacyTextEnd", end);
        }

        public Builder setPrivacyNameAndUrlBeanList(List<PrivacyBean> beans) {
            privacyBeans.clear();
            privacyBeans.addAll(beans);
            return this;
        }

        public Builder addCustomView(View view, boolean finishFlag, JVerifyUIClickCallback callback) {
            customViews.add(new CustomView(view, finishFlag, callback));
            return this;
        }

        public JVerifyUIConfig build() {
            return new JVerifyUIConfig(this);
        }
    }
}
