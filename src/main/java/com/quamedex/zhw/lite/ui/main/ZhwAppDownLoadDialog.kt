/*
 * Presents a centered download dialog that reads the URL from its arguments on creation and starts
 * the download. A DownLoadScope reports each stage to the progress bar and text. On success it
 * posts the file path on the index_install_apk event channel and dismisses; on failure it resets
 * progress, shows a toast and dismisses. The scope lives in the companion object and is cancelled
 * when the view is destroyed.
 */
package com.quamedex.zhw.lite.ui.main

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.quamedex.zhw.lite.App
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.base.BaseDialogFragment
import com.quamedex.zhw.lite.databinding.DialogZhwAppDowloadBinding
import com.quamedex.zhw.lite.extras.showToast
import com.quamedex.zhw.lite.extras.trackEvent
import com.quamedex.zhw.lite.net.io.DownLoadScope
import com.jeremyliao.liveeventbus.LiveEventBus

class ZhwAppDownLoadDialog : BaseDialogFragment<DialogZhwAppDowloadBinding>() {

    override fun getDialogStyle(): Int = R.style.popup_dialog_style

    companion object {
        /**
         * Held in the companion, so one reference is shared by all instances, and each
         * startDownload overwrites the reference to any earlier scope.
         */
        private var downloadScope: DownLoadScope? = null

        /**
         * 新建一个实例
         */
        fun newInstance(downLoadUrl: String): ZhwAppDownLoadDialog {
            val bundle =  Bundle().also {
                it.putString("url", downLoadUrl)
            }
            return ZhwAppDownLoadDialog().also {
                it.arguments = bundle
            }
        }
    }

    val viewModel: ZhwAppUpdateDialogVM by viewModels()

    override fun initView() {
        // Reads the value stored under the url key by newInstance.
        val downLoadUrl = arguments?.get("url") as String
        checkAndDownload(downLoadUrl)
    }

    override fun initData() {
        dialog?.window!!.apply {
            setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
        }
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun onDestroyView() {
        // Cancels any running transfer before the binding is released; the callbacks also check
        // isBindingReleased in case one arrives later.
        downloadScope?.cancelIO()
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards to the two-argument overload with only the code and results.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): DialogZhwAppDowloadBinding {
        return DialogZhwAppDowloadBinding.inflate(inflater, group, false)
    }

    /**
     * 开始下载
     */
    fun startDownload(downloadApkPath: String) {
        downloadScope = DownLoadScope(downloadApkPath) {

            onBefore {
                // Each callback returns early once the binding is released, because the transfer
                // can report after the view is gone.
                if (isBindingReleased()) return@onBefore
                binding.tvProgress.text = "准备下载"
            }

            onStart {
                if (isBindingReleased()) return@onStart
                //下载任务开始
                binding.tvProgress.text = "正在升级"
                viewModel.transferAdSendRP(App.instance().userToken)
            }

            onProgress { progress ->
                if (isBindingReleased()) return@onProgress
                // Example: a progress of 42 sets the bar to 42 and puts 42% in the text.
                binding.progressBar.progress = progress!!
                binding.tvProgress.text = "正在下载(${progress}%)"
            }

            onFinish { path ->
                if (isBindingReleased()) return@onFinish
                LiveEventBus.get<String>("index_install_apk").post(path)
                "极速版_迁移下载成功弹出安装页".trackEvent()
                binding.progressBar.progress = 100
                binding.tvProgress.text = "下载完成，正在安装"

                dismissDialog()
            }

            onFailure {
                if (isBindingReleased()) return@onFailure
                binding.progressBar.progress = 0
                "示例APP下载失败".showToast()
                dismissDialog()
            }
        }.also {
            it.start()
        }
    }

    fun retryDownload() {
        dismissDialog()
    }
}
