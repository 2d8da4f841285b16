/*
 * Runs the launch screen: it reads two saved flags, may show a configured splash ad, then moves
 * through a short countdown, a privacy dialog and a permission dialog before opening MainActivity
 * and finishing itself. showSplashAd chooses between loading the ad and counting down. The
 * countdown and the ad callbacks all lead into proceedNext, which opens either the permission
 * dialog or launchMain depending on permissionPromptShown. privacyAccepted and
 * permissionPromptShown are loaded in initEvent and drive every branch. countDownTimer is kept so
 * that an earlier exit can cancel the pending finish.
 */
package com.quamedex.zhw.lite.ui.main

import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.view.WindowManager
import androidx.lifecycle.ViewModelLazy
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.quamedex.zhw.lite.App
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.base.BaseAppCompatActivity
import com.quamedex.zhw.lite.context.ContextProvider
import com.quamedex.zhw.lite.databinding.ActivitySplashBinding
import com.quamedex.zhw.lite.extras.CommonUtils
import com.quamedex.zhw.lite.extras.EventTracker
import com.quamedex.zhw.lite.util.DeepLinkRouter
import com.quamedex.zhw.lite.vo.AdsDataVO
import com.quamedex.zhw.lite.widget.dialog.PrivacyDialog

class SplashActivity : BaseAppCompatActivity<ActivitySplashBinding>() {
    /**
     * Holds the saved "app_privacy_is" flag; the countdown and Back handling read it through
     * isPrivacy.
     */
    private var privacyAccepted = false
    /**
     * Holds the saved "app_splash_permission" flag; while it is false, proceedNext shows the
     * permission dialog instead of opening the main screen.
     */
    private var permissionPromptShown = false
    /**
     * Set only when a countdown starts, so the cancel in proceedNext does nothing on the
     * ad-failure path, where no timer exists.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Both view models live in this activity's ViewModelStore, use its default factory, and are
     * created on the first read of vm or sdkInitVM.
     */
    private val splashVmLazy = ViewModelLazy(
        SplashVM::class,
        storeProducer = { viewModelStore },
        factoryProducer = { defaultViewModelProviderFactory },
    )
    private val sdkInitVmLazy = ViewModelLazy(
        SDKInitVM::class,
        storeProducer = { viewModelStore },
        factoryProducer = { defaultViewModelProviderFactory },
    )

    /**
     * This is the last step of the flow. overridePendingTransition comes after finish() so that
     * launch_advert_close plays as the exit animation of this transition.
     */
    private fun launchMain() {
        sdkInitVM.initSdk(ContextProvider.appContext)
        vm.onEnterMain()
        startActivity(Intent(this, MainActivity::class.java))
        finish()
        overridePendingTransition(
            -1,
            R.anim.launch_advert_close,
        )
    }

    private fun showSplashAd() {
        // Without privacy consent no ad is fetched; the countdown still runs, and its onFinish
        // then shows the privacy dialog.
        if (privacyAccepted) {
            val splashAd: AdsDataVO? = CommonUtils.appConfig.getParcelable(
                "app_ad_splash",
                AdsDataVO::class.java,
            )
            // An ad is used only when its config entry is present and has a non-empty image path;
            // otherwise the plain countdown runs.
            if (splashAd != null && !splashAd.img_path.isNullOrEmpty()) {
                Glide.with(this)
                    .load(splashAd.img_path)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .placeholder(R.drawable.launch_splash_bg)
                    .listener(
                        object : RequestListener<Drawable> {
                            // The countdown starts only once the image is ready, so the ad stays
                            // up for the full countdown; returning false lets Glide still place
                            // the drawable into ivLaunch.
                            override fun onResourceReady(
                                resource: Drawable,
                                model: Any,
                                target: Target<Drawable>?,
                                dataSource: DataSource,
                                isFirstResource: Boolean,
                            ): Boolean {
                                binding.ivLaunch.apply {
                                    // The tap handler is attached only after a successful load, so
                                    // the placeholder routes no link.
                                    setOnClickListener {
                                        EventTracker.trackEvent("zhwlitesplashad")
                                        val uri = Uri.parse(splashAd.url)
                                        DeepLinkRouter.route(this@SplashActivity, uri)
                                        // Clicking the ad routes the link and also continues the
                                        // flow.
                                        proceedNext()
                                    }
                                }
                                startCountdown()
                                return false
                            }

                            // A failed load skips the countdown and moves on at once; privacy is
                            // already accepted on this path, so no privacy dialog is needed.
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>?,
                                isFirstResource: Boolean,
                            ): Boolean {
                                proceedNext()
                                return false
                            }
                        },
                    )
                    .into(binding.ivLaunch)
            } else {
                startCountdown()
            }
        } else {
            startCountdown()
        }
    }

    private fun startCountdown() {
        // The first onTick comes right at start with about 1500 ms left, so with integer division
        // the label shows 1 (1500 / 1000).
        val timer = object : CountDownTimer(
            1500L,
            1000,
        ) {
            override fun onFinish() {
                // Without consent the flow stops here until the privacy dialog's agree callback
                // calls proceedNext.
                if (!isPrivacy) {
                    showPrivacyDialog()
                } else {
                    proceedNext()
                }
            }

            override fun onTick(millis: Long) {
                binding.tvCount.text = (millis / 1000).toString()
            }
        }
        countDownTimer = timer
        timer.start()
    }

    private fun proceedNext() {
        // The flow moves on once: a tap on the ad or Back stops the countdown from moving it again.
        countDownTimer?.cancel()
        // Users who already saw the permission dialog, according to the flag that dialog saves, go
        // straight to the main screen.
        if (!permissionPromptShown) {
            showPermissionDialog()
        } else {
            launchMain()
        }
    }

    private fun showPermissionDialog() {
        // No dialog is shown once the activity is finishing, so the flow just stops where it is.
        if (!this.isFinishing) {
            val dialog = SplashPermissionDialog.create()
            dialog.setCallback(
                object : SplashPermissionDialog.SplashPermissionCallback {
                    // Confirm starts the runtime request, and its result comes back through
                    // onRequestPermissionsResult; Cancel opens the main screen directly.
                    override fun onConfirm() {
                        requestPhoneStatePermission()
                    }

                    override fun onCancel() {
                        launchMain()
                    }
                },
            )
            dialog.showDialog(this.supportFragmentManager)
        }
    }

    private fun showPrivacyDialog() {
        if (!this.isFinishing) {
            // Only agreement is handled; it re-enters proceedNext, which leads to the permission
            // dialog or the main screen.
            val dialog = PrivacyDialog.factory.newInstance()
            dialog.setListener(
                object : PrivacyDialog.OnAgreeListener {
                    override fun onAgree() {
                        proceedNext()
                    }
                },
            )
            dialog.show(this.supportFragmentManager)
        }
    }

    override fun isSlideBackEnabled(): Boolean =
        false

    /**
     * Back does not close the splash; once privacy is accepted it advances the flow.
     */
    override fun onBackPressed() {
        // super.onBackPressed is never called, so Back never finishes this activity, even after
        // consent.
        if (!isPrivacy) {
            return
        }
        proceedNext()
    }

    override fun getViewBinding(): ActivitySplashBinding {
        return ActivitySplashBinding.inflate(layoutInflater)
    }

    override fun initEvent() {
        // Both flags default to false when missing, so a first launch goes through the privacy and
        // permission dialogs.
        privacyAccepted = CommonUtils.appConfig.get("app_privacy_is", false) as Boolean
        permissionPromptShown = CommonUtils.appConfig.get("app_splash_permission", false) as Boolean
        showSplashAd()
    }

    override fun initView() {
        vm.init(this)
        // Copies the stored token, or an empty string when there is none, into the shared
        // in-memory cache, along with the channel.
        App.memoryCacheVO.userToken = CommonUtils.userConfig.get("user_token", "") as String
        App.memoryCacheVO.appChannel = vm.getChannel(this)
    }

    val sdkInitVM: SDKInitVM
        get() = sdkInitVmLazy.value

    val vm: SplashVM
        get() = splashVmLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The window drops its background and goes full screen with a translucent status bar.
        window.setBackgroundDrawable(null)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
        )
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The permission outcome is passed on with its request code to
        // handlePhoneStatePermissionResult.
        handlePhoneStatePermissionResult(requestCode, grantResults)
    }

    override fun onResume() {
        super.onResume()
        // The shimmer runs only while the screen is visible: it starts on resume and stops in
        // onStop before super.
        binding.shimmer.start()
    }

    override fun onStop() {
        binding.shimmer.stop()
        super.onStop()
    }

    /**
     * Each of these three permission outcomes ends the same way, by opening the main screen.
     */
    fun needPermission() {
        launchMain()
    }

    fun permissionNeverAskAgain() {
        launchMain()
    }

    fun permissionDenied() {
        launchMain()
    }

    /**
     * These are property views over the fields; startCountdown and onBackPressed read isPrivacy
     * rather than the field.
     */
    var isPrivacy: Boolean
        get() = privacyAccepted
        set(accepted) {
            this.privacyAccepted = accepted
        }

    var isPermissionPromptShown: Boolean
        get() = permissionPromptShown
        set(shown) {
            this.permissionPromptShown = shown
        }
}
