package com.quamedex.zhw.lite.event

import com.quamedex.zhw.lite.extras.logExposure
import com.quamedex.zhw.lite.vo.AdsDataVO
import com.quamedex.zhw.lite.vo.RedPackageBean
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Each method routes one order event to the bus channel of the page named by its source string. A
 * source outside a method's listed pages posts nothing, and no error is raised.
 */
object OrderEventReporter {

    fun logPageExpose(pageSource: String) {
        // Only the four listed pages send an exposure. The page name travels as the single
        // "source" value that logExposure reads.
        when (pageSource) {
            "search_page" -> "极速版_下单弹层".logExposure("搜索页")
            "main_page" -> "极速版_下单弹层".logExposure("首页")
            "rent_detail_page" -> "极速版_下单弹层".logExposure("详情页")
            "order_list_page" -> "极速版_下单弹层".logExposure("订单列表页")
        }
    }

    fun postAntiIndulgeSignal(pageSource: String) {
        // The rent detail page shares the search page's channel here, and the order list page gets
        // no signal.
        when (pageSource) {
            "search_page" -> LiveEventBus.get("anti_indulge_in_search").post(true)
            "main_page" -> LiveEventBus.get("anti_indulge_in_main").post(true)
            "rent_detail_page" -> LiveEventBus.get("anti_indulge_in_search").post(true)
        }
    }

    fun postMiddleAd(pageSource: String, adsDataVO: AdsDataVO) {
        when (pageSource) {
            "search_page" -> LiveEventBus.get("ad_middle_in_search").post(adsDataVO)
            "main_page" -> LiveEventBus.get("ad_middle_in_main").post(adsDataVO)
            "rent_detail_page" -> LiveEventBus.get("ad_middle_in_rent_detail").post(adsDataVO)
        }
    }

    /**
     * A null list is posted as it stands, so receivers must handle null.
     */
    fun postLoginRedPackages(pageSource: String, list: ArrayList<RedPackageBean>?) {
        when (pageSource) {
            "search_page" -> LiveEventBus.get("login_rp_in_search").post(list)
            "main_page" -> LiveEventBus.get("login_rp_in_main").post(list)
            "rent_detail_page" -> LiveEventBus.get("login_rp_in_rent_detail").post(list)
        }
    }

    /**
     * Routing uses the event's own "from" field, so a null "from" matches no page and the event is
     * dropped.
     */
    fun postOrderFailed(event: OrderFailedEvent) {
        when (event.from) {
            "search_page" -> LiveEventBus.get("order_failed_in_search").post(event)
            "main_page" -> LiveEventBus.get("order_failed_in_main").post(event)
            "rent_detail_page" -> LiveEventBus.get("order_failed_in_rent_detail").post(event)
            "order_list_page" -> LiveEventBus.get("order_failed_in_order_list").post(event)
        }
    }

    /**
     * Routing uses the event's pageFrom, so a null pageFrom matches no page and the event is
     * dropped.
     */
    fun postOrderLimitFailed(orderLimitEvent: OrderLimitEvent) {
        when (orderLimitEvent.pageFrom) {
            "search_page" -> LiveEventBus.get("order_failed_limit_in_search").post(orderLimitEvent)
            "main_page" -> LiveEventBus.get("order_failed_limit_in_main").post(orderLimitEvent)
            "rent_detail_page" -> LiveEventBus.get("order_failed_limit_in_rent_detail").post(orderLimitEvent)
            "order_list_page" -> LiveEventBus.get("order_failed_limit_in_order_list").post(orderLimitEvent)
        }
    }

    fun postRechargePause(pageSource: String) {
        when (pageSource) {
            "search_page" -> LiveEventBus.get("order_recharge_pause_in_search").post(true)
            "main_page" -> LiveEventBus.get("order_recharge_pause_in_main").post(true)
            "rent_detail_page" -> LiveEventBus.get("order_recharge_pause_in_rent_detail").post(true)
            "order_list_page" -> LiveEventBus.get("order_recharge_pause_in_order_list").post(true)
        }
    }

    /**
     * Every listed page posts the shared order_state_change first, then its page-specific success
     * channel. The main page has no page-specific channel.
     */
    fun postOrderSuccess(pageSource: String) {
        when (pageSource) {
            "search_page" -> {
                LiveEventBus.get("order_state_change").post(true)
                LiveEventBus.get("order_success_in_search").post(true)
            }
            "main_page" -> LiveEventBus.get("order_state_change").post(true)
            "rent_detail_page" -> {
                LiveEventBus.get("order_state_change").post(true)
                LiveEventBus.get("order_success_in_rent_detail").post(true)
            }
            "order_list_page" -> {
                LiveEventBus.get("order_state_change").post(true)
                LiveEventBus.get("order_success_in_order_list").post(true)
            }
        }
    }

    /**
     * The order list page is not routed, so real-name state raised there is dropped.
     */
    fun postRealNameState(pageSource: String) {
        when (pageSource) {
            "search_page" -> LiveEventBus.get("real_name_in_search").post(true)
            "main_page" -> LiveEventBus.get("real_name_in_main").post(true)
            "rent_detail_page" -> LiveEventBus.get("real_name_in_rent_detail").post(true)
        }
    }
}
