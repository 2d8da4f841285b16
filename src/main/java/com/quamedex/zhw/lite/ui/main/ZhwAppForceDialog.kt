/*
 * Shows the red-packet amount from the ForceZhwAppVO in the arguments, tracks that the dialog
 * appeared and starts fetching the APK at its url through checkAndDownload, and offers no way to
 * dismiss the dialog. startDownload drives a DownLoadScope whose callbacks write each stage into
 * the progress text, ask the view model to send the red packet when the download starts, and post
 * the finished path on the "index_install_apk" bus. A failure turns the progress text into a retry
 * button; a finished download turns it into an install button that posts the same path again.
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
import com.quamedex.zhw.lite.databinding.DialogZhwAppForceBinding
import com.quamedex.zhw.lite.extras.trackEvent
import com.quamedex.zhw.lite.net.io.DownLoadScope
import com.quamedex.zhw.lite.vo.ForceZhwAppVO
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Forced move to the main app: shows the red packet offered for it and downloads the APK at once;
 * it cannot be closed.
 */
class ZhwAppForceDialog : BaseDialogFragment<DialogZhwAppForceBinding>() {

    override fun getDialogStyle(): Int = R.style.popup_dialog_style

    companion object {
        /**
         * This field lives in the companion object, so all instances of the dialog share it; each
         * startDownload replaces it, and onDestroyView cancels whichever scope it holds.
         */
        private var downloadScope: DownLoadScope? = null

        fun newInstance(forceZhwAppVO: ForceZhwAppVO): ZhwAppForceDialog {
            return ZhwAppForceDialog().also {
                it.arguments = Bundle().apply { putSerializable("data", forceZhwAppVO) }
            }
        }
    }

    val viewModel: ZhwAppUpdateDialogVM by viewModels()

    /**
     * The value is read from the arguments on every access; the cast fails if the dialog was not
     * built through newInstance.
     */
    private val forceZhwAppVO get() = arguments?.getSerializable("data") as ForceZhwAppVO

    override fun initView() {
        binding.tvRp.text = "${forceZhwAppVO.red_money}元红包"
        "极速版_迁移强更弹出".trackEvent()
        checkAndDownload(forceZhwAppVO.url)
    }

    override fun initData() {
        dialog?.window!!.apply {
            setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
        }
        // Back presses and outside touches are both disabled, so the dialog stays until the app
        // removes it.
        isCancelable = false
        dialog?.setCanceledOnTouchOutside(false)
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
        onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogZhwAppForceBinding {
        return DialogZhwAppForceBinding.inflate(inflater, container, false)
    }

    fun startDownload(downloadApkPath: String) {
        // Clears any retry or install click while a new download runs.
        binding.tvProgress.setOnClickListener(null)
        downloadScope = DownLoadScope(downloadApkPath) {
            onBefore {
                // Each callback returns early once the binding is released, because the download
                // can outlive the view.
                if (isBindingReleased()) return@onBefore
                binding.tvProgress.text = "准备下载"
            }
            onStart {
                if (isBindingReleased()) return@onStart
                binding.tvProgress.text = "正在下载"
                viewModel.transferForceSendRP(App.memoryCacheVO.userToken)
            }
            onProgress { progress ->
                if (isBindingReleased()) return@onProgress
                binding.tvProgress.text = "正在下载(${progress}%)"
            }
            onFinish { path ->
                if (isBindingReleased()) return@onFinish
                LiveEventBus.get<String>("index_install_apk").post(path)
                "极速版_迁移强更弹出安装页".trackEvent()
                binding.tvProgress.text = "下载完成，点击安装"
                binding.tvProgress.setOnClickListener {
                    LiveEventBus.get<String>("index_install_apk").post(path)
                }
            }
            onFailure {
                if (isBindingReleased()) return@onFailure
                retryDownload()
            }
        }.also {
            it.start()
        }
    }

    /**
     * The dialog stays up: the progress text turns into a button that asks again.
     */
    fun retryDownload() {
        if (isBindingReleased()) return
        binding.tvProgress.text = "下载失败，点击重试"
        binding.tvProgress.setOnClickListener { checkAndDownload(forceZhwAppVO.url) }
    }
}
