/*
 * Serializable holder of red-package amounts, expiry text, memo and rule code, each with a
 * default.
 */
package com.quamedex.zhw.lite.vo

import java.io.Serializable

data class RedPackageBean(  var money:Int=0,
                            var rent_fee:Int=0,
                            var expire_time:String?=null,
                            var memo:String?=null,
                            var hb_rule:Int=0):Serializable
