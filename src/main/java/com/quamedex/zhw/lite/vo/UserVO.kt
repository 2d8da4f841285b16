/*
 * Holds one user's account record as a mutable data class. Every field is either nullable with a
 * null default or numeric or Boolean with a zero or false default, so any field can be left out.
 * Instances use Java serialization, which also requires the nested AntiIndulgeVO and HbInfo values
 * to be serializable when set.
 */
package com.quamedex.zhw.lite.vo

import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor on the JVM. equals
 * and hashCode cover all these var fields, so changing one changes an instance's hash while it
 * sits in a hash-based collection.
 */
data class UserVO(
    var antiIndulge: AntiIndulgeVO? = null,
    var hb_info: HbInfo? = null,
    var id: String? = null,
    var userid: String? = null,
    var usermoney: String? = null,
    var userdjmoney: String? = null,
    var token: String? = null,
    var jkx_username: String? = null,
    var jkx_userqq: String? = null,
    var jkx_userphone: String? = null,
    var rent_sms: Int = 0,
    var complaint_sms: Int = 0,
    var forsale_sms: Int = 0,
    var hide_pass: Int = 0,
    var jkx_userjymm: Boolean = false,
    var jkx_rz: String? = null,
    var rent_verify: Int = 0,
    var safelevel: Int = 0,
    var jkx_userdj: Int = 0,
    var saleLevel: String? = null,
    var buyLevel: String? = null,
    var alipayNum: String? = null,
    var head_img: String? = null,
    var rentinfo_lease: String? = null,
    var rentinfo_rent: String? = null,
    var rentinfo_account: String? = null,
    var new_hongbao_status: Int = 0,
    var new_hongbao_message: String? = null,
    var killInfo: String? = null,
    var black: Int = 0,
    var zhcancel: Int = 0,
    var zcjs: Int = 0,
    var cancen_rate: String? = null,
    var lolRun: Int = 0,
    var clearLolPrice: Double = 0.0,
    var authname: Int = 0,
    var modify_authname: Int = 0,
    var is_new: Int = 0,
    var must_bind_phone: Int = 0
):Serializable
