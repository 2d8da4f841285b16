/*
 * A Parcelable pair of a size and a path, with the parceling code generated by @Parcelize.
 */
package com.quamedex.zhw.lite.vo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AdLottieVO(
    var size: Long = 0,
    var path: String? = null,
) : Parcelable
