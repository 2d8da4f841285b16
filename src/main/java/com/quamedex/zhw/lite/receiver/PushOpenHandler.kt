/*
 * Turns the extra JSON of an opened notification into a screen to start. buildIntent picks a
 * target activity from type, txt, content and targetUrl. It falls back to MainActivity for unknown
 * types, unmatched links and any parse error. openFromPush then adds task flags and starts the
 * activity. Web links are the one case where buildIntent starts WebActivity itself and returns
 * null.
 */
package com.quamedex.zhw.lite.receiver

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.quamedex.zhw.lite.ui.main.MainActivity
import com.quamedex.zhw.lite.ui.main.RedPacketActivity
import com.quamedex.zhw.lite.ui.order.OrderDetailActivity
import com.quamedex.zhw.lite.ui.web.WebActivity
import org.json.JSONObject

object PushOpenHandler {
    fun openFromPush(context: Context, extraJson: String) {
        val intent = buildIntent(context, extraJson)?.apply {
            // NEW_TASK is needed because the context comes from a broadcast receiver rather than
            // an activity. CLEAR_TOP removes activities above an existing instance of the target.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        // web links are opened directly and produce no intent
        intent?.let { context.startActivity(it) }
    }

    private fun buildIntent(context: Context, extraJson: String): Intent? {
        return try {
            val obj = JSONObject(extraJson)
            // Missing fields read as 0 or an empty string, so a payload without a type falls
            // through to MainActivity.
            val type = obj.optInt("type")
            val txt = obj.optString("txt")
            val content = obj.optString("content")
            val targetUrl = obj.optString("targetUrl")

            when (type) {
                1004 -> {
                    // Type 1004 with txt "0" opens MainActivity. Any other txt, including a
                    // missing one, opens RedPacketActivity with content as sendno.
                    if (txt == "0") {
                        Intent(context, MainActivity::class.java)
                    } else {
                        Intent(context, RedPacketActivity::class.java).apply {
                            putExtra("sendno", content)
                        }
                    }
                }
                1010 -> {
                    Uri.parse(targetUrl).run {
                        // Opaque URIs, whose scheme is not followed by a slash, go to
                        // MainActivity.
                        if (isHierarchical) {
                            when (scheme) {
                                "native" -> {
                                    when (host) {
                                        "order_detail" -> Intent(context, OrderDetailActivity::class.java).apply {
                                            putExtra("orderId", getQueryParameter("orderId"))
                                        }
                                        else -> Intent(context, MainActivity::class.java)
                                    }
                                }
                                "http", "https" -> {
                                    WebActivity.start(context, toString())
                                    null
                                }
                                else -> Intent(context, MainActivity::class.java)
                            }
                        } else {
                            Intent(context, MainActivity::class.java)
                        }
                    }
                }
                else -> Intent(context, MainActivity::class.java)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            Intent(context, MainActivity::class.java)
        }
    }

}
