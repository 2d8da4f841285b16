/*
 * Sends analytics events to two backends. trackEvent and all of its alias names land in one of two
 * EventTracker.trackEvent overloads. For ids starting with "极速版_", logEvent, logExposure and
 * logPageView each match the id against their own list, add a fixed code and page/type strings to
 * the common params, and call JJEvent.event. sendStatEvent records a Mobstat event with no
 * exception handling, while the three JJEvent functions catch and print any Exception instead of
 * passing it to the caller.
 */
package com.quamedex.zhw.lite.extras

import com.baidu.mobstat.StatService
import com.ccj.client.android.analytics.JJEvent
import com.quamedex.zhw.lite.context.ContextProvider
import java.util.HashMap

/**
 * The event calls under the names the callers use. Ids starting with "极速版_" go to the JJEvent
 * tracker (each of its lists sends only the ids it names); the others go to Baidu Mobstat with
 * the first value as label and the params as attributes.
 */
object EventTracker {
    /**
     * Nulls become empty strings for the JJEvent side, and all three log functions get the same
     * values. For example, "极速版_下单弹层" matches only in logExposure, so just one JJEvent is sent.
     * For Mobstat the raw first value is the label, falling back to "success" when there are no
     * values or the first one is null.
     */
    fun trackEvent(id: String, vararg values: String?) {
        val texts = values.map { it.orEmpty() }.toTypedArray()
        if (id.startsWith("极速版_")) {
            id.logEvent(*texts)
            id.logExposure(*texts)
            id.logPageView(*texts)
        } else {
            id.sendStatEvent(values.firstOrNull() ?: "success")
        }
    }

    /**
     * Always goes to Mobstat, even for "极速版_" ids. Each param value is converted with toString, so
     * a null value arrives as the text "null".
     */
    fun trackEvent(id: String, label: String? = null, params: Map<String, Any?>) =
        id.sendStatEvent(label ?: "success", HashMap(params.mapValues { it.value.toString() }))

    /**
     * This alias and every one below it forward unchanged to one of the two trackEvent overloads,
     * so changing trackEvent changes them all.
     */
    fun onEvent(id: String, vararg values: String?) = trackEvent(id, *values)
    fun onEvent(id: String, label: String?, params: Map<String, Any?>) = trackEvent(id, label, params)
    fun track(id: String, vararg values: String?) = trackEvent(id, *values)
    fun track(id: String, label: String?, params: Map<String, Any?>) = trackEvent(id, label, params)
    fun log(id: String, vararg values: String?) = trackEvent(id, *values)
    fun logEvent(id: String, vararg values: String?) = trackEvent(id, *values)
    fun reportEvent(id: String, vararg values: String?) = trackEvent(id, *values)
    fun logEventWithLabel(id: String, vararg values: String?) = trackEvent(id, *values)
    fun logCustomEvent(id: String, vararg values: String?) = trackEvent(id, *values)
    fun logRegister(id: String, vararg values: String?) = trackEvent(id, *values)
    fun trackSimpleEvent(id: String, vararg values: String?) = trackEvent(id, *values)
    fun trackClick(id: String, vararg values: String?) = trackEvent(id, *values)
    fun trackExposure(id: String, vararg values: String?) = trackEvent(id, *values)
    fun trackPageEvent(id: String, vararg values: String?) = trackEvent(id, *values)
    fun trackEventWithParams(id: String, vararg values: String?) = trackEvent(id, *values)
}

/**
 * String-receiver shortcuts so that a call reads as "id".trackEvent(...).
 */
fun String.trackEvent(vararg values: String?) = EventTracker.trackEvent(this, *values)
fun String.trackEvent(label: String? = null, params: Map<String, Any?>) = EventTracker.trackEvent(this, label, params)
fun String.trackCustomEvent(vararg values: String?) = EventTracker.trackEvent(this, *values)

fun String.sendStatEvent(
    defaultLabel: String = "success",
    attributes: HashMap<String, String> = HashMap()
) {
    // Passes a fixed 1 together with the label and attributes, under the app context from
    // ContextProvider.
    StatService.onEvent(
        ContextProvider.appContext,
        this,
        defaultLabel,
        1,
        attributes
    )
}

/**
 * Only two ids produce a page-view event, with a page name and the type "浏览". Any other id still
 * builds the common params but sends nothing.
 */
fun String.logPageView(vararg value: String) {
    try {
        val params = CommonParams.buildCommonParams()
        when (this) {
            "极速版_启动" -> {
                params["code"] = "965b5c110e7ab70d"
                JJEvent.event("启动页", "浏览", this, params)
            }
            "极速版_查看详情" -> {
                params["code"] = "e0a2f1a5547c0fb0"
                JJEvent.event("帐号详情页", "浏览", this, params)
            }
        }
    } catch (e: Exception) {
        // Any Exception from building params or sending is printed here and does not reach the
        // caller.
        e.printStackTrace()
    }
}

/**
 * Branches read value by position, so callers must pass enough values. 支付成功 and 下单失败 need two
 * (hid, then msg), while 充值失败, 登录, the push switch and 推荐货架点击 need one. With too few, the index
 * throws, the catch prints it, and no event is sent.
 */
fun String.logEvent(vararg value: String) {
    try {
        val params = CommonParams.buildCommonParams()
        when (this) {
            "极速版_支付成功" -> {
                params["code"] = "6f69c8537af96153"
                // For example, "极速版_支付成功".logEvent("123", "ok") sends hid "123" and msg "ok" on
                // page "下单页".
                params["hid"] = value[0]
                params["msg"] = value[1]
                JJEvent.event("下单页", "事件", this, params)
            }
            "极速版_下单失败" -> {
                params["code"] = "896972566e52da16"
                params["hid"] = value[0]
                params["msg"] = value[1]
                JJEvent.event("下单页", "事件", this, params)
            }
            "极速版_充值失败" -> {
                params["code"] = "c41ed28776097fef"
                params["msg"] = value[0]
                JJEvent.event("充值页", "事件", this, params)
            }
            "极速版_注册" -> {
                params["code"] = "6356b10c0668dff3"
                JJEvent.event("登录页", "事件", this, params)
            }
            "极速版_登录" -> {
                params["code"] = "f82c6978bf8cb751"
                params["login_mode"] = value[0]
                JJEvent.event("登录页", "事件", this, params)
            }
            "极速版_列表滚动" -> {
                params["code"] = "3cc1035bb169aec0"
                JJEvent.event("首页", "事件", this, params)
            }
            "极速版_隐私极光推送开关" -> {
                params["code"] = "61fc2fc0f526cd35"
                params["result"] = value[0]
                JJEvent.event("个人中心", "事件", this, params)
            }
            "极速版_迁移已安装，直接调起" -> {
                params["code"] = "861331ee6f49427b"
                JJEvent.event("弹层", "事件", this, params)
            }
            "极速版_迁移强更已安装APP调起" -> {
                params["code"] = "02b3c30a810f1083"
                JJEvent.event("弹层", "事件", this, params)
            }
            "极速版_下单失败_推荐货架点击" -> {
                params["code"] = "be4f63b14f758ab1"
                params["hid"] = value[0]
                JJEvent.event("弹层", "事件", this, params)
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Uses the same pattern for exposure events, all sent with page "弹层" and type "曝光". 迁移下载页展示, 下单弹层
 * and 推荐货架曝光 read value[0], so calling them with no values sends nothing.
 */
fun String.logExposure(vararg value: String) {
    try {
        val params = CommonParams.buildCommonParams()
        when (this) {
            "极速版_迁移下载页展示" -> {
                params["code"] = "c76d69e6d6fec20f"
                params["source"] = value[0]
                JJEvent.event("弹层", "曝光", this, params)
            }
            "极速版_迁移强更弹出" -> {
                params["code"] = "0be4c9b38571ce01"
                JJEvent.event("弹层", "曝光", this, params)
            }
            "极速版_迁移下载成功弹出安装页" -> {
                params["code"] = "79ae34d60ee8aa44"
                JJEvent.event("弹层", "曝光", this, params)
            }
            "极速版_迁移强更弹出安装页" -> {
                params["code"] = "43c14d00f324ea30"
                JJEvent.event("弹层", "曝光", this, params)
            }
            "极速版_下单弹层" -> {
                params["code"] = "72292285b6406887"
                // OrderEventReporter.report supplies the page label here, for example "搜索页" for
                // search_page.
                params["source"] = value[0]
                JJEvent.event("弹层", "曝光", this, params)
            }
            "极速版_下单失败_推荐货架曝光" -> {
                params["code"] = "c10c73745b61be09"
                params["hid"] = value[0]
                JJEvent.event("弹层", "曝光", this, params)
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
