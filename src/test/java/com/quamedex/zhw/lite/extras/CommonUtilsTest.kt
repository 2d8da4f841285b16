/*
 * Checks that a value put through CommonUtils.userConfig is read back by a new CacheStore of the
 * USER area and by getUserConfig, but not by appConfig, so all three share one USER store that is
 * kept apart from the app area.
 */
package com.quamedex.zhw.lite.extras

import com.quamedex.zhw.lite.cache.CacheArea
import com.quamedex.zhw.lite.cache.CacheStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CommonUtilsTest {

    @Test
    fun userConfigKeepsAValueAcrossANewCacheStore() {
        CommonUtils.userConfig.put("user_token", "tok-2")

        assertEquals("tok-2", CacheStore(CacheArea.USER)["user_token", ""])
        assertEquals("tok-2", getUserConfig()["user_token", ""])
        assertEquals("", CommonUtils.appConfig["user_token", ""])
    }
}
