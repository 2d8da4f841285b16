/*
 * Holds one dictionary item parsed by Gson: its code, name, value, description, display flags and
 * an ischeck selection flag.
 */
package com.quamedex.zhw.lite.vo

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin adds a no-arg constructor and Gson keeps these defaults
 * for missing keys; ischeck is part of equals and hashCode, so toggling it makes otherwise equal
 * items unequal.
 */
data class OrderTsTypeListVO(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("isShowMessage")
    var isShowMessage: Int = 0,
    @SerializedName("dict_id")
    var dictId: String? = null,
    @SerializedName("item_code")
    var itemCode: String? = null,
    @SerializedName("item_name")
    var itemName: String? = null,
    @SerializedName("item_value")
    var itemValue: String? = null,
    @SerializedName("item_desc")
    var itemDesc: String? = null,
    @SerializedName("update_time")
    var updateTime: String? = null,
    @SerializedName("needShowKF")
    var tsNeedShowKF: Int = 0,
    @SerializedName("needShowImg")
    var needShowImg: Int = 0,
    @SerializedName("ts_class")
    var tsClass: String? = null,
    @SerializedName("ts_faq_content")
    var tsFaqContent: String? = null,

    var ischeck: Boolean = false
) : Serializable
