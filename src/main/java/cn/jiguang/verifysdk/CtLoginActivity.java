/*
 * Hosts an authorization page whose UI is built by uiHelper and whose progress is reported to
 * authHelperInstance, chosen by the operator extra in the launching intent. onCreate and
 * orientation changes build the page through initContentView. Clicks on view id 1007 start at most
 * MAX_LOGIN_CNT login requests through a client for the current operator, and that client's
 * listener may finish the activity. Each exit path leads to onAuthPageClose, which the inInited
 * flag lets run once per creation to release the UI config and clear the shared running flags.
 */
package cn.jiguang.verifysdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.RequestCallback;
import cn.jiguang.verifysdk.api.VerifyListener;
import cn.jiguang.verifysdk.api.VerifySDK;
import cn.jiguang.verifysdk.b.d;
import cn.jiguang.verifysdk.b.h;
import cn.jiguang.verifysdk.d.c_2;
import cn.jiguang.verifysdk.d.k;
import cn.jiguang.verifysdk.d.q;
import cn.jiguang.verifysdk.f.i;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class CtLoginActivity extends Activity implements View.OnClickListener, a_2,
        CompoundButton.OnCheckedChangeListener {

    /**
     * Caps login attempts: shouldPerforLoginClick allows the first three clicks, and the flags
     * handed to uiHelper are computed against this value.
     */
    public static final int MAX_LOGIN_CNT = 3;
    private static final String TAG = "CtLoginActivity";
    private String operatorString = null;
    private k.b_2 operator;
    private boolean autoFinish;
    /**
     * Counts login clicks across page rebuilds and is never reset, so a rotation after three
     * clicks rebuilds the page with the limit-reached flag set.
     */
    private AtomicInteger loginCnt = new AtomicInteger(0);
    private String appId;
    private String appSecret;
    private k uiHelper;
    private boolean checkBoxState;
    private String accessCode;
    private int orientation;
    /**
     * Set to true in onCreate and taken back to false by the first onAuthPageClose, so the
     * teardown runs once even though finishSelf and onPause can both reach it.
     */
    private AtomicBoolean inInited = new AtomicBoolean(false);
    private cn.jiguang.verifysdk.d.a_2 authHelperInstance;
    /**
     * True unless a UI config exists and turns the closing animation off; close paths that have no
     * value of their own use it.
     */
    private boolean needCloseAnim = true;

    /**
     * 关闭结束自己
     *
     * @param closeAnim 是否需要关闭动画
     */
    private void finishSelf(boolean closeAnim, RequestCallback<String> callback) {
        // The helper gets 6002 before finishing. finish() runs before onAuthPageClose, so the
        // later onPause sees isFinishing() but finds inInited already cleared.
        if (authHelperInstance != null) {
            authHelperInstance.a(6002);
        }
        this.finish();
        this.onAuthPageClose(closeAnim, callback);
    }

    /**
     * 初始化布局
     */
    private void initContentView(boolean checkState) {
        final Intent intent = getIntent();
        try {
            String mobile = "";

            // Defaults to OPERATOR_CU, so a missing intent or an operator extra other than "CU" or
            // "CT" still builds the CU page, while the raw operatorString still goes to the helper
            // factory.
            this.operator = k.b_2.OPERATOR_CU;
            if (intent != null) {
                mobile = intent.getStringExtra("mobile");
                operatorString = intent.getStringExtra("operator");
                appId = intent.getStringExtra("appId");
                appSecret = intent.getStringExtra("appSecret");
                // autoFinish is true when the extra is absent, and accessCode is read only for CT.
                autoFinish = intent.getBooleanExtra("autoFinish", true);

                if ("CU".equals(operatorString)) {
                    this.operator = k.b_2.OPERATOR_CU;
                } else if ("CT".equals(operatorString)) {
                    this.operator = k.b_2.OPERATOR_CT;
                    accessCode = intent.getStringExtra("accessCode");
                }

            }

            this.authHelperInstance = cn.jiguang.verifysdk.d.b_2.a(this.getApplicationContext(), operatorString);
            // The last flag is true once loginCnt has reached 3, so a rebuild keeps the limit
            // state.
            this.uiHelper = new k(operator, mobile, checkState, orientation, loginCnt.get() >= MAX_LOGIN_CNT, this, this);
            this.needCloseAnim = (uiHelper.a() == null || uiHelper.a().isNeedCloseAnim());
            // For each UI event, the event's own callback, if any, is called with its payload
            // first, and the page is then finished when the event's finish flag is set.
            this.uiHelper.a(new d() {
                @Override
                public void a(h event) {
                    JVerifyUIClickCallback clickListener = event.d;
                    boolean finishAuth = event.a;
                    if (null != clickListener) {
                        clickListener.onClicked(CtLoginActivity.this, event.c);
                    }
                    if (finishAuth) {
                        finishSelf(needCloseAnim, null);
                    }
                }
            });

            // When uiHelper.a(this) returns false and a helper exists, the helper gets 6003 and
            // the activity finishes; otherwise the helper is bound to this activity before c() is
            // called.
            boolean showAuth = this.uiHelper.a(CtLoginActivity.this);
            if (!showAuth) {
                if (authHelperInstance != null) {
                    authHelperInstance.a(6003);
                    this.finish();
                }
            } else if (authHelperInstance != null) {
                authHelperInstance.a(CtLoginActivity.this);
                authHelperInstance.c();
            }

            // Without a config the open animation plays; a config that turns it off suppresses the
            // transition with overridePendingTransition(0, 0).
            boolean startAnim = uiHelper.a() == null || uiHelper.a().isNeedStartAnim();
            if (!startAnim) {
                overridePendingTransition(0, 0);
            }
        } catch (Throwable e) {
            i.g(TAG, "init CtLoginActivity error:" + e);
            finish();
        }
    }

    /**
     * 退出 activity 还原
     *
     * @param closeAnim 是否启用退出动画
     */
    private void onAuthPageClose(boolean closeAnim, RequestCallback<String> callback) {
        // Only the first call after onCreate gets past this check; later calls, such as onPause
        // after finishSelf, do nothing and never invoke the callback.
        if (inInited.getAndSet(false)) {

            if (!closeAnim) {
                overridePendingTransition(0, 0);
            }

            uiHelper.b();

            if (authHelperInstance != null) {
                authHelperInstance.d();
                authHelperInstance.b();
            }

            JVerifyUIConfig uiConfig = uiHelper.a();
            // A missing config releases by create time 0.
            long createTime = uiConfig == null ? 0 : uiConfig.getCreateTime();
            VerifySDK.getInstance().releaseUIConfig(createTime);
            c_2.a(1, "login activity closed.");
            c_2.a(true);
            // Resets the static flag q.a and VerifySDK's isLoginRunning, which are shared beyond
            // this activity instance.
            q.a.set(false);
            VerifySDK.getInstance().isLoginRunning.set(false);

            // The callback, which comes from close(), receives 0 and "dismiss finished." only when
            // this teardown actually ran.
            if (callback != null) {
                callback.onResult(0, "dismiss finished.");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Orientation is recorded before the privacy state is read, because the custom UI config
        // is looked up per orientation.
        orientation = getResources().getConfiguration().orientation;
        this.checkBoxState = VerifySDK.getInstance().getCustomUIConfig(orientation).privacyState();
        inInited.set(true);
        initContentView(this.checkBoxState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The page is rebuilt only on a real orientation change, and it reuses checkBoxState
        // rather than rereading the config.
        if (orientation != newConfig.orientation) {
            orientation = newConfig.orientation;
            initContentView(this.checkBoxState);
        }
    }

    /**
     * Increments before comparing, so calls one to three return true and the fourth and later
     * return false while the count keeps rising.
     */
    private boolean shouldPerforLoginClick() {
        return loginCnt.addAndGet(1) <= MAX_LOGIN_CNT;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case 1007:
                // With the box unchecked, uiHelper.a(context) runs and no attempt is used up.
                if (!checkBoxState) {
                    uiHelper.a(this.getApplicationContext());
                    break;
                }
                if (shouldPerforLoginClick()) {
                    uiHelper.c();
                    c_2.a(8, "login button clicked.");
                    try {
                        // Both operator branches call back into a listener that passes uiHelper
                        // whether loginCnt is still below 3, and that finishes the activity when
                        // autoFinish is set.
                        if (operator == k.b_2.OPERATOR_CU) {
                            cn.jiguang.verifysdk.d.i client = cn.jiguang.verifysdk.d.i.a(this);
                            client.a(appId, appSecret, new VerifyListener() {
                                @Override
                                public void onResult(int code, String content, String operator) {
                                    uiHelper.e();
                                    uiHelper.a(loginCnt.get() < MAX_LOGIN_CNT);
                                    if (autoFinish) {
                                        CtLoginActivity.this.finish();
                                    }
                                }
                            });
                        } else if (operator == k.b_2.OPERATOR_CT) {
                            cn.jiguang.verifysdk.d.h client = cn.jiguang.verifysdk.d.h.a(this.getApplicationContext());
                            // A null client means no request and no callback, although the attempt
                            // was already counted.
                            if (client != null) {
                                client.a(new VerifyListener() {
                                    @Override
                                    public void onResult(int code, String content, String operator) {
                                        uiHelper.a(loginCnt.get() < MAX_LOGIN_CNT);
                                        uiHelper.e();
                                        if (autoFinish) {
                                            CtLoginActivity.this.finish();
                                        }
                                    }
                                });
                            }
                        }
                    } catch (Throwable e) {
                        // A throw while starting the request is logged and followed by
                        // uiHelper.d(), and the attempt stays counted.
                        i.g(TAG, "click login button error:" + e);
                        uiHelper.d();
                    }
                }
                break;
            case 1001:
                finishSelf(needCloseAnim, null);
                break;
        }
    }

    @Override
    public void close(boolean needCloseAnim, RequestCallback<String> callback) {
        finishSelf(needCloseAnim, callback);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() finishes the activity, and finishSelf then still notifies the
        // helper and runs the teardown.
        super.onBackPressed();
        finishSelf(needCloseAnim, null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Catches finishes that skip finishSelf, such as the autoFinish path in the login
        // listeners or the failure path in initContentView.
        if (isFinishing()) {
            onAuthPageClose(needCloseAnim, null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The recorded state is read by the next login click and by rebuilds on rotation.
        checkBoxState = isChecked;
    }

}
