/*
 * Requests the hot search keywords from the API service, passing no token or arguments.
 */
package com.quamedex.zhw.lite.ui.main

import com.quamedex.zhw.lite.net.Api

suspend fun searchHotKeyWordsRequest() = Api.service.requestSearchHotKeyWords()
