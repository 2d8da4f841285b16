package com.quamedex.zhw.lite.extras

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import com.hjq.toast.ToastUtils
import com.quamedex.zhw.lite.cache.CacheArea
import com.quamedex.zhw.lite.cache.CacheStore
import com.quamedex.zhw.lite.util.ApkInstaller

/**
 * Toasts, the two config stores, intent extras and the flavor checks. Each store is opened on
 * access, so it always reads the MMKV area as it stands.
 */
object CommonUtils {
    /**
     * A new CacheStore is made on every access, so no instance outlives a change to the area.
     */
    val appConfig: CacheStore get() = CacheStore(CacheArea.APP)
    val userConfig: CacheStore get() = CacheStore(CacheArea.USER)
    /**
     * JvmName is needed because the property getter already takes the JVM name getAppConfig;
     * without it the two signatures clash.
     */
    @JvmName("appConfigOf") fun getAppConfig() = appConfig
    @JvmName("userConfigOf") fun getUserConfig() = userConfig

    /**
     * Null or empty text shows nothing.
     */
    fun showToast(msg: String?) {
        // Both null and "" are ignored.
        if (!msg.isNullOrEmpty()) ToastUtils.show(msg)
    }

    /**
     * orEmpty and orDefault both map null to "".
     */
    fun orEmpty(value: String?) = value ?: ""
    fun orDefault(value: String?) = value ?: ""
    fun orZeroInt(value: Int?) = value ?: 0
    fun orZeroDouble(value: Double?) = value ?: 0.0

    /**
     * Read on first use, so the activity's intent is there by then; a missing extra gives "".
     */
    fun lazyStringExtra(activity: Activity, key: String) = lazy { activity.intent.getStringExtra(key) ?: "" }
    /**
     * A missing extra gives 0, which cannot be told apart from an extra set to 0.
     */
    fun lazyIntExtra(activity: Activity, key: String) = lazy { activity.intent.getIntExtra(key, 0) }

    /**
     * Clicks closer together than the lazy-click interval are dropped.
     */
    fun setOnClickListener(view: View, block: (View?) -> Unit) {
        // block receives the clicked view, which may be null.
        view.setOnClickListener(object : OnLazyClickListener {
            override fun onLazyClick(v: View?) = block(v)
        })
    }

    // The flavor string names the build; this build is "zhwlite".
    fun isZhwLite(flavor: String) = flavor == "zhwlite"
    fun isZhwPro(flavor: String) = flavor == "zhwpro"
    fun isZhwULite(flavor: String) = flavor == "zhwulite"

    fun openAppSettings(context: Context) {
        // The "package:" URI selects this app's own details page.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.packageName))
        // NEW_TASK lets a non-activity context start the settings screen.
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun installApk(context: Context, apkPath: String) = ApkInstaller.install(context, apkPath)
}

// The same helpers as top-level functions, in the forms the callers import.
val appConfig get() = CommonUtils.appConfig
val userConfig get() = CommonUtils.userConfig
/**
 * JvmName avoids a clash with the getter of the top-level userConfig property in the same file
 * class.
 */
@JvmName("userConfigOf") fun getUserConfig() = CommonUtils.userConfig
fun showToast(msg: String?) = CommonUtils.showToast(msg)
/**
 * An extension on String? compiles to showToast(String), the same signature as the function above,
 * so it needs another JVM name.
 */
@JvmName("showToastOf") fun String?.showToast() = CommonUtils.showToast(this)
fun defaultIfNull(value: String?) = CommonUtils.orDefault(value)
fun String?.orEmptyString() = CommonUtils.orEmpty(this)
fun isZhwLite(flavor: String) = CommonUtils.isZhwLite(flavor)
fun isZhwPro(flavor: String) = CommonUtils.isZhwPro(flavor)
fun isZhwULite(flavor: String) = CommonUtils.isZhwULite(flavor)
fun openAppSettings(context: Context) = CommonUtils.openAppSettings(context)
fun installApk(context: Context, apkPath: String) = CommonUtils.installApk(context, apkPath)

fun Activity.lazyStringExtra(key: String) = CommonUtils.lazyStringExtra(this, key)
fun Activity.lazyIntExtra(key: String) = CommonUtils.lazyIntExtra(this, key)
/**
 * A missing extra gives false.
 */
fun Activity.lazyBooleanExtra(key: String) = lazy { intent.getBooleanExtra(key, false) }
/**
 * These aliases read the same way as the lazy forms: on first use, with "" or 0 for a missing
 * extra.
 */
fun Activity.stringExtra(key: String) = lazyStringExtra(key)
fun Activity.intExtra(key: String) = lazyIntExtra(key)
fun Activity.argString(key: String) = lazyStringExtra(key)
/**
 * A missing extra gives 0.0.
 */
fun Activity.argDouble(key: String) = lazy { intent.getDoubleExtra(key, 0.0) }
fun Activity.argBoolean(key: String) = lazyBooleanExtra(key)
