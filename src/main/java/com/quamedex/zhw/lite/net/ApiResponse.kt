package com.quamedex.zhw.lite.net

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Alternate names let one type parse replies that use code, msg or pay_status instead of status,
 * message or data.
 */
@Keep
data class ApiResponse<T>(
        @SerializedName(value = "data", alternate = ["pay_status"])
        var data: T?,
        @SerializedName(value = "status", alternate = ["code"])
        var status: Int,
        @SerializedName(value = "message", alternate = ["msg"])
        var message: String?
) : Serializable {
    /**
     * Only status 1 counts as success; the synthetic error bodies carry 0 or -99.
     */
    val isSuccess: Boolean
        get() = status == 1

    // The same check in the call form some callers use.
    @JvmName("isSuccessCall") fun isSuccess() = isSuccess
}
