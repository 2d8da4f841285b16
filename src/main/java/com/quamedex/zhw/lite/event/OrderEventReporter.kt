/*
 * Routes order-flow signals to per-page LiveEventBus channels. Each method takes a page-source
 * string ("search_page", "main_page", "rent_detail_page" and sometimes "order_list_page"). It
 * picks that page's channel key and posts a value on it, so only screens observing that key react.
 * A page source missing from a method's when is dropped silently, with no post and no error. The
 * bus is keyed by plain strings, so subscribers must use the same key text and payload type as the
 * post here. The exception is report, which sends a tracker exposure event through logExposure
 * instead of posting.
 */
package com.quamedex.zhw.lite.event

import com.quamedex.zhw.lite.extras.logExposure
import com.quamedex.zhw.lite.vo.AdsDataVO
import com.quamedex.zhw.lite.vo.RedPackageBean
import com.jeremyliao.liveeventbus.LiveEventBus

object OrderEventReporter {

    /**
     * Turns the page source into the label that logExposure stores as the "source" param of the
     * "极速版_下单弹层" exposure. For example, "main_page" sends the label "首页", and an unknown source
     * sends nothing.
     */
    fun report(pageSource: String) {
        when (pageSource) {
            "search_page" -> "极速版_下单弹层".logExposure("搜索页")
            "main_page" -> "极速版_下单弹层".logExposure("首页")
            "rent_detail_page" -> "极速版_下单弹层".logExposure("详情页")
            "order_list_page" -> "极速版_下单弹层".logExposure("订单列表页")
        }
    }

    /**
     * Only three pages are handled. search_page and rent_detail_page both post on the
     * "anti_indulge_in_search" key, and order_list_page posts nothing.
     */
    fun reportAntiIndulge(pageSource: String) {
        when (pageSource) {
            "search_page" -> LiveEventBus.get<Boolean>("anti_indulge_in_search").post(true)
            "main_page" -> LiveEventBus.get<Boolean>("anti_indulge_in_main").post(true)
            "rent_detail_page" -> LiveEventBus.get<Boolean>("anti_indulge_in_search").post(true)
        }
    }

    /**
     * The same AdsDataVO instance is posted to the chosen page's key; order_list_page has no
     * middle-ad channel.
     */
    fun postMiddleAd(pageSource: String, adsDataVO: AdsDataVO) {
        when (pageSource) {
            "search_page" -> LiveEventBus.get<AdsDataVO>("ad_middle_in_search").post(adsDataVO)
            "main_page" -> LiveEventBus.get<AdsDataVO>("ad_middle_in_main").post(adsDataVO)
            "rent_detail_page" -> LiveEventBus.get<AdsDataVO>("ad_middle_in_rent_detail").post(adsDataVO)
        }
    }

    /**
     * The list is posted as given, so an observer can receive null as well as an empty list.
     */
    fun reportRedPacketList(pageSource: String, list: ArrayList<RedPackageBean>?) {
        when (pageSource) {
            "search_page" -> LiveEventBus.get<ArrayList<RedPackageBean>?>("login_rp_in_search").post(list)
            "main_page" -> LiveEventBus.get<ArrayList<RedPackageBean>?>("login_rp_in_main").post(list)
            "rent_detail_page" -> LiveEventBus.get<ArrayList<RedPackageBean>?>("login_rp_in_rent_detail").post(list)
        }
    }

    /**
     * Routes by the event's own from field rather than a separate argument, so a null from matches
     * no branch and the event is dropped. postAccountUnavailable builds its event and also comes
     * through here.
     */
    fun postOrderFailed(event: OrderFailedEvent) {
        when (event.from) {
            "search_page" -> LiveEventBus.get<OrderFailedEvent>("order_failed_in_search").post(event)
            "main_page" -> LiveEventBus.get<OrderFailedEvent>("order_failed_in_main").post(event)
            "rent_detail_page" -> LiveEventBus.get<OrderFailedEvent>("order_failed_in_rent_detail").post(event)
            "order_list_page" -> LiveEventBus.get<OrderFailedEvent>("order_failed_in_order_list").post(event)
        }
    }

    /**
     * Follows the same routing as postOrderFailed, but keyed by pageFrom and sent on the
     * order_failed_limit_* channels, whose payload carries an error code and message.
     */
    fun postOrderLimited(orderLimitEvent: OrderLimitEvent) {
        when (orderLimitEvent.pageFrom) {
            "search_page" -> LiveEventBus.get<OrderLimitEvent>("order_failed_limit_in_search").post(orderLimitEvent)
            "main_page" -> LiveEventBus.get<OrderLimitEvent>("order_failed_limit_in_main").post(orderLimitEvent)
            "rent_detail_page" -> LiveEventBus.get<OrderLimitEvent>("order_failed_limit_in_rent_detail").post(orderLimitEvent)
            "order_list_page" -> LiveEventBus.get<OrderLimitEvent>("order_failed_limit_in_order_list").post(orderLimitEvent)
        }
    }

    /**
     * The account can no longer be rented: the page shows it as a notice-only order failure.
     */
    fun postAccountUnavailable(pageSource: String) =
        postOrderFailed(OrderFailedEvent(1, pageSource, "", "", "该账号暂不可租，请选择其他账号", null))

    fun postRechargePause(pageSource: String) {
        when (pageSource) {
            "search_page" -> LiveEventBus.get<Boolean>("order_recharge_pause_in_search").post(true)
            "main_page" -> LiveEventBus.get<Boolean>("order_recharge_pause_in_main").post(true)
            "rent_detail_page" -> LiveEventBus.get<Boolean>("order_recharge_pause_in_rent_detail").post(true)
            "order_list_page" -> LiveEventBus.get<Boolean>("order_recharge_pause_in_order_list").post(true)
        }
    }

    /**
     * Every handled page posts on the shared "order_state_change" key first. Search, detail and
     * order list then also post their own success key, while main_page gets only the shared one.
     */
    fun postOrderSucceeded(pageSource: String) {
        when (pageSource) {
            "search_page" -> {
                LiveEventBus.get<Boolean>("order_state_change").post(true)
                LiveEventBus.get<Boolean>("order_success_in_search").post(true)
            }
            "main_page" -> LiveEventBus.get<Boolean>("order_state_change").post(true)
            "rent_detail_page" -> {
                LiveEventBus.get<Boolean>("order_state_change").post(true)
                LiveEventBus.get<Boolean>("order_success_in_rent_detail").post(true)
            }
            "order_list_page" -> {
                LiveEventBus.get<Boolean>("order_state_change").post(true)
                LiveEventBus.get<Boolean>("order_success_in_order_list").post(true)
            }
        }
    }

    /**
     * Posts on the page's real_name_* key; order_list_page is not handled here.
     */
    fun reportLoginSuccess(pageSource: String) {
        when (pageSource) {
            "search_page" -> LiveEventBus.get<Boolean>("real_name_in_search").post(true)
            "main_page" -> LiveEventBus.get<Boolean>("real_name_in_main").post(true)
            "rent_detail_page" -> LiveEventBus.get<Boolean>("real_name_in_rent_detail").post(true)
        }
    }
}
