/*
 * Carries the face-check on/off flags, the tokens and the second-check H5 address, filled by Gson
 * from JSON keys; two keys are renamed through SerializedName.
 */
package com.quamedex.zhw.lite.vo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class QuickFaceVerifySwitchVO(
        val switch :Int,//人脸开关 0 关 1开
        val switch2:Int, //	二次验证开关 0关 1开
        @SerializedName("quick_token")
        val quickToken:String,
        val url:String,//	H5二次验证地址
        val hopetoken:String,//首次人脸认证get的hopetoken
        @SerializedName("chk_id")
        val chkId:Int//	0 关闭免费人员虚拟拦截地 1 开启免费人员虚拟拦截地 2开启免费人员实名拦截
    ): Serializable {
    /**
     * Prints all six fields in declaration order, in the same form as the generated data-class
     * toString.
     */
    override fun toString(): String {
        return "QuickFaceVerifySwitchVO(switch=$switch, switch2=$switch2, quickToken=$quickToken, url=$url, hopetoken=$hopetoken, chkId=$chkId)"
    }
}
