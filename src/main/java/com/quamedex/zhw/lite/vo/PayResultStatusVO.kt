/*
 * Holds a single integer pay status that is zero unless set; as a plain class it compares by
 * identity.
 */
package com.quamedex.zhw.lite.vo

import java.io.Serializable

class PayResultStatusVO(
    var pay_status: Int = 0
):Serializable
