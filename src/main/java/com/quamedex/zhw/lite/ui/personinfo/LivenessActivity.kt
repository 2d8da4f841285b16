/*
 * Runs face liveness verification on top of the SDK's FaceLivenessActivity. onCreate starts the
 * SDK with license values from AppConfig, sets its detection thresholds and shows the verified
 * user's name. The base class calls back for protocol links, the start of authentication, the
 * check result and timeout. onLivenessAuth makes sure the camera permission is granted before
 * startLivenessCheck runs. A successful capture is sent through LivenessVM with the token and
 * verify_id extras; status 1 sets result 1001, and each result path here finishes the activity.
 */
package com.quamedex.zhw.lite.ui.personinfo

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.baidu.idl.face.platform.FaceSDKManager
import com.baidu.idl.face.platform.activity.FaceLivenessActivity
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.extras.getStringRes
import com.quamedex.zhw.lite.extras.lazyStringExtra
import com.quamedex.zhw.lite.extras.openAppSettings
import com.quamedex.zhw.lite.extras.showToast
import com.quamedex.zhw.lite.ui.main.PermissionDialog
import com.quamedex.zhw.lite.ui.web.WebActivity
import com.quamedex.zhw.lite.util.AppConfig

/**
 * 活体检测界面
 */
class LivenessActivity: FaceLivenessActivity() {
    /**
     * Intent extras are read lazily on first access, under the keys "userName", "token" and
     * "verify_id".
     */
    private val userName: String by lazyStringExtra("userName")

    private val token: String by lazyStringExtra("token")

    private val verifyId: String by lazyStringExtra("verify_id")

    val vm: LivenessVM by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The SDK is started and configured before the user name is shown.
        initFaceSdk()
        setVerifyUserName("已认证用户：$userName")
    }

    private fun initFaceSdk() {
        FaceSDKManager.getInstance().initialize(
            this,
            AppConfig.getConfigValue("LICENSE_ID").toString(),
            AppConfig.getConfigValue("LICENSE_FILE_NAME").toString()
        )
        configureFaceConfig()
    }

    private fun configureFaceConfig() {
        // Reads the current config, changes it in place and then writes it back to the SDK.
        val faceConfig = FaceSDKManager.getInstance().faceConfig
        faceConfig.apply {
            livenessTypeList = null
            isLivenessRandom = true
            blurnessValue = 0.5f
            brightnessValue = 40.0f
            cropFaceValue = 400
            headPitchValue = 10
            headRollValue = 10
            headYawValue = 10
            minFaceSize = 200
            notFaceValue = 0.6f
            occlusionValue = 0.5f
            isCheckFaceQuality = true
            faceDecodeNumberOfThreads = 2
        }
        FaceSDKManager.getInstance().faceConfig = faceConfig
    }

    /**
     * Type 0 opens the liveness protocol page and type 1 the identity protocol page; any other
     * value is ignored.
     */
    override fun onLivenessProtocol(type: Int) {
        when (type) {
            0 -> {
                WebActivity.start(
                    this,
                    getStringRes(R.string.user_liveness_protocol)
                )
            }

            1 -> {
                WebActivity.start(
                    this,
                    getStringRes(R.string.user_identify_protocol)
                )
            }
        }
    }

    override fun onLivenessCheckStatus(status: Boolean, verifyResult: String?) {
        if (status) {
            setLivenessCheckTip("正在验证，请稍候……")
            // The !! assumes the SDK gives a non-null result when status is true; a null result
            // throws a NullPointerException.
            submitLivenessImage(verifyResult!!)
        } else {
            showToast("验证失败，请稍后再试！")
            finish()
        }
    }

    private fun submitLivenessImage(image: String) {
        val params = hashMapOf<String, Any>()
        params["token"] = token
        params["verify_id"] = verifyId
        params["image"] = image
        // Type is always sent as 0 from this screen.
        params["type"] = 0
        vm.checkLivenessResult(params).observe(this){
            if (it.status == 1) {
                showToast("核验成功")
                // The caller gets result code 1001 only on success; failure paths finish without
                // calling setResult.
                setResult(1001)
                finish()
            } else {
                showToast(it.message)
                finish()
            }
        }
    }

    override fun onLivenessCheckTimeout() {
        showToast("活体认证超时")
        finish()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the codes on to the base class's two-argument overload.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    /**
     * 当动态申请权限失败时透出
     */
    fun cameraPermissionDenied(){}

    /**
     * 当动态申请权限被永久拒绝透出
     */
    fun showNeverAskAgain(){
        showToast(getStringRes(R.string.permission_dialog_camera))
        openAppSettings(this)
    }

    /**
     * 动态权限申请成功后透出
     */
    fun needCameraPermission(){
        startLivenessCheck()
    }

    override fun onLivenessAuth() {
        // The runtime camera check applies only from API 23; on older versions the check starts at
        // once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) !=
                PackageManager.PERMISSION_GRANTED
            ) {
                with(
                    PermissionDialog.newInstance(
                        getStringRes(R.string.permission_dialog_camera)
                    )
                ) {
                    setListener(object : PermissionDialog.PermissionListener {
                        override fun onConfirm() {
                            // The system permission request starts only after the user confirms
                            // the dialog.
                            this@LivenessActivity.requestCameraPermission()
                        }
                    })
                    showDialog(supportFragmentManager)
                }
                return
            }
        }
        startLivenessCheck()
    }
}
