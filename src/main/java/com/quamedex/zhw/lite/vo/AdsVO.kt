/*
 * Groups five optional ad slots, each an AdsDataVO, into one Parcelable value.
 */
package com.quamedex.zhw.lite.vo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A slot left null stays null after being written to and read back from a parcel.
 */
@Parcelize
data class AdsVO(
    var start_up: AdsDataVO? = null,
    var index_mid: AdsDataVO? = null,
    var index_bot: AdsDataVO? = null,
    var index_bottom_float: AdsDataVO? = null,
    var alipay_marketing: AdsDataVO? = null
) : Parcelable
