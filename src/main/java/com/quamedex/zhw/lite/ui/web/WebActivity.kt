/*
 * Opens a link passed in by intent inside a web view that uses the TBS-X5 engine when it can load
 * and system webkit otherwise, and gives the page's scripts a small bridge into the app. The
 * companion start() puts the link and title extras, and initView turns the link into finalUrl,
 * adding the current user token for own hosts, before calling setupWebView. setupWebView sets up
 * the engine, progress bar, title and URL interception, then loads finalUrl and registers this
 * activity as the "android" script object. Back presses step through the page history before
 * closing the screen.
 */
package com.quamedex.zhw.lite.ui.web

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.view.View
import android.webkit.JavascriptInterface
import androidx.activity.viewModels
import com.quamedex.zhw.lite.App
import com.quamedex.zhw.lite.base.BaseAppCompatActivity
import com.quamedex.zhw.lite.databinding.ActivityWebBinding
import com.quamedex.zhw.lite.extras.CommonUtils
import com.quamedex.zhw.lite.net.Api
import com.quamedex.zhw.lite.ui.main.MainActivity
import com.quamedex.zhw.lite.ui.order.AccountDetailDialog
import com.quamedex.zhw.lite.widget.titilebar.TitleBarClickListener
import com.jeremyliao.liveeventbus.LiveEventBus
import com.orhanobut.logger.Logger
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

/**
 * 描述:独立webview加载类，用于外链跳转(通过参数传入链接内容，传入标题内容)
 */
class WebActivity : BaseAppCompatActivity<ActivityWebBinding>() {

    /**
     * Set on each intercepted navigation in shouldOverrideUrlLoading, where a null value sends the
     * URL to the in-view reload branch.
     */
    var webviewHitResult: WebView.HitTestResult? = null
    /**
     * Read from the same extra names that start() writes.
     */
    private val link by CommonUtils.lazyStringExtra(this, "link")
    private val pageTitle by CommonUtils.lazyStringExtra(this, "title")
    private val viewModel by viewModels<WebPageVM>()
    /**
     * Assigned in initView just before setupWebView reads it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var finalUrl: String

    @SuppressLint("WebViewApiAvailability")
    private fun setupWebView() {
        // The safe-browsing allowlist for Api.OWN_DOMAINS is registered only on the webkit path
        // and only on API 27 (O_MR1) and up.
        val canUseX5 = QbSdk.canLoadX5(this)
        if (canUseX5) {
            Logger.d("使用TBS-X5内核")
        } else {
            Logger.d("使用webkit内核")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                (android.webkit.WebView.setSafeBrowsingWhitelist(Api.OWN_DOMAINS) {
                    Logger.d("注册webkit白名单：$it")
                })
            }
        }
        binding.webView.run {
            settings.run {
                javaScriptEnabled = true
                // No cache is used, so each load fetches the page from the network.
                cacheMode = WebSettings.LOAD_NO_CACHE
                layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
                mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
                javaScriptCanOpenWindowsAutomatically = true
            }
            setBackgroundColor(Color.TRANSPARENT)
            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(webView: WebView?, newProgress: Int) {
                    super.onProgressChanged(webView, newProgress)
                    // At 100 the bar is hidden with GONE; below 100 only an INVISIBLE bar is
                    // switched back to VISIBLE before its progress is set.
                    if (100 == newProgress) {
                        binding.progressBar.visibility = View.GONE
                    } else {
                        if (View.INVISIBLE == binding.progressBar.visibility) {
                            binding.progressBar.visibility = View.VISIBLE
                        }
                        binding.progressBar.progress = newProgress
                    }
                }

                override fun onReceivedTitle(view: WebView?, title: String?) {
                    super.onReceivedTitle(view, title)
                    // The title falls back from the page title to the "title" extra, then to an
                    // empty string.
                    if (!title.isNullOrEmpty()) {
                        binding.titleBar.setTitle(title)
                    } else {
                        if (pageTitle.isNullOrEmpty().not()) {
                            binding.titleBar.setTitle(pageTitle)
                        } else binding.titleBar.setTitle("")
                    }
                }
            }
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    webView: WebView,
                    url: String
                ): Boolean {
                    // Stored before any branch, so it reflects the navigation now being decided.
                    webviewHitResult = webView.hitTestResult
                    // For example, "tel:10086" is opened by an outside app when resolveActivity
                    // finds a handler. It returns true either way, so the web view never tries to
                    // load these schemes itself.
                    if (url.startsWith("weixin://") //微信
                        || url.startsWith("alipays://") //支付宝
                        || url.startsWith("mailto:") //邮件
                        || url.startsWith("tel:") //电话
                    ) {
                        //如果访问链接为以上格式，则调起相应应用
                        if (packageManager.resolveActivity(
                                Intent(Intent.ACTION_VIEW, Uri.parse(url)),
                                PackageManager.MATCH_DEFAULT_ONLY
                            ) != null
                        ) {
                            // The handler can still vanish between resolveActivity and
                            // startActivity, so the failure is caught and logged.
                            try {
                                startActivity(
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse(url)
                                    )
                                )
                            } catch (e: ActivityNotFoundException) {
                                e.printStackTrace()
                            }
                        }
                        return true
                    } else if (url.isNotEmpty() && webviewHitResult == null) {
                        // 加载的url有值且HitTestResult||返回true拦截加载，否则显示下一个网页
                        webView.loadUrl(url)
                        // A non-empty URL with no hit-test result is loaded into this same view,
                        // and true stops the engine's own handling.
                        return true
                    }
                    // Anything else gets the default handling.
                    return super.shouldOverrideUrlLoading(webView, url)
                }
            }
            loadUrl(finalUrl)
            // Page scripts reach each @JavascriptInterface method below through the "android"
            // name.
            addJavascriptInterface(this@WebActivity, "android")
        }
    }

    /**
     * 显示dialog
     */
    @JavascriptInterface
    fun gotoRentDesc(
        id: String
    ) {
        // Opened with a fixed page source and the detail step skipped.
        val dlg = AccountDetailDialog.newInstance(
            id, pageSource = "main_page", isSkipDetail = true
        )
        dlg.showDialog(supportFragmentManager)
    }

    /**
     * 去登录
     */
    @JavascriptInterface
    fun gotoLogin() {
        // Passes "web" to the base class login flow as the source.
        goLogin("web")
    }

    /**
     * 关闭页面，返回个人中心
     */
    @JavascriptInterface
    fun toMine() {
        finish()
    }

    /**
     * native 注销
     */
    @JavascriptInterface
    fun logoutNative() {
        // Clears the stored login flag, token and user id, then blanks the in-memory token before
        // posting false on "login_state", so listeners that read the cache see the empty token.
        val userConfig = CommonUtils.getUserConfig()
        userConfig.put("user_login_state", false)
        userConfig.remove("user_token")
        userConfig.remove("user_id")
        App.memoryCacheVO.userToken = ""
        LiveEventBus.get<Boolean>("login_state").post(false)
        startActivity(Intent(this, MainActivity::class.java))
    }

    override fun initEvent() {
        // The title-bar back button goes through the same onBackPressed as the hardware key.
        binding.titleBar.setOnTitleBarClickListener(object : TitleBarClickListener {
            override fun onBackClick(v: View) {
                onBackPressed()
            }
        })
    }

    override fun initView() {
        // A token is applied only when one is held in memory and Api.isOwnHost accepts the link's
        // host; otherwise the link is used unchanged.
        val linkParsed = Uri.parse(link).buildUpon()
        val finalLink = if (App.memoryCacheVO.userToken.isNotEmpty() && Api.isOwnHost(Uri.parse(link))) {
            viewModel.replaceQueryParameter(
                builder = linkParsed,
                key = "token",
                newValue = App.memoryCacheVO.userToken
            )
        } else linkParsed
        // Must be set before setupWebView, which loads it.
        finalUrl = finalLink.build().toString()
        setupWebView()
    }

    /**
     * Swipe-to-go-back is turned off for this screen.
     */
    override fun isSlideBackEnabled(): Boolean {
        return false
    }

    override fun getViewBinding(): ActivityWebBinding {
        return ActivityWebBinding.inflate(layoutInflater)
    }

    companion object {
        @JvmOverloads fun start(context: Context, link: String, title: String = "") {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra("link", link)
            intent.putExtra("title", title)
            // A push or another non-activity context starts it in a task of its own.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun onBackPressed() {
        // Moves back one page while web history remains and closes the activity only at the first
        // page.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            finish()
        }
    }
}
