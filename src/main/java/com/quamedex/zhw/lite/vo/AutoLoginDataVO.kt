/*
 * Holds one auto-login record as a Serializable data class. Gson fills most fields from JSON keys
 * that match the property name exactly, including the capitalised ones. The six snake_case keys
 * are mapped through @SerializedName instead.
 */
package com.quamedex.zhw.lite.vo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only quickInfo and faceVerifySwitch are declared nullable. Gson can still leave the other String
 * fields null if their key is absent, because it bypasses Kotlin's null checks.
 */
data class AutoLoginDataVO(
    val OrderId: String,
    val Qufu: String,
    val Description: String,
    val Duanwei: String,
    val Juese: String,
    val hid: String,
    val shfs: Int,
    val Heros: String,
    val Pifu: String,
    val DuanweiKuang: String,
    val TimeSeconds: Int,
    val UserName: String,
    val Password: String,
    val GameTitle: String,
    val Stimer: String,
    val Etimer: String,
    val systime: String,
    val Zq: String,
    val Gameid: String,
    val Zt: String,
    val Offline: String,
    @SerializedName("is_guard")
    val isGuard: String,
    val Paiwei: String,
    @SerializedName("is_wx_server")
    val isWxServer: Boolean,
    @SerializedName("quick_info")
    val quickInfo: QuickInfoVO?,
    @SerializedName("face_verify_switch")
    val faceVerifySwitch: QuickFaceVerifySwitchVO?,
    @SerializedName("fast_token")
    val fastToken: String,
    @SerializedName("sandbox_login")
    val sandBoxLogin: Int
) : Serializable
