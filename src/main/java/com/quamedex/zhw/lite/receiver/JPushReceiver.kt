/*
 * Logs every push broadcast delivered to this receiver and, when a notification is opened, hands
 * its extra JSON to PushOpenHandler to start a screen. onReceive first flattens all extras into
 * one log line through a shared BundleFormatter, then branches on the intent action. Every other
 * action only logs the fields it carries. The formatter keeps no state, so one companion instance
 * serves all broadcasts.
 */
package com.quamedex.zhw.lite.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import cn.jpush.android.api.JPushInterface
import org.json.JSONException
import org.json.JSONObject

class JPushReceiver: BroadcastReceiver() {
    companion object {
        /**
         * Every onReceive call reuses this formatter; it has no fields, so sharing it needs no
         * reset between broadcasts.
         */
        private val formatter = BundleFormatter()

    }

    class BundleFormatter {
        /**
         * Builds one string from all bundle entries, reading each key with the type it holds:
         * connection change as Boolean, notification id as Int, extra as JSON expanded into one
         * entry per JSON key, and the rest as String. Entries are appended with no separator, and
         * a null bundle yields an empty string.
         */
        fun formatBundle(bundle: Bundle?): String {
            val msg = StringBuilder()
            bundle?.keySet()?.let {
                for (key in it) {
                    if (key == JPushInterface.EXTRA_CONNECTION_CHANGE) {
                        msg.append("key:" + key + ", value:" + bundle.getBoolean(key))
                    } else if (key == JPushInterface.EXTRA_NOTIFICATION_ID) {
                        msg.append("key:" + key + ", value:" + bundle.getInt(key))
                    } else if (key == JPushInterface.EXTRA_EXTRA) {
                        val bundleString = bundle.getString(JPushInterface.EXTRA_EXTRA)!!
                        // An empty extra string is skipped with a log line instead of being
                        // parsed, since parsing it would throw a JSONException.
                        if (bundleString.isEmpty()) {
                            Log.i("JPushReceiver", "This message has no Extra data")
                            continue
                        }
                        try {
                            val json = JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA))
                            val keys: Iterator<*> = json.keys()
                            while (keys.hasNext()) {
                                val jsonKey = keys.next().toString()
                                msg.append(
                                    ("key:" + key + ", value: [" +
                                            jsonKey + " - " + json.optString(jsonKey)) + "]"
                                )
                            }
                        } catch (e: JSONException) {
                            // A malformed extra adds no entries, and the loop goes on with the
                            // remaining bundle keys.
                            Log.e("JPushReceiver", "Get message extra JSON error!")
                        }
                    } else {
                        msg.append("key:" + key + ", value:" + bundle.getString(key))
                    }
                }
            }
            return msg.toString()
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        val bundle = intent.extras
        Log.i("JPushReceiver", "onReceive - " + intent.action + "，extras:" + formatter.formatBundle(bundle))
        when (intent.action) {
            JPushInterface.ACTION_REGISTRATION_ID -> {
                val regId = bundle?.getString(JPushInterface.EXTRA_REGISTRATION_ID)
                Log.i("JPushReceiver", "接收Registration Id : $regId")
            }
            JPushInterface.ACTION_MESSAGE_RECEIVED -> {
                Log.i("JPushReceiver", "接收到推送下来的自定义消息extra json: " +
                        bundle?.getString(JPushInterface.EXTRA_EXTRA) +
                        ", message: " +
                        bundle?.getString(JPushInterface.EXTRA_MESSAGE)
                )

            }
            JPushInterface.ACTION_NOTIFICATION_RECEIVED -> {
                Log.i("JPushReceiver", "接收到推送下来的通知的ID: " +
                        bundle?.getInt(JPushInterface.EXTRA_NOTIFICATION_ID)
                )

            }
            JPushInterface.ACTION_NOTIFICATION_OPENED -> {
                val extras = bundle?.getString(JPushInterface.EXTRA_EXTRA)
                Log.i("JPushReceiver", "用户点击打开了通知 json: $extras")
                // A notification opened without extra JSON starts no screen.
                if (extras == null) return
                PushOpenHandler.openFromPush(context, extras)
            }
            JPushInterface.ACTION_RICHPUSH_CALLBACK -> {
                Log.i("JPushReceiver", "用户收到到RICH PUSH CALLBACK: " +
                        bundle?.getString(JPushInterface.EXTRA_EXTRA)
                )
            }
            JPushInterface.ACTION_CONNECTION_CHANGE -> {
                 // The state is read from the intent directly and defaults to false when the extra
                 // is missing.
                 val connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false)
                Log.i("JPushReceiver", "$" + intent.action +
                        " connected state change to " + connected)
            }
            else -> {
                Log.i("JPushReceiver", "Unhandled intent - " + intent.action)
            }
        }
    }

}
