/*
 * Rebuilds a Uri.Builder's query so that a single key carries a new value, keeping the other keys
 * and adding the key if it was absent.
 */
package com.quamedex.zhw.lite.ui.web

import android.net.Uri
import com.quamedex.zhw.lite.base.BaseViewModel

class WebPageVM: BaseViewModel() {

    fun replaceQueryParameter(
            builder: Uri.Builder,
            key: String,
            newValue: String
    ): Uri.Builder {
        // The query is captured before clearQuery. For example, a=1&b=2 with key b and value 3
        // becomes a=1&b=3, and key c becomes a=1&b=2&c=3. Because getQueryParameter returns only
        // the first value, a repeated key such as a=1&a=2 is rebuilt as a=1.
        val uri = builder.build()
        val allKeys =  uri.queryParameterNames
        builder.clearQuery()
        allKeys.forEach {
            val value =
                    if (it == key) {
                        newValue
                    } else {
                        uri.getQueryParameter(it)
                    }
            builder.appendQueryParameter(it, value)
        }
        if (!allKeys.contains(key)){
            builder.appendQueryParameter(key, newValue)
        }
        return builder
    }
}
