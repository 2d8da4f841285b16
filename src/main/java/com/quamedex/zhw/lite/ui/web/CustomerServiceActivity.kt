/*
 * Hosts a customer-service web page in a Tencent X5 WebView, loading the kf URL returned by the IM
 * token request made through CustomerServiceVM. Page JavaScript calls back into the activity
 * through the "android" bridge to close it or open the native order list or wallet screens. File
 * uploads from the page go through a GetContent picker, and the WebView's pending callback is held
 * in one of two fields until the pick returns. The back key steps through web history before
 * finishing the activity.
 */
package com.quamedex.zhw.lite.ui.web

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.webkit.JavascriptInterface
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.quamedex.zhw.lite.App
import com.quamedex.zhw.lite.base.BaseAppCompatActivity
import com.quamedex.zhw.lite.databinding.ActivityCustomerServiceBinding
import com.quamedex.zhw.lite.extras.CommonUtils
import com.quamedex.zhw.lite.net.ApiResponse
import com.quamedex.zhw.lite.ui.order.OrderListActivity
import com.quamedex.zhw.lite.ui.wallet.MyWalletActivity
import com.quamedex.zhw.lite.vo.IMTokenVO
import com.quamedex.zhw.lite.widget.titilebar.TitleBarClickListener
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView

/**
 * 客服页面
 */
class CustomerServiceActivity : BaseAppCompatActivity<ActivityCustomerServiceBinding>() {

    private val viewModel by viewModels<CustomerServiceVM>()

    /**
     * Pending single-URI callback from the legacy openFileChooser path; it is answered once and
     * then cleared.
     */
    private var fileCallback: ValueCallback<Uri>? = null
    /**
     * Pending multi-URI callback from onShowFileChooser; at most one of these two fields is
     * normally set per pick.
     */
    private var filesCallback: ValueCallback<Array<Uri>>? = null
    private val mimeType: String = "image/*"
    /**
     * Registered as a property initializer because result launchers must be registered before the
     * activity reaches STARTED.
     */
    private val pickFileLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) {
        onFilePicked(it)
    }

    private fun openExternalLink(url: String) {
        try {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            val contentUrl = Uri.parse(url)
            intent.data = contentUrl
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            CommonUtils.showToast("未发现手机装有浏览器")
        }
    }

    /**
     * A picked URI goes to whichever callback is waiting, wrapped in a one-element array for the
     * multi-file API. A cancelled pick (null) goes through resetCallBack so the page is not left
     * waiting.
     */
    private fun onFilePicked(uri: Uri?) {
        if (uri != null) {
            fileCallback?.apply {
                onReceiveValue(uri)
                fileCallback = null
            }
            filesCallback?.apply {
                onReceiveValue(arrayOf(uri))
                filesCallback = null
            }
        } else {
            resetCallBack()
        }
    }

    /**
     * On finger-up over a link, a URL containing "downLoadFile" is handed to an outside app. Any
     * other link is loaded in this WebView. Empty link URLs are ignored. It always returns false,
     * so the WebView still handles the touch itself.
     */
    private fun onWebViewTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            val result = binding.webView.hitTestResult
            if (WebView.HitTestResult.SRC_ANCHOR_TYPE == result.type) {
                val url = result.extra
                if (TextUtils.isEmpty(url)) {
                    return false
                }
                if (url.contains("downLoadFile")) {
                    openExternalLink(url)
                } else {
                    binding.webView.loadUrl(url)
                }
            }
        }
        return false
    }

    private fun onTokenLoaded(result: ApiResponse<IMTokenVO>) {
        if (result.isSuccess) {
            // Only a successful response loads a page; a failed one leaves the WebView empty.
            binding.webView.loadUrl(result.data?.kf)
        }
    }

    fun goWebBack(): Boolean {
        return if (binding.webView.canGoBack()) {
            binding.webView.goBack()
            true
        } else {
            false
        }
    }

    /**
     * Page scripts call this as android.gotoback() to close the screen.
     */
    @JavascriptInterface
    fun gotoback() {
        finish()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initEvent() {
        binding.titleBar.setOnTitleBarClickListener(object : TitleBarClickListener {
            override fun onBackClick(v: View) {
                finish()
            }
        })

        binding.webView.apply {
            webChromeClient = object : WebChromeClient() {

                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    // At 100 the bar is removed. Below 100 it is shown again only when it is
                    // INVISIBLE, so a bar already set to GONE stays hidden.
                    if (100 == newProgress) {
                        binding.progressBar.visibility = View.GONE
                    } else {
                        if (View.INVISIBLE == binding.progressBar.visibility) {
                            binding.progressBar.visibility = View.VISIBLE
                        }
                        binding.progressBar.progress = newProgress
                    }
                }

                override fun onShowFileChooser(
                        webView: WebView?,
                        filePathCallback: ValueCallback<Array<Uri>>?,
                        fileChooserParams: FileChooserParams?
                ): Boolean {
                    // Returning true tells the WebView that the app will answer filePathCallback
                    // itself, later, in onFilePicked or resetCallBack.
                    filesCallback = filePathCallback
                    pickFileLauncher.launch(mimeType)
                    return true
                }

                override fun openFileChooser(
                        uploadMsg: ValueCallback<Uri>,
                        acceptType: String?,
                        capture: String?
                ) {
                    fileCallback = uploadMsg
                    pickFileLauncher.launch(mimeType)
                }
            }
            with(settings) {
                javaScriptEnabled = true
            }
            // Exposes the @JavascriptInterface methods gotoback and invokeNative to page script as
            // window.android.
            addJavascriptInterface(this@CustomerServiceActivity, "android")
            setOnTouchListener { v, event -> onWebViewTouch(v, event) }
        }
        //获取im token
        viewModel.fetchImToken(
            App.memoryCacheVO.userToken, "3", !QbSdk.canLoadX5(this)
        ).observe(this) { onTokenLoaded(it) }
    }

    /**
     * Page codes: 0 opens the order list and 1 opens the wallet. Any other value only shows a
     * toast.
     */
    @JavascriptInterface
    fun invokeNative(page: Int) {
        when (page) {
            0 -> {
                //订单列表
                val intent = Intent(this, OrderListActivity::class.java)
                startActivity(intent)
            }
            1 -> {
                //我的钱包
                val intent = Intent(this, MyWalletActivity::class.java)
                startActivity(intent)
            }
            else -> {
                CommonUtils.showToast("暂不支持此页面跳转")
            }
        }
    }

    /**
     * Back first pops web history. With no history the activity is finished, and the event still
     * falls through to super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (goWebBack()) {
                return true
            } else {
                finish()
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Answering null releases the WebView's pending chooser request so the page can open the
     * chooser again.
     */
    fun resetCallBack() {
        fileCallback?.apply {
            onReceiveValue(null)
            fileCallback = null
        }
        filesCallback?.apply {
            onReceiveValue(null)
            filesCallback = null
        }
    }

    override fun getViewBinding(): ActivityCustomerServiceBinding {
        return ActivityCustomerServiceBinding.inflate(layoutInflater)
    }
}
