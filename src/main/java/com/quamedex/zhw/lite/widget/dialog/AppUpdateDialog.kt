/*
 * Shows an update prompt for the AppVersionVO passed in through the arguments, and drives the
 * download and install of the new package. The action button hands the package URL to
 * AppUpdateHelper for a permission check, and permission results are passed back to the same
 * helper. downloadApk reports to a DownloadProgressListener, which updates the button text from
 * coroutines on this dialog's own scope. When the download finishes, installApk is called. The
 * scope is backed by a MainScope and is cancelled in onDestroyView, so no callback updates the
 * view after that point.
 */
package com.quamedex.zhw.lite.widget.dialog

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.ext.throttleClick
import com.quamedex.zhw.lite.util.ApkInstaller
import com.quamedex.zhw.lite.util.ResUtil
import com.quamedex.zhw.lite.net.io.ProgressListener
import com.quamedex.zhw.lite.net.io.RetrofitDownloader
import com.quamedex.zhw.lite.vo.AppVersionVO
import com.hjq.toast.ToastUtils
import com.noober.background.view.BLTextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class AppUpdateDialog : BaseDialogFragment(), CoroutineScope {
    /**
     * Supplies coroutineContext below. A MainScope runs on the main dispatcher with a supervisor
     * job, so one failed UI update does not cancel the others.
     */
    private val mainScope = MainScope()
    var listener: CancelListener? = null
        private set

    fun setCancelListener(listener: CancelListener) {
        this.listener = listener
    }

    companion object {
        /**
         * The key "data" must match the one read in initView.
         */
        fun newInstance(appVersionVO: AppVersionVO): AppUpdateDialog {
            val bundle = Bundle()
            bundle.putSerializable("data", appVersionVO)
            val fragment = AppUpdateDialog()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_app_update
    }

    override fun getThemeId(): Int {
        return R.style.popup_dialog_style
    }

    /**
     * @param downloadApkPath 本地安装包路径
     *
     */
    fun installApk(downloadApkPath: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { //判断是否是8.0以上
            // The !! throws if the fragment is detached, because there is then no activity.
            val b = activity?.packageManager?.canRequestPackageInstalls()!!
            if (b) { //安装应用
                ApkInstaller.install(activity!!, downloadApkPath)
            } else {
                //请求安装未知应用来源的权限
                try {
                    val packageURI = Uri.parse("package:${activity?.packageName}")
                    val intent = Intent(
                        Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                        packageURI
                    )
                    // The result goes to the host activity's onActivityResult with request code
                    // 1000, not to this fragment.
                    activity?.startActivityForResult(intent, 1000)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            ApkInstaller.install(activity!!, downloadApkPath)
        }
    }

    fun downloadApk(downloadApkPath: String) {
        // A new downloader is created on each call. The listener holds a strong reference to this
        // dialog.
        RetrofitDownloader().downloadFile(downloadApkPath, DownloadProgressListener(this))
    }


    /**
     * 初始化View
     */
    override fun initView() {

        // The cast throws if the dialog was not built through newInstance.
        val appVersionVO = arguments?.get("data") as AppVersionVO
        requireView().findViewById<TextView>(R.id.tv_version).text = appVersionVO.version_name
        requireView().findViewById<TextView>(R.id.tv_desc).text =
            if (TextUtils.isEmpty(appVersionVO.desc)) "暂无更新信息" else appVersionVO.desc
        // When ismust is 1 the update is forced. Hiding the close button, plus the non-cancelable
        // window set in setupWindow, leaves no way to dismiss the dialog.
        if (appVersionVO.ismust == 1) {
            requireView().findViewById<TextView>(R.id.tv_close).visibility = View.GONE
        } else {
            requireView().findViewById<TextView>(R.id.tv_close).visibility = View.VISIBLE
        }
        // The listener is told before dismiss, so it still sees the dialog as showing.
        requireView().findViewById<TextView>(R.id.tv_close).setOnClickListener {
            listener?.onCancel()
            dismiss()
        }
        requireView().findViewById<BLTextView>(R.id.tv_progress).throttleClick {
            // The url is forced non-null, so a missing url crashes on click.
            val url = appVersionVO?.url!!
            AppUpdateHelper.needPermission(this, url)
        }
    }

    /**
     * 初始化Window
     */
    override fun setupWindow() {
        val window = dialog?.window!!
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setGravity(Gravity.CENTER)
        // With this flag, the back button does not dismiss the dialog. Touches outside are blocked
        // separately on the next line.
        isCancelable = false
        this.dialog?.setCanceledOnTouchOutside(false)


    }

    /**
     * SDCARD权限被拒绝时的提示
     */
    fun showSdcardDeniedMessage() {
        showToast(ResUtil.getString(R.string.permission_denied_sdcard))
    }

    override fun onDestroyView() {
        // Cancels before the view is torn down. Any listener callback that launches after this
        // does not run, so it never calls requireView on a destroyed view.
        cancel()
        super.onDestroyView()
    }

    override val coroutineContext: CoroutineContext
        get() = mainScope.coroutineContext


    interface CancelListener {
        fun onCancel()
    }



    /**
     * Each callback switches to Dispatchers.Main through the dialog's scope before touching the
     * button.
     */
    class DownloadProgressListener(private val dialog: AppUpdateDialog) : ProgressListener {

        override fun before() {
            dialog.launch(Dispatchers.Main){
                dialog.requireView().findViewById<BLTextView>(R.id.tv_progress).text = "准备下载"
                // Disabling the button stops a second tap from starting another
                // permission-and-download flow during the transfer.
                dialog.requireView().findViewById<BLTextView>(R.id.tv_progress).isClickable =
                    false
            }

        }

        override fun onFailure(message: String?) {
            dialog.launch(Dispatchers.Main){
                // Re-enabled so the user can retry. The click handler runs the permission check
                // again.
                dialog.requireView().findViewById<BLTextView>(R.id.tv_progress).isClickable =
                    true
                dialog.requireView().findViewById<BLTextView>(R.id.tv_progress).text = "重新下载"
                ToastUtils.show("APP更新，下载失败")
            }
        }

        override fun onFinish(localPath: String?) {
            dialog.launch(Dispatchers.Main){
                dialog.requireView().findViewById<BLTextView>(R.id.tv_progress).text =
                    "下载完成，安装"
                // Install starts before the button is re-enabled. A null localPath throws here.
                dialog.installApk(localPath!!)
                dialog.requireView().findViewById<BLTextView>(R.id.tv_progress).isClickable =
                    true
            }
        }

        override fun onProgress(progress: Int) {
            dialog.launch(Dispatchers.Main){
                dialog.requireView().findViewById<BLTextView>(R.id.tv_progress).isClickable =
                    false
                // For example, a progress of 42 shows as "正在升级(42%)".
                dialog.requireView().findViewById<BLTextView>(R.id.tv_progress).text =
                    "正在升级($progress%)"
            }
        }

        override fun onStart() {
            dialog.launch(Dispatchers.Main){
                dialog.requireView().findViewById<BLTextView>(R.id.tv_progress).text = "正在升级"
                dialog.requireView().findViewById<BLTextView>(R.id.tv_progress).isClickable =
                    false
            }

        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Called after super, so the fragment's default handling runs first.
        AppUpdateHelper.onPermissionResult(this, requestCode, grantResults)

    }

}
