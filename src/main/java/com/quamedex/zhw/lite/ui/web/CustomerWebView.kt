package com.quamedex.zhw.lite.ui.web

import android.content.Context
import android.util.AttributeSet
import com.tencent.smtt.sdk.WebView

/**
 * The web view of the customer service page (an X5 WebView).
 */
class CustomerWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WebView(context, attrs)
