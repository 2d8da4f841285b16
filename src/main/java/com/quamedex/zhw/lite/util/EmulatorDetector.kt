/*
 * Scores the running environment with four independent checks (no Bluetooth name, no light sensor,
 * emulator-like Build fields, and Intel or AMD in /proc/cpuinfo) and reports it as suspicious when
 * at least two of them fire. The checks share no state and can be called in any order. A failed
 * Bluetooth or sensor lookup counts as not risky, and an unreadable cpuinfo becomes an empty
 * string, which also counts as not risky.
 */
package com.quamedex.zhw.lite.util

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Build
import android.text.TextUtils

import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.Locale

object EmulatorDetector {
    fun isSuspiciousEnvironment(context: Context): Boolean {
        // A single hit is not enough; for example, x86 CPU text with no other match returns false.
        var riskCount = 0
        
        // 1. 检查蓝牙名称
        if (hasNoBluetoothName()) riskCount++
        
        // 2. 检查光线传感器
        if (lacksLightSensor(context)) riskCount++
        
        // 3. 板级信息检测
        if (isEmulatorBuild()) riskCount++
        
        // 4. CPU架构检测
        if (isX86Cpu()) riskCount++
        
        // 综合判断（至少满足2项条件）
        return riskCount >= 2
    }

    fun hasNoBluetoothName(): Boolean {
        return try {
            val adapter = BluetoothAdapter.getDefaultAdapter()
            // A device with no Bluetooth adapter counts as risky, but an exception does not.
            adapter == null || TextUtils.isEmpty(adapter.name)
        } catch (e: Exception) {
            false
        }
    }

    fun lacksLightSensor(context: Context): Boolean {
        return try {
            val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
            sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT) == null
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Any one clause is enough; && binds tighter than ||, so brand and device must both start with
     * "generic" for that clause to count.
     */
    fun isEmulatorBuild(): Boolean {
        return Build.FINGERPRINT.startsWith("generic") ||
                Build.FINGERPRINT.lowercase(Locale.getDefault()).contains("vbox") ||
                Build.FINGERPRINT.lowercase(Locale.getDefault()).contains("test-keys") ||
                Build.MODEL.contains("google_sdk") ||
                Build.MODEL.contains("Emulator") ||
                Build.MODEL.contains("Android SDK built for x86") ||
                Build.MANUFACTURER.contains("Genymotion") ||
                Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic") ||
                "google_sdk" == Build.PRODUCT
    }

    fun isX86Cpu(): Boolean {
        val cpuInfo = readCpuInfo()
        // This is a plain substring test on the whole lowercased cpuinfo text.
        return cpuInfo.contains("intel") || cpuInfo.contains("amd")
    }

    private fun readCpuInfo(): String {
        return try {
            // cat runs as a child process, and its lines are concatenated without separators.
            val args = arrayOf("/system/bin/cat", "/proc/cpuinfo")
            val builder = ProcessBuilder(*args)
            val process = builder.start()
            val sb = StringBuffer()
            val reader = BufferedReader(InputStreamReader(process.inputStream, "utf-8"))
            var line: String?
            while (reader.readLine().also { line = it } != null) {
                sb.append(line)
            }
            reader.close()
            // The text is lowercased so that the lowercase checks in isX86Cpu match any case in
            // the source.
            sb.toString().lowercase(Locale.getDefault())
        } catch (e: Exception) {
            ""
        }
    }
}
