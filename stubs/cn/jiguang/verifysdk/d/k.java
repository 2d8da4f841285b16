/*
 * Stand-in for JVerification's internal login-page builder (cn.jiguang.sdk:jverification, a name of
 * the build that CtLoginActivity was taken from). Not served by the registry. Builds the page from
 * the app's JVerifyUIConfig: a bar with the back button (id 1001), the masked number, the
 * operator's line, the login button (id 1007), the privacy box and line, and the app's custom views
 * over it. b_2 is the operator.
 */
package cn.jiguang.verifysdk.d;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.PrivacyBean;
import cn.jiguang.verifysdk.api.VerifySDK;
import cn.jiguang.verifysdk.b.d;
import cn.jiguang.verifysdk.b.h;

public class k {

    public enum b_2 {
        OPERATOR_CU,
        OPERATOR_CT
    }

    private final b_2 operator;
    private final String mobile;
    private final boolean checked;
    private final boolean loginUsedUp;
    private final View.OnClickListener clickListener;
    private final CompoundButton.OnCheckedChangeListener checkedListener;
    private final JVerifyUIConfig config;
    private d customViewListener;
    private Button loginButton;

    public k(b_2 operator, String mobile, boolean checked, int orientation, boolean loginUsedUp,
             View.OnClickListener clickListener, CompoundButton.OnCheckedChangeListener checkedListener) {
        this.operator = operator;
        this.mobile = mobile;
        this.checked = checked;
        this.loginUsedUp = loginUsedUp;
        this.clickListener = clickListener;
        this.checkedListener = checkedListener;
        this.config = VerifySDK.getInstance().getCustomUIConfig(orientation);
    }

    public JVerifyUIConfig a() {
        return config;
    }

    public void a(d listener) {
        customViewListener = listener;
    }

    /** Shows the page in activity; false when there is no number to offer. */
    public boolean a(Activity activity) {
        if (mobile == null || mobile.isEmpty()) {
            return false;
        }
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);

        LinearLayout bar = new LinearLayout(activity);
        bar.setBackgroundColor(config.get("navColor", Color.WHITE));
        TextView back = text(activity, "返回", 16, Color.DKGRAY);
        back.setId(1001);
        back.setOnClickListener(clickListener);
        bar.addView(back);
        bar.addView(text(activity, config.get("navText", ""), 16, Color.DKGRAY));
        column.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        column.addView(text(activity, mobile, config.get("numberSize", 18), config.get("numberColor", Color.BLACK)));
        column.addView(text(activity, operator == b_2.OPERATOR_CT ? "天翼账号提供认证服务" : "中国联通提供认证服务",
                config.get("sloganTextSize", 12), config.get("sloganTextColor", Color.GRAY)));

        loginButton = new Button(activity);
        loginButton.setId(1007);
        loginButton.setText(config.get("logBtnText", "一键登录"));
        loginButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.<Integer>get("logBtnTextSize", 16));
        loginButton.setEnabled(!loginUsedUp);
        loginButton.setOnClickListener(clickListener);
        column.addView(loginButton);

        LinearLayout privacy = new LinearLayout(activity);
        CheckBox box = new CheckBox(activity);
        box.setChecked(checked);
        box.setOnCheckedChangeListener((button, isChecked) -> {
            checkedListener.onCheckedChanged(button, isChecked);
            c_2.a(isChecked ? 6 : 7, isChecked ? "checkbox checked" : "checkbox unchecked");
        });
        privacy.addView(box);
        privacy.addView(text(activity, privacyLine(), config.get("privacyTextSize", 12),
                config.get("privacyBaseColor", Color.GRAY)));
        column.addView(privacy);

        RelativeLayout root = new RelativeLayout(activity);
        root.addView(column, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        for (JVerifyUIConfig.CustomView custom : config.getCustomViews()) {
            detach(custom.view);
            root.addView(custom.view);
            if (custom.finishFlag || custom.callback != null) {
                custom.view.setOnClickListener(v -> {
                    if (customViewListener != null) {
                        customViewListener.a(new h(custom.finishFlag, v, custom.callback));
                    }
                });
            }
        }
        activity.setContentView(root);
        return true;
    }

    private String privacyLine() {
        StringBuilder line = new StringBuilder(config.get("privacyTextStart", ""));
        List<PrivacyBean> beans = config.getPrivacyBeans();
        for (int n = 0; n < beans.size(); n++) {
            PrivacyBean bean = beans.get(n);
            line.append(n > 0 ? bean.getBefore() : "").append('《').append(bean.getName()).append('》').append(bean.getAfter());
        }
        return line.append(config.get("privacyTextEnd", "")).toString();
    }

    private static TextView text(Context context, String text, int sp, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        view.setPadding(16, 16, 16, 16);
        return view;
    }

    private static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /** The page is gone: the app's views are let go, so a later page can hold them. */
    public void b() {
        for (JVerifyUIConfig.CustomView custom : config.getCustomViews()) {
            detach(custom.view);
        }
    }

    /** Login asked: the button waits. */
    public void c() {
        if (loginButton != null) {
            loginButton.setEnabled(false);
            loginButton.setText("登录中…");
        }
    }

    /** Login failed: the button is offered again. */
    public void d() {
        e();
        a(true);
    }

    /** Login answered: the button shows its text again. */
    public void e() {
        if (loginButton != null) {
            loginButton.setText(config.get("logBtnText", "一键登录"));
        }
    }

    public void a(boolean enabled) {
        if (loginButton != null) {
            loginButton.setEnabled(enabled);
        }
    }

    /** The privacy box is not checked: the user is asked to check it. */
    public void a(Context context) {
        Toast.makeText(context, "请先阅读并勾选同意协议", Toast.LENGTH_SHORT).show();
    }
}
