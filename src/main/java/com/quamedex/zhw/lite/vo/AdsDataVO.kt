/*
 * Holds one advertisement's settings as a mutable value that can be passed between Android
 * components as a Parcelable.
 */
package com.quamedex.zhw.lite.vo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code from the constructor properties, so any field added here is
 * carried automatically; since every property has a default, an instance can also be built with no
 * arguments.
 */
@Parcelize
data class AdsDataVO(
    var id: String? = null,
    var title: String? = null,
    var description: String? = null,
    var img_path: String? = null,
    var position: Int = 0,
    var width: Int = 0,
    var height: Int = 0,
    var ads_type: Int = 0,
    var status: Int = 0,
    var user_type: Int = 0,
    var show_rule: Int = 0,
    var hide_rule: ArrayList<String>? = null,
    var url: String? = null,
    var stime: String? = null,
    var etime: String? = null,
    var isLocalShow: Boolean = false,
    var localTime: Long = 0,
    var img_type: Int = 0,
    var lottie: AdLottieVO? = null
) : Parcelable
