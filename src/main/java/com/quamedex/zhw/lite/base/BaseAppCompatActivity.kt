/*
 * Base activity that inflates a view binding, makes its root the content view, styles the status
 * bar and routes loading state to a LoadingObserver. onCreate calls getViewBinding, then initView,
 * then initEvent, so subclasses may use binding inside both hooks. Loading state reaches the
 * observer from two sources: direct writes to loadingLiveData, and posts on the
 * "view_model_loading_event" bus made by BaseViewModel.postLoading. A rightward fling longer than
 * the slide_back_offset dimension finishes the activity unless isSlideBackEnabled returns false.
 * Login state is read from CommonUtils.userConfig, and goLogin opens JVAuthActivity.
 */
package com.quamedex.zhw.lite.base

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.viewbinding.ViewBinding
import com.quamedex.zhw.lite.App
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.extras.CommonUtils
import com.quamedex.zhw.lite.extras.getColorRes
import com.quamedex.zhw.lite.extras.getDimenRes
import com.quamedex.zhw.lite.extras.getStringRes
import com.quamedex.zhw.lite.observer.LoadingObserver
import com.quamedex.zhw.lite.ui.main.JVAuthActivity
import com.quamedex.zhw.lite.util.NetworkUtils
import com.quamedex.zhw.lite.widget.statusbar.StatusBarHelper
import com.jeremyliao.liveeventbus.LiveEventBus

abstract class BaseAppCompatActivity<VB : ViewBinding> : AppCompatActivity() {
    /**
     * Assigned once in onCreate from getViewBinding; reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: VB
        protected set

    /**
     * Queried on every touch dispatch, so an override can turn swipe-to-finish on or off at
     * runtime.
     */
    protected open fun isSlideBackEnabled(): Boolean {
        return true
    }

    /**
     * The caller's pageSource is passed to JVAuthActivity as the "pageSource" extra, with
     * "main_page" used when none is given.
     */
    protected fun goLogin(pageSource:String = "main_page") {
        val intent = Intent(this, JVAuthActivity::class.java)
        intent.putExtra("pageSource",pageSource)
        startActivity(intent)
    }

    protected fun isLoggedIn(): Boolean {
        // The stored value is cast to Boolean, so any other stored type throws ClassCastException.
        return CommonUtils.userConfig.get("user_login_state",false) as Boolean
    }

    /**
     * Assigned only at the end of onCreate, after initView and initEvent have run.
     */
    private lateinit var mGestureDetector: GestureDetector

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (isSlideBackEnabled()) {
            // The detector's return value is ignored and super is always called, so child views
            // still receive each touch, including one that ends in a fling that finishes the
            // activity.
            mGestureDetector.onTouchEvent(ev)
        }
        return super.dispatchTouchEvent(ev)
    }

    // 加载状态监听
    val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData()

    // 获取ViewBinding的抽象方法
    abstract fun getViewBinding(): VB

    // 初始化View
    protected open fun initView() {}

    // 初始化事件监听的抽象方法
    abstract fun initEvent()

    /**
     * When offline, this shows the neterror toast and returns false; callers should return early
     * on false.
     */
    protected fun checkNetworkAvailable(): Boolean {
        return if (!NetworkUtils.isNetworkAvailable(this)) {
            CommonUtils.showToast(getStringRes(this, R.string.neterror))
            false
        } else {
            true
        }
    }

    /**
     * On API 23 and above, lightMode switches the status bar to light mode and ignores color;
     * otherwise color is applied. translucent then adds or clears translucency. Below API 23,
     * color is applied with alpha 80 and both flags are ignored.
     */
    protected open fun applyStatusBar(lightMode: Boolean = false, translucent: Boolean = true, @ColorInt color: Int = getColorRes(this, R.color.color_df_white)) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (lightMode) {
                StatusBarHelper.setLightMode(this, true)
            } else {
                StatusBarHelper.setStatusBarColor(this, color)
            }
            if (translucent) {
                StatusBarHelper.setTranslucent(this)
            } else {
                StatusBarHelper.clearTranslucent(this)
            }
        } else {
            StatusBarHelper.setStatusBarColorWithAlpha(this, color, 80)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // 从保存的状态恢复时，重新打开应用的启动页
        if (savedInstanceState != null) {
            // The launcher activity is restarted only when App.memoryCacheVO.pid is nonzero;
            // otherwise restoration continues normally.
            if (App.memoryCacheVO.pid != 0) {
                val intent = baseContext.packageManager.getLaunchIntentForPackage(baseContext.packageName)
                intent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                // CLEAR_TASK together with CLEAR_TOP clears the existing task, so the app restarts
                // from its launch activity instead of stacking a new one on top.
                intent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(intent)
            }
        }
        // super.onCreate still runs after a restart is requested, so this activity completes its
        // normal creation.
        super.onCreate(savedInstanceState)
        binding = getViewBinding()
        setContentView(binding.root)
        applyStatusBar(false, true)

        loadingLiveData.observe(this, LoadingObserver(this))

        // Each post on this bus is copied into loadingLiveData, and from there reaches the
        // LoadingObserver registered above.
        LiveEventBus.get("view_model_loading_event", Boolean::class.java).observe(this) {
            loadingLiveData.value = it
        }
        initView()
        initEvent()

        // 初始化手势检测器
        mGestureDetector = GestureDetector(this, object : GestureDetector.SimpleOnGestureListener() {
            override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                // Only the horizontal rawX difference is compared; velocity and vertical movement
                // are ignored. For example, if the offset resolves to 200, a fling from rawX 50 to
                // 400 (a distance of 350) finishes the activity. A fling from 50 to 200 does not,
                // and neither does any leftward fling. A null e1 is also skipped.
                if (e1 != null && e2.rawX - e1.rawX > getDimenRes(this@BaseAppCompatActivity, R.dimen.slide_back_offset)) {
                    this@BaseAppCompatActivity.finish()
                    return true
                }
                return super.onFling(e1, e2, velocityX, velocityY)
            }
        })
    }
}
