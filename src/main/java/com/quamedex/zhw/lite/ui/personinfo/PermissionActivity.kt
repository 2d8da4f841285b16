/*
 * Shows whether the camera, external-storage read and phone-state permissions are granted, and
 * sends the user to the system app settings to change them. Each time the screen resumes, onResume
 * checks the three permissions and passes the results to updatePermissionState, which sets each
 * row's label and colour. Tapping any of the three rows calls onClick, which opens app settings.
 * Coming back from settings runs onResume again, so the labels follow whatever the user changed
 * there.
 */
package com.quamedex.zhw.lite.ui.personinfo

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.base.BaseAppCompatActivity
import com.quamedex.zhw.lite.databinding.ActivityPermissionBinding
import com.quamedex.zhw.lite.extras.CommonUtils
import com.quamedex.zhw.lite.extras.getColorRes
import com.quamedex.zhw.lite.widget.titilebar.TitleBarClickListener

class PermissionActivity : BaseAppCompatActivity<ActivityPermissionBinding>(),
    View.OnClickListener {

    override fun getViewBinding(): ActivityPermissionBinding =
        ActivityPermissionBinding.inflate(layoutInflater)


    /**
     * Each row's state comes only from its flag. A granted row gets "已允许" in the gray level1
     * colour, and an ungranted row gets "权限设置" in the 1e78ff colour.
     */
    private fun updatePermissionState(
        cameraGranted: Boolean,
        storageGranted: Boolean,
        phoneGranted: Boolean
    ) {
        binding.tvCamera.text = if (cameraGranted) "已允许" else "权限设置"
        binding.tvCamera.setTextColor(
            if (cameraGranted) getColorRes(this, R.color.color_df_gray_level1) else getColorRes(
                this,
                R.color.color_df_1e78ff
            )
        )

        binding.tvRead.text = if (storageGranted) "已允许" else "权限设置"
        binding.tvRead.setTextColor(
            if (storageGranted) getColorRes(this, R.color.color_df_gray_level1) else getColorRes(
                this,
                R.color.color_df_1e78ff
            )
        )

        // This row uses the same mapping as the two rows above, written with the condition
        // negated.
        binding.tvPhone.text = if (!phoneGranted) "权限设置" else "已允许"
        binding.tvPhone.setTextColor(
            if (phoneGranted) getColorRes(this, R.color.color_df_gray_level1) else getColorRes(
                this,
                R.color.color_df_1e78ff
            )
        )
    }

    override fun initEvent() {
        binding.titleBar.setOnTitleBarClickListener(object : TitleBarClickListener{
            override fun onBackClick(v: View) {
                finish()
            }
        })
        // The layout must contain all three row ids, because a missing one makes the !! throw when
        // the screen starts. All three rows share this activity as their listener, so they all do
        // the same thing.
        listOf(R.id.rl_camera, R.id.rl_read, R.id.rl_phone).forEach { findViewById<View>(it)!!.setOnClickListener(this) }
    }

    override fun onClick(v: View?) {
        CommonUtils.openAppSettings(this)
    }

    override fun onResume() {
        super.onResume()
        var cameraGranted = false
        var storageGranted = false
        var phoneGranted = false
        try {
            // Below Android 6.0 the runtime checks are skipped and every row is shown as not
            // granted.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                updatePermissionState(false, false, false)
                return
            }
            // The checks run in the order camera, storage, phone. If one throws, the results
            // already computed are kept and the rest stay false. For example, a failure on the
            // storage check shows camera's real state and shows storage and phone as not granted.
            cameraGranted =
                ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) ==
                    PackageManager.PERMISSION_GRANTED
            storageGranted =
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) ==
                    PackageManager.PERMISSION_GRANTED
            phoneGranted =
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) ==
                    PackageManager.PERMISSION_GRANTED
            updatePermissionState(cameraGranted, storageGranted, phoneGranted)
        } catch (e: Exception) {
            //检查出错时按已得到的结果显示
            updatePermissionState(cameraGranted, storageGranted, phoneGranted)
        }
    }
}
