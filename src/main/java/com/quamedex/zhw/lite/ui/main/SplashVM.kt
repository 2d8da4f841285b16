package com.quamedex.zhw.lite.ui.main

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import com.quamedex.zhw.lite.App
import com.quamedex.zhw.lite.base.BaseViewModel
import com.quamedex.zhw.lite.context.ContextProvider

/**
 * The splash screen's start-up work: the channel the build was shipped under, and the phone's ids,
 * which can be read only once READ_PHONE_STATE is granted (on an earlier launch, or by the
 * permission dialog before the home screen opens).
 */
class SplashVM : BaseViewModel() {

    fun init(activity: Activity) {
        // Reads the ids only if the permission was already granted. onEnterMain reads them again
        // once the dialog may have granted it.
        readPhoneIds(activity)
    }

    /**
     * The channel is the application meta-data "CHANNEL"; a build without it is the plain lite
     * build.
     */
    fun getChannel(activity: Activity): String {
        val appInfo = activity.packageManager.getApplicationInfo(activity.packageName, PackageManager.GET_META_DATA)
        // metaData is null when the app declares none, and getString is null when "CHANNEL" is
        // absent. Both cases give "zhwlite".
        return appInfo.metaData?.getString("CHANNEL") ?: "zhwlite"
    }

    fun onEnterMain() {
        readPhoneIds(ContextProvider.appContext)
    }

    @SuppressLint("MissingPermission", "HardwareIds")
    private fun readPhoneIds(context: Context) {
        // Without the permission nothing is read, and the cached ids keep their previous values.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
            != PackageManager.PERMISSION_GRANTED
        ) return
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager? ?: return
        // Newer systems refuse these ids to ordinary apps; what cannot be read stays empty.
        val memoryCacheVO = App.memoryCacheVO
        // Each id is read on its own, so one that throws does not stop the others. A null id is
        // stored as an empty string.
        runCatching { memoryCacheVO.deviceId = telephony.deviceId.orEmpty() }
        runCatching { memoryCacheVO.imei = telephony.imei.orEmpty() }
        runCatching { memoryCacheVO.simSerialNumber = telephony.simSerialNumber.orEmpty() }
        runCatching { memoryCacheVO.subscriberId = telephony.subscriberId.orEmpty() }
    }
}
