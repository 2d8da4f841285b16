/*
 * Sets up process-wide services once, when the application process starts. It records the process
 * id in the shared in-memory cache, then sets up the database, MMKV storage, toasts, logging, the
 * event bus and the default load-more view. StartupTasks.start runs last, after everything else
 * here is configured. The single MemoryCacheVO lives in the companion object and is read through
 * several equivalent accessors, but only this class can replace it.
 */
package com.quamedex.zhw.lite

import android.app.Application
import android.view.Gravity
import com.chad.library.adapter.base.module.LoadMoreModuleConfig
import com.quamedex.zhw.lite.db.AppDataBase
import com.quamedex.zhw.lite.util.StartupTasks
import com.quamedex.zhw.lite.vo.MemoryCacheVO
import com.quamedex.zhw.lite.widget.PlaceholderView
import com.getkeepsafe.relinker.ReLinker
import com.hjq.toast.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy
import com.tencent.mmkv.MMKV

class App : Application() {

    companion object {

        /**
         * Created when the companion is first used; the private setter keeps every caller on this
         * one instance.
         */
        var memoryCacheVO: MemoryCacheVO = MemoryCacheVO()
            private set

        // The accessor forms the callers use; each one is the same memoryCacheVO.
        val instance: MemoryCacheVO @JvmName("instanceVO") get() = memoryCacheVO
        fun instance() = memoryCacheVO
        fun getInstance() = memoryCacheVO
        fun current() = memoryCacheVO
        fun get() = memoryCacheVO
        fun memoryCache() = memoryCacheVO
        @JvmName("memoryCacheVOOf") fun getMemoryCacheVO() = memoryCacheVO

        /**
         * Passed to MMKV as its library loader, so MMKV's native code is loaded through ReLinker.
         */
        private fun loadNativeLibrary(app: App, libName: String) {
            ReLinker.loadLibrary(app, libName)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Android starts ContextProvider before onCreate; a host that starts providers only on
        // first use (Robolectric) starts it here. Where it already runs this just looks it up.
        contentResolver.acquireContentProviderClient("$packageName.fileprovider")?.close()
        // Recorded in the shared cache before any other service is started.
        memoryCacheVO.pid = android.os.Process.myPid()
        AppDataBase.init(this)
        // MMKV files go under filesDir/mmkv.
        MMKV.initialize(
            this,
            filesDir.absolutePath + "/mmkv"
        ) { libName: String -> loadNativeLibrary(this, libName) }
        initToast()
        initLogger()

        // Observers receive events whatever their lifecycle state, and autoClear is enabled for
        // the bus.
        LiveEventBus
            .config()
            .lifecycleObserverAlwaysActive(true)
            .autoClear(true)

        // Default load-more footer for adapters that do not set their own.
        LoadMoreModuleConfig.defLoadMoreView = PlaceholderView()
        StartupTasks.start()
    }

    private fun initLogger() {
        val formatStrategyBuilder = PrettyFormatStrategy.newBuilder()
        formatStrategyBuilder.showThreadInfo(false)
        formatStrategyBuilder.methodCount(0)
        formatStrategyBuilder.methodOffset(3)
        formatStrategyBuilder.tag("zhwlite")
        val formatStrategy: PrettyFormatStrategy = formatStrategyBuilder.build()
        // isLoggable returns false for every priority and tag, so nothing is printed through this
        // adapter; methodCount 0 drops the stack lines, and the tag is zhwlite.
        Logger.addLogAdapter(object : AndroidLogAdapter(formatStrategy) {
            override fun isLoggable(priority: Int, tag: String?): Boolean {
                return false
            }
        })
    }

    /**
     * Toasts use the custom layout and appear centered with no offset.
     */
    private fun initToast() {
        ToastUtils.init(this)
        ToastUtils.setView(R.layout.layout_toast_custom_view)
        ToastUtils.setGravity(Gravity.CENTER, 0, 0)
    }
}
