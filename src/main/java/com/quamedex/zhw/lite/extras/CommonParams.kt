/*
 * Builds the device and user fields that each JJEvent tracker call starts from. It reads the
 * stored user config, the app context, Build and the display metrics, and returns a new map on
 * every call so callers can add their own keys without affecting other events.
 */
package com.quamedex.zhw.lite.extras

import android.os.Build
import com.quamedex.zhw.lite.context.ContextProvider
import com.quamedex.zhw.lite.util.DeviceInfo
import com.quamedex.zhw.lite.util.EmulatorDetector
import com.quamedex.zhw.lite.util.RootDetector
import java.util.HashMap

object CommonParams {
    fun buildCommonParams(): HashMap<String, Any> {
        // The stored value is cast with as String, so a null or non-String value throws here,
        // before the map is built.
        val userId = CommonUtils.getUserConfig().get("user_id", "") as String
        // Values are of mixed types: "de" is a Float, "version_code" an Int, and "emulator" and
        // "phone_root" are "true"/"false" strings. "pi" is width x height in pixels, such as
        // "1080x2400".
        return hashMapOf(
            "jkx_userid" to userId,
            "jkx_uid" to DeviceInfo.getDeviceIdentifier(ContextProvider.appContext),
            "sm" to Build.MODEL,
            "db" to Build.BRAND,
            "sv" to Build.VERSION.RELEASE,
            "pi" to "${ContextProvider.appContext.resources.displayMetrics.widthPixels}x${ContextProvider.appContext.resources.displayMetrics.heightPixels}",
            "de" to ContextProvider.appContext.resources.displayMetrics.density,
            "emulator" to EmulatorDetector.isSuspiciousEnvironment(ContextProvider.appContext).toString(),
            "phone_root" to RootDetector.isRooted().toString(),
            "version" to "1.4.5",
            "version_code" to 145
        )
    }
}
