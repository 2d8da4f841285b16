package com.quamedex.zhw.lite

import android.app.Application
import android.view.Gravity
import com.chad.library.adapter.base.g.e_2
import com.quamedex.zhw.lite.db.AppDataBase
import com.quamedex.zhw.lite.util.StartupTasks
import com.quamedex.zhw.lite.vo.MemoryCacheVO
import com.quamedex.zhw.lite.widget.PlaceholderView
import com.getkeepsafe.relinker.c
import com.hjq.toast.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.orhanobut.logger.a
import com.orhanobut.logger.f_2
import com.orhanobut.logger.h
import com.tencent.mmkv.MMKV

class App : Application() {

    companion object {

        var memoryCacheVO: MemoryCacheVO = MemoryCacheVO()
            private set

        private fun loadNativeLibrary(app: App, endName: String) {
            c.a(app, endName)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Records this process's pid in the shared in-memory cache before any other setup.
        memoryCacheVO.pid = android.os.Process.myPid()
        AppDataBase.init(this)
        // MMKV stores under filesDir/mmkv and loads its native library through the loader below.
        MMKV.initialize(
            this,
            filesDir.absolutePath + "/mmkv"
        ) { libName: String -> loadNativeLibrary(this, libName) }
        initToast()
        initLogger()

        // Events are delivered even to observers whose lifecycle is not active, and cleared
        // automatically.
        LiveEventBus
            .config()
            .lifecycleObserverAlwaysActive(true)
            .autoClear(true)

        e_2.b(PlaceholderView())
        StartupTasks.start()
    }

    private fun initLogger() {
        val formatStrategyBuilder = h.k()
        formatStrategyBuilder.d(false)
        formatStrategyBuilder.b(0)
        formatStrategyBuilder.c(3)
        formatStrategyBuilder.e("zhwlite")
        val formatStrategy: h = formatStrategyBuilder.a()
        // Returning false from this check means no log line is ever printed, whatever its priority
        // or tag.
        f_2.a(object : a(formatStrategy) {
            override fun b(priority: Int, tag: String?): Boolean {
                return false
            }
        })
    }

    private fun initToast() {
        ToastUtils.init(this)
        ToastUtils.setView(R.layout.layout_toast_custom_view)
        ToastUtils.setGravity(Gravity.CENTER, 0, 0)
    }
}
