/*
 * On a click, routes the banner's url through DeepLinkRouter with the given context, then records
 * the "zhwlitepayalibanner2" event with the label "success" in Baidu's StatService.
 */
package com.quamedex.zhw.lite.ui.order

import android.content.Context
import android.net.Uri
import android.view.View
import com.baidu.mobstat.StatService
import com.quamedex.zhw.lite.util.DeepLinkRouter
import com.quamedex.zhw.lite.vo.AdsDataVO

/**
 * 支付宝营销 banner 点击：打开 banner 的链接并记一次点击
 */
class AdsBannerClickListener(
    private val ads: AdsDataVO,
    private val context: Context
) : View.OnClickListener {

    override fun onClick(v: View?) {
        DeepLinkRouter.route(context, Uri.parse(ads.url))
        StatService.onEvent(context, "zhwlitepayalibanner2", "success")
    }
}
