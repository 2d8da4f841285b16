/*
 * Stand-in for the app-customised FaceLivenessActivity of Baidu face liveness
 * (com.baidu.idl.face.platform.activity, shipped as a UI source module). Not served by the
 * registry. The page shows the user's name, a tip, the two agreements (onLivenessProtocol 0 and 1)
 * and a start button (onLivenessAuth, after which the app calls startLivenessCheck). A check needs
 * a valid licence (and a camera): the licence is refused here, so onLivenessCheckStatus(false)
 * follows.
 */
package com.baidu.idl.face.platform.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.baidu.idl.face.platform.FaceSDKManager;

public abstract class FaceLivenessActivity extends AppCompatActivity {

    private TextView nameView;
    private TextView tipView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER_HORIZONTAL);
        nameView = new TextView(this);
        tipView = new TextView(this);
        tipView.setText("请将脸部置于取景框内");
        TextView livenessProtocol = new TextView(this);
        livenessProtocol.setText("《人脸验证协议》");
        livenessProtocol.setOnClickListener(v -> onLivenessProtocol(0));
        TextView identifyProtocol = new TextView(this);
        identifyProtocol.setText("《身份验证协议》");
        identifyProtocol.setOnClickListener(v -> onLivenessProtocol(1));
        Button start = new Button(this);
        start.setText("开始认证");
        start.setOnClickListener(v -> onLivenessAuth());
        page.addView(nameView);
        page.addView(tipView);
        page.addView(livenessProtocol);
        page.addView(identifyProtocol);
        page.addView(start);
        setContentView(page);
    }

    public void setVerifyUserName(String name) {
        nameView.setText(name);
    }

    public void setLivenessCheckTip(String tip) {
        tipView.setText(tip);
    }

    /** Runs a check; its result comes to onLivenessCheckStatus. */
    public void startLivenessCheck() {
        if (!FaceSDKManager.getInstance().isLicenceValid()) {
            setLivenessCheckTip("人脸识别授权无效");
            onLivenessCheckStatus(false, null);
        }
    }

    /** type 0: the liveness agreement, 1: the identity agreement. */
    public abstract void onLivenessProtocol(int type);

    /** The start button was pressed. */
    public abstract void onLivenessAuth();

    /** status true: the check passed, verifyResult holds the face image (Base64). */
    public abstract void onLivenessCheckStatus(boolean status, String verifyResult);

    public abstract void onLivenessCheckTimeout();
}
