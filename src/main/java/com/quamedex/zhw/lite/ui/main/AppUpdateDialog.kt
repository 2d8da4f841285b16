/*
 * Presents a modal update prompt from an AppVersionVO that newInstance stores under "data", and
 * runs the APK download it starts. initView fills in the version and description and wires the
 * close and download buttons. startDownload builds a DownLoadScope whose callbacks step the
 * progress button through its states. On finish it posts the file path on the index_install_apk
 * bus event and closes, and onDestroyView cancels the scope.
 */
package com.quamedex.zhw.lite.ui.main

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.base.BaseDialogFragment
import com.quamedex.zhw.lite.databinding.DialogAppUpdateBinding
import com.quamedex.zhw.lite.extras.clickWithTrigger
import com.quamedex.zhw.lite.extras.showToast
import com.quamedex.zhw.lite.net.io.DownLoadScope
import com.quamedex.zhw.lite.vo.AppVersionVO
import com.jeremyliao.liveeventbus.LiveEventBus

class AppUpdateDialog : BaseDialogFragment<DialogAppUpdateBinding>() {
    companion object {
        // 当前的下载任务，销毁视图时取消
        private var downloadScope: DownLoadScope? = null

        fun newInstance(appVersionVO: AppVersionVO): AppUpdateDialog {
            val bundle = Bundle()
            bundle.putSerializable("data", appVersionVO)
            val fragment = AppUpdateDialog()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getDialogStyle() = R.style.popup_dialog_style

    override fun initView() {
        // The cast throws if the dialog was not built through newInstance, since a missing "data"
        // argument yields null.
        val appVersionVO = arguments?.get("data") as AppVersionVO
        binding.versionText.text = appVersionVO.version_name
        binding.descText.text =
            if (TextUtils.isEmpty(appVersionVO.desc)) "暂无更新信息" else appVersionVO.desc
        // With ismust equal to 1 the close button is hidden, and initData also blocks back-press
        // and outside taps, so only onFinish or a dismissSelf call closes the dialog.
        if (appVersionVO.ismust == 1) {
            binding.closeText.visibility = View.GONE
        } else {
            binding.closeText.visibility = View.VISIBLE
        }
        binding.closeText.setOnClickListener(this::dismissOnClick)
        binding.progressText.clickWithTrigger {
            downloadWithPermission(appVersionVO.url!!)
        }
    }

    private fun dismissOnClick(v: View) {
        dismissDialog()
    }

    override fun initData() {
        dialog!!.window!!.setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog!!.window!!.setGravity(Gravity.CENTER)
        setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false) //点击外部区域不关闭
    }

    override fun onDestroyView() {
        downloadScope?.cancelIO()
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        handleStoragePermissionResult(requestCode, grantResults)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogAppUpdateBinding {
        return DialogAppUpdateBinding.inflate(inflater, container, false);
    }

    fun startDownload(downloadApkPath: String) {
        downloadScope = DownLoadScope(downloadApkPath) {
            onBefore {
                // Each callback returns early when isBindingReleased() is true, so an event
                // arriving after the view is gone does not write to the binding.
                if (isBindingReleased()) return@onBefore
                binding.progressText.text = "准备下载"
                binding.progressText.isEnabled = false
            }
            onStart {
                if (isBindingReleased()) return@onStart
                binding.progressText.text = "正在升级"
                binding.progressText.isEnabled = false
            }
            onProgress { progress ->
                if (isBindingReleased()) return@onProgress
                binding.progressText.isEnabled = false
                binding.progressText.text = "正在升级($progress%)"
            }
            // On success the button is re-enabled, the path is handed off over the bus, and then
            // the dialog closes.
            onFinish { filePath ->
                if (isBindingReleased()) return@onFinish
                binding.progressText.text = "下载完成，安装"
                binding.progressText.isEnabled = true
                LiveEventBus.get<String>("index_install_apk").post(filePath)
                dismissDialog()
            }
            // On failure the button is re-enabled with a retry label, so its click handler from
            // initView can run again.
            onFailure {
                if (isBindingReleased()) return@onFailure
                binding.progressText.isEnabled = true
                binding.progressText.text = "重新下载"
                showToast("APP更新，下载失败")
            }
        }
        downloadScope?.start()
    }

    fun dismissSelf() {
        dismissDialog()
    }

}
