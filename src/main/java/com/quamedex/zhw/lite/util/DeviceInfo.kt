/*
 * Collects device, network and installed-app facts, mostly through stateless reads of Android
 * system services and Build fields, and turns most failures into fallback values such as an empty
 * string, "null", null, 0 or -1 instead of throwing. Several identifiers come from the shared
 * App.memoryCacheVO cache, which has to be populated before getDeviceIdentifier,
 * generateDeviceUuid, getImeiCode or userAgent are read. userAgent chains deviceUuid, getAndroidId
 * and getDeviceIdentifier into one escaped string, and deviceUuid and userAgent read
 * ContextProvider.appContext, so that context must be set first. buildAutoLoginReport walks the
 * installed packages, matches them against two caller-supplied tool lists using
 * getPackageSignatureDigest, and serializes the results to JSON with Gson.
 */
package com.quamedex.zhw.lite.util

import android.annotation.SuppressLint
import android.app.AppOpsManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager

import androidx.core.app.NotificationManagerCompat

import com.quamedex.zhw.lite.App
import com.quamedex.zhw.lite.context.ContextProvider
import com.quamedex.zhw.lite.vo.AutoLoginReportVO
import com.quamedex.zhw.lite.vo.AutoLoginToolsVO
import com.quamedex.zhw.lite.vo.AutoLoginWhiteToolVO
import com.google.gson.Gson
import com.orhanobut.logger.Logger

import java.net.Inet4Address
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.SocketException
import java.util.ArrayList
import java.util.Collections
import java.util.Enumeration
import java.util.HashMap
import java.util.UUID

object DeviceInfo {


    /**
     * Any exception from the settings lookup is swallowed and turned into an empty string.
     */
    fun getAndroidId(context: Context): String {
        return try {
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * The result starts as "wifi" and is replaced only when the active network is mobile and has
     * extra info, so no network, a non-mobile network, missing extra info or an exception all
     * yield "wifi".
     */
    fun getNetworkExtraInfo(context: Context): String {
        var res = "wifi"
        try {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connectivityManager.activeNetworkInfo
            if (networkInfo != null && networkInfo.type == ConnectivityManager.TYPE_MOBILE) {
                res = networkInfo.extraInfo ?: "wifi"
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return res
    }

    @SuppressLint("WrongConstant")
    fun getWifiBssid(context: Context): String {
        // The literal text "null" is the fallback, returned when the connection has no BSSID or
        // the lookup throws.
        var r = "null"
        try {
            val wifiManager =
                context.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val info = wifiManager.connectionInfo
            val bssid = info.bssid
            if (bssid != null) {
                r = bssid
            }
        } catch (e: Exception) {
        }
        return r
    }

    val brand: String
        get() = Build.BRAND

    /**
     * The first non-empty cached value wins, in the order oaid, imei, deviceId; when all are empty
     * the result is the Android ID and the cached MAC joined by "|", for example "id|mac". An
     * exception leaves the result empty.
     */
    fun getDeviceIdentifier(context: Context): String {
        var res = ""
        try {
            val memento = App.memoryCacheVO
            res =
                if (memento.oaid.isNotEmpty()) memento.oaid
                else if (memento.imei.isNotEmpty()) memento.imei
                else if (memento.deviceId.isNotEmpty()) memento.deviceId
                else getAndroidId(context) + "|" + memento.macAddress
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return res
    }

    val wlanMacAddress: String
        get() { return try {
            // Only the interface named wlan0 (any case) is used, and the first match returns at
            // once; a wlan0 without a hardware address gives "" and no other interface is tried.
            val networkInterfaces: List<NetworkInterface> =
                Collections.list(NetworkInterface.getNetworkInterfaces())
            for (networkInterface in networkInterfaces) {
                if (!networkInterface.name.equals("wlan0", ignoreCase = true)) continue
                val macBytes = networkInterface.hardwareAddress ?: return ""
                val mac = StringBuilder()
                for (b in macBytes) {
                    // Each byte becomes two uppercase hex digits and a colon, so six bytes give
                    // "AA:BB:CC:DD:EE:FF:" before the trailing colon is trimmed.
                    mac.append(String.format("%02X:", b))
                }
                // The guard keeps an empty hardware address from making deleteCharAt throw.
                if (mac.isNotEmpty()) {
                    mac.deleteCharAt(mac.length - 1)
                }
                return mac.toString()
            }
            ""
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            ""
        } }

    /**
     * Returns the ConnectivityManager type constant of the active network; with no active network
     * the !! throws, the exception is caught, and the result is 0.
     */
    fun getNetworkType(context: Context): Int {
        try {
            val connManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connManager.activeNetworkInfo
            return networkInfo!!.type
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0
    }

    /**
     * Returns the first non-loopback IPv4 address in interface enumeration order, or "" when there
     * is none or a SocketException is thrown.
     */
    val ipAddress: String
        get() {
            try {
                val interfaces: Enumeration<NetworkInterface?> =
                    NetworkInterface.getNetworkInterfaces()
                while (interfaces.hasMoreElements()) {
                    val networkInterface: NetworkInterface? = interfaces.nextElement()
                    val addresses: Enumeration<InetAddress> = networkInterface!!.getInetAddresses()
                    while (addresses.hasMoreElements()) {
                        val address: InetAddress = addresses.nextElement()
                        // IPv4地址
                        if (!address.isLoopbackAddress && address is Inet4Address) {
                            return address.getHostAddress()
                        }
                    }
                }
            } catch (ex: SocketException) {
                ex.printStackTrace()
            }
            return ""
        }


    val proxyPort: Int
        get() {
            // Stays -1 when the property is missing (the !! throws) or is not a valid integer.
            var res = -1
            try {
                res = System.getProperty("http.proxyPort")!!.toInt()
            } catch (ignored: Exception) {
            }
            return res
        }

    /**
     * Both lists must be non-null, because the !! makes a null list throw. cag starts as every
     * non-system installed package. Entries from autoBack remove their package from cag: way 2
     * requires a matching signature digest and way 1 requires only the package name. Matches from
     * autoFront do not remove anything, so a package reported in blackstr also stays in whitestr.
     * Each key is added only when its list is non-empty, so the map can be empty.
     */
    fun buildAutoLoginReport(
        context: Context,
        autoFront: ArrayList<AutoLoginToolsVO>?,
        autoBack: ArrayList<AutoLoginWhiteToolVO>?
    ): MutableMap<String, String> {
        val whiteAutoMap: MutableMap<String, String> = HashMap()
        val pm = context.packageManager
        val pks = pm.getInstalledPackages(0)
        val autoListWhite = ArrayList<AutoLoginReportVO>()
        val autoListBlack = ArrayList<AutoLoginReportVO>()
        val cag = HashMap<String, PackageInfo>()

        //第一步，构建安装白名单列表
        for (i in pks.indices) {
            //剔除系统自带的 1
            if ((pks[i].applicationInfo!!.flags and ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM) {
                continue
            }
            //默认纳入白名单
            cag[pks[i].packageName] = pks[i]
        }

        // 处理白名单工具中的应用
        for (np in autoBack!!) {
            // Only packages still present in cag are checked, so autoBack entries for uninstalled
            // or system apps have no effect.
            if (cag.containsKey(np.app_bao)) {
                val pk = cag[np.app_bao]
                val br = getPackageSignatureDigest(context, pk!!.packageName)
                //到验证安装白名单工具
                if (np.way == 2 && pk.packageName == np.app_bao && br == np.app_sign) {
                    cag.remove(np.app_bao)
                } else if (np.way == 1 && pk.packageName == np.app_bao) {
                    cag.remove(np.app_bao)
                }
            }
        }

        // 处理自动登录工具列表中的应用
        for (j in autoFront!!.indices) {

            if (cag.containsKey(autoFront[j].toolBao)) {
                val pk = cag[autoFront[j].toolBao]
                val br = getPackageSignatureDigest(context, pk!!.packageName)
                //到验证安装白名单工具
                if (autoFront[j].way == 2 && pk.packageName == autoFront[j].toolBao && br == autoFront[j].signnature) {
                    val alri = AutoLoginReportVO()
                    val vn = pk.versionName
                    val appInfo = pk.applicationInfo!!
                    val tarName = appInfo.loadLabel(pm).toString()
                    val vcode = pk.versionCode.toString()
                    alri.versionname = vn
                    alri.versioncode = vcode
                    alri.sign = br
                    alri.packageName = pk.packageName
                    alri.name = tarName
                    autoListBlack.add(alri)
                    // The break stops the scan at the first matching autoFront entry, so blackstr
                    // holds at most one app.
                    break
                } else if (autoFront[j].way == 1 && pk.packageName == autoFront[j].toolBao) {

                    val alri = AutoLoginReportVO()
                    val vn = pk.versionName
                    val appInfo = pk.applicationInfo!!
                    val tarName = appInfo.loadLabel(pm).toString()
                    val vcode = pk.versionCode.toString()
                    alri.versionname = vn
                    alri.versioncode = vcode
                    alri.sign = br
                    alri.packageName = pk.packageName
                    alri.name = tarName
                    autoListBlack.add(alri)
                    break
                }
            }
        }

        // Every package that remains after the autoBack removals is described with its version,
        // signature digest and label.
        if (cag.isNotEmpty()) {
            val iterator: MutableIterator<PackageInfo> = cag.values.iterator()
            while (iterator.hasNext()) {
                val pkg = iterator.next()
                val alri = AutoLoginReportVO()
                val vn = pkg.versionName
                val sn = pkg.packageName
                val br = getPackageSignatureDigest(context, sn)
                val vcode = pkg.versionCode.toString()
                alri.versionname = vn
                alri.versioncode = vcode
                alri.sign = br
                alri.packageName = pkg.packageName
                alri.name = pkg.applicationInfo!!.loadLabel(pm).toString()
                autoListWhite.add(alri)
            }
            var whites = Gson().toJson(autoListWhite)
            // This is a text replace over the whole JSON string, so {"packageName":"a.b"} becomes
            // {"package":"a.b"}, and any value that contains "packageName" is rewritten too.
            whites = whites.replace("packageName", "package", false)
            whiteAutoMap["whitestr"] = whites
            Logger.d("外挂白名单=>$whites")
        }

        if (autoListBlack.size > 0) {
            var blacks = Gson().toJson(autoListBlack)
            blacks = blacks.replace("packageName", "package", false)
            whiteAutoMap["blackstr"] = blacks

            Logger.d("外挂黑名单=>$blacks")
            autoListBlack.clear()
        }
        return whiteAutoMap
    }


    /**
     * The IMEI read at start-up; empty where the phone state cannot be read.
     */
    fun getImeiCode(context: Context): String = App.memoryCacheVO.imei

    val sdkVersion: Int
        get() = Build.VERSION.SDK_INT

    /**
     * Only the first signature is digested; a missing package or an empty signature array gives
     * "".
     */
    fun getPackageSignatureDigest(context: Context, packageName: String): String {
        val signatures = getPackageSignatures(context, packageName)
        return if (signatures == null || signatures.isEmpty()) {
            ""
        } else DigestUtil.getMessageDigest(signatures[0].toByteArray())
    }


    /**
     * Returns null when the telephony service is unavailable or the lookup throws.
     */
    fun getSimOperator(context: Context): String? {
        var resName: String? = null
        try {
            val telMger =
                context.getSystemService(Context.TELEPHONY_SERVICE)
                    ?: return null
            val telephonyManager = telMger as TelephonyManager
            resName = telephonyManager.simOperatorName
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return resName
    }

    @SuppressLint("WrongConstant")
    fun getWifiSsid(context: Context): String? {
        var ssid: String? = null
        try {
            val wifiMgr = context.getSystemService(Context.WIFI_SERVICE) ?: return null
            val wifiInfo = (wifiMgr as WifiManager).connectionInfo ?: return null
            ssid = wifiInfo.ssid
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ssid
    }

    val deviceUuid: String
        get() {
            // Uses the application context from ContextProvider, and any exception yields "".
            var uuid = ""
            try {
                uuid = generateDeviceUuid(ContextProvider.appContext)
            } catch (ignored: java.lang.Exception) {
            }
            return uuid
        }


    val model: String
        get() = Build.MODEL

    val osVersion: String
        get() = Build.VERSION.RELEASE

    /**
     * 生成设备唯一码
     *
     * @param context Context
     * @return 设备唯一码
     */
    fun generateDeviceUuid(context: Context): String {
        // Builds the UUID from string hash codes: the Android ID hash gives the most significant
        // 64 bits, and the deviceId hash shifted left 32 OR'd with the SIM serial hash gives the
        // least significant bits, so the same inputs always give the same UUID. If reading
        // deviceId throws, the later reads are skipped and their values stay empty.
        var androidId = ""
        var simSerialNumber = ""
        var deviceId = ""
        try {
            deviceId = App.memoryCacheVO.deviceId
            simSerialNumber = App.memoryCacheVO.simSerialNumber
            androidId = getAndroidId(context)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return UUID(
            androidId.hashCode().toLong(),
            deviceId.hashCode().toLong() shl 32 or simSerialNumber.hashCode()
                .toLong()
        ).toString()
    }

    /**
     * 生产userAgent
     *
     * @return 字符串
     */
    val userAgent: String
        get() {
            // The fields are joined by "{{@}}" inside a fixed prefix and suffix; the value named
            // oaid holds deviceUuid, not the cached oaid, and a null channel is written as "null".
            val model = "${Build.MODEL}"
            val sdkVersion = "${Build.VERSION.SDK}"
            val osVersion = "${Build.VERSION.RELEASE}"
            //app渠道
            val channel: String? = App.memoryCacheVO.appChannel
            val oaid = deviceUuid
            val rawUserAgent =
                "ZHWA_LITE/1.4.5 ($model" + "{{@}}" + sdkVersion + "{{@}}" + osVersion + "{{@}}" + channel + "{{@}}" + oaid + "{{@}}" + getAndroidId(
                    ContextProvider.appContext
                ) + "{{@}}" + getDeviceIdentifier(
                    ContextProvider.appContext
                ) + "{{@}}145)"
            val stringBuffer: StringBuffer = StringBuffer()
            for (ch in rawUserAgent) {
                if (ch.code <= 31 || ch.code >= 127) {
                    stringBuffer.append(String.format("\\u%04x", ch.code))
                } else {
                    stringBuffer.append(ch)
                }
            }
            return stringBuffer.toString()
        }

    val isHuawei: Boolean
        get() = "HUAWEI" == Build.MANUFACTURER

    /**
     * The installed-package list is checked first; if the name is not found there, a direct
     * getPackageInfo lookup decides, and NameNotFoundException means not installed.
     */
    fun isPackageInstalled(context: Context, packageName: String): Boolean {
        val packageInfoList = context.packageManager.getInstalledPackages(0)
        val packageList = ArrayList<String>()
        if (packageInfoList != null) {
            for (pkg in packageInfoList) {
                packageList.add(pkg.packageName)
            }
        }
        var installed = packageList.contains(packageName)
        if (!installed) {
            var packageInfo: PackageInfo? = null
            try {
                packageInfo = context.packageManager.getPackageInfo(packageName, 0)
            } catch (e: PackageManager.NameNotFoundException) {
            }
            installed = packageInfo != null
        }
        return installed
    }

    fun areNotificationsEnabled(context: Context): Boolean {
        // From KitKat on, the result comes from NotificationManagerCompat; older releases call
        // AppOpsManager.checkOpNoThrow by reflection with OP_POST_NOTIFICATION, and only
        // MODE_ALLOWED counts as enabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return NotificationManagerCompat.from(context).areNotificationsEnabled()
        }
        try {
            val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            val appInfo = context.applicationInfo
            val pkg = context.applicationContext.packageName
            val uid = appInfo.uid
            val appOpsClass = Class.forName(AppOpsManager::class.java.name)
            val checkOpNoThrowMethod = appOpsClass.getMethod(
                "checkOpNoThrow",
                *arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java)
            )
            val opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION")
            val value = opPostNotificationValue[Int::class.javaPrimitiveType] as Int
            return checkOpNoThrowMethod.invoke(appOps, value, uid, pkg) as Int == AppOpsManager.MODE_ALLOWED
        } catch (e: Exception) {
            // Any reflection failure falls through to false.
            e.printStackTrace()
        }
        return false
    }

    private fun getPackageSignatures(
        context: Context,
        packageName: String?
    ): Array<Signature>? {
        // A null or empty name and an unknown package both give null; GET_SIGNATURES is required
        // for packageInfo.signatures to be filled.
        if (packageName.isNullOrEmpty()) {
            return null
        }
        val pm = context.packageManager
        val packageInfo: PackageInfo = try {
            pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
            // 通过报名获取要验证的应用程序
        } catch (e: PackageManager.NameNotFoundException) {
            return null
        }
        return packageInfo.signatures
    }
}
